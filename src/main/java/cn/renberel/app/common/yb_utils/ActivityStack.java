/*
 * Keeps a static list of live activities so they can be counted, searched and finished together.
 * The lifecycle callbacks from getLifecycleCallbacks fill and empty the list once they are
 * registered with the Application. attach covers activities those callbacks missed, and the public
 * methods lock on the class. Destroying an activity also cancels the OkGo requests tagged with it.
 */
package cn.renberel.app.common.yb_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责Activity管理
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();
    private static android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new android.app.Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    activities.add(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // If finishActivity or finishAll already dropped the entry, this remove does
                    // nothing.
                    activities.remove(activity);
                    OkGo.getInstance().cancelTag(activity);
                }
            };
    private static final Class MAIN_ACTIVITY_CLASS = A_MainActivity.class;

    /**
     * Adds an activity that the lifecycle callbacks have not seen, such as one created before
     * they were registered.
     */
    public static synchronized void attach(Activity activity) {
        // The contains check keeps an activity from being listed twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized int getActivityCount() {
        return activities.size();
    }

    public static synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * Matches the exact class only, so subclasses stay. The i-- after each removal re-checks the
     * element that shifted into slot i.
     */
    public static synchronized void finishActivitiesOfClass(Class activityClass) {
        for (int i = 0; i < activities.size(); i++) {
            Activity a = activities.get(i);
            if (a.getClass().equals(activityClass)) {
                activities.remove(i);
                a.finish();
                i--;
            }
        }
    }

    /**
     * Every listed activity is asked to finish before the list is cleared, so the destroy
     * callbacks that follow find their entries already gone.
     */
    public static synchronized void finishAll() {
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
        activities.clear();
    }

    /**
     * True only if an instance of exactly A_MainActivity is listed.
     */
    public static synchronized boolean isMainActivityExist() {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().equals(MAIN_ACTIVITY_CLASS)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized android.app.Application.ActivityLifecycleCallbacks getLifecycleCallbacks
            () {
        return lifecycleCallbacks;
    }

    /**
     * 重启app
     */
    public static synchronized void restartApp(Context context) {
        // Finishes everything, starts the launcher activity in a fresh task if the package has
        // one, then ends the process with System.exit(0). Any exception is swallowed and the
        // process keeps running.
        try {
            //退出应用
            ActivityStack.finishAll();
            //重启应用
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                // CLEAR_TASK removes any activities left in the target task before the launcher
                // activity starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            System.exit(0);
        } catch (Exception e) {

        }
    }

}

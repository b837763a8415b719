package cn.renberel.app.common;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import cn.renberel.app.common.yb_utils.ActivityStack;

import com.umeng.analytics.MobclickAgent;

import java.util.Stack;

/**
 * 应用Activity管理
 * <p>
 * The activities that are alive are tracked by ActivityStack; this class hands on to it. It keeps
 * only the opening order of the screens registered through addActivity, so popActivities can close
 * the newest ones first.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> openOrder = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        ActivityStack.attach(activity);
        openOrder.remove(activity);
        openOrder.push(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        openOrder.remove(activity);
    }

    /**
     * 关闭最近打开的count个页面，count大于页面数时全部关闭
     */
    public synchronized void popActivities(int count) {
        for (int i = 0; i < count && !openOrder.isEmpty(); i++) {
            ActivityStack.finishActivity(openOrder.pop());
        }
    }

    /**
     * 主页面（A_MainActivity）是否还在
     */
    public boolean isMainActivityRunning() {
        return ActivityStack.isMainActivityExist();
    }

    /**
     * 退出应用：关闭所有页面，保存统计数据后结束进程
     */
    public void exitApp(Context context) {
        synchronized (this) {
            openOrder.clear();
        }
        ActivityStack.finishAll();
        MobclickAgent.onKillProcess(context);
        Process.killProcess(Process.myPid());
    }
}

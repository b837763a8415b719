package cn.renberel.app.base;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.ActivityRouter;
import cn.renberel.app.common.yb_utils.ActivityStack;
import cn.renberel.app.modules.common.model.UpgradeInfo;

import com.renberel.supplier.base.BevaApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * The app's Application: keeps the process-wide state that screens share and registers the
 * activity stack before any screen opens.
 */
public class AppApplication extends BevaApplication {
    /** Application context, set first so helpers such as PreferenceUtils can use it. */
    public static Context mContext;
    /** Contact detail screens still open; the last one to close reopens the main screen. */
    public static int contactCount;
    public static boolean mainIsExist;
    public static boolean mainIsFinish;
    /** Set once login has sent the user back to the main screen. */
    public static boolean loginBack;
    /** The newest version the update check found. */
    public static UpgradeInfo update;
    /** Pictures handed to SeePictureByBitmapActivity. */
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

    public ArrayList<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /** The application itself (mContext is its application context). */
    public static AppApplication getInstance() {
        return (AppApplication) mContext;
    }

    @Override
    public void onCreate() {
        mContext = getApplicationContext();
        super.onCreate();
        AppUrls.applyHost(this);
        registerActivityLifecycleCallbacks(ActivityStack.getLifecycleCallbacks());
        // a tapped push notification opens the screen of its link (new task: ActivityRouter's application call)
        PushAgent.getInstance(this).setNotificationClickHandler(new PushLinkHandler());
    }

    static class PushLinkHandler extends UmengNotificationClickHandler {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            ActivityRouter.route(context, msg.custom);
        }
    }
    private final java.util.Map<String, Object> memCache = new java.util.HashMap<>();

    /** Keeps a value in memory for this run; null removes it. */
    public void setMemCache(String key, Object value) {
        if (value == null) {
            memCache.remove(key);
        } else {
            memCache.put(key, value);
        }
    }

    /** Back from a tab screen that has no back button: to the main screen and its tabs. */
    public void JumpByTagName(android.app.Activity activity) {
        android.content.Intent intent = new android.content.Intent(activity, cn.renberel.app.modules.common.activity.A_MainActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /** After a login the cart is someone else's: tells the cart screen ("ShoppingCart") to load it again. */
    public void refreshShopingCarAndAutoModel(Context context) {
        context.sendBroadcast(new android.content.Intent("ShoppingCart").setPackage(context.getPackageName()));
    }
}

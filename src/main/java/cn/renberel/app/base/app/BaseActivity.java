/*
 * Gives every screen shared setup: each instance registers with ActivityStack and AppManager on
 * create, wires analytics and push on lifecycle events, and cleans up its dialog and network
 * requests on destroy. Actions that need a signed-in user go through one path: if the session is
 * logged out, the target URI goes into loginUrl or the callback into mListener, the login screen
 * starts with REQUEST_LOGIN, and onActivityResult uses and then clears them. On the screens listed
 * in mClass, Back must be pressed twice within 2000 ms to exit the app.
 */
package cn.renberel.app.base.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.List;

import cn.renberel.app.log.AppLogger;
import cn.renberel.app.report.Tracker;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.yb_utils.ActivityStack;
import cn.renberel.app.common.AppManager;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.control.CustomAlertDialog;

import com.renberel.supplier.base.app.BevaActivity;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaseActivity extends BevaActivity {

    private SharedPreferences prefs;

    public interface LoginCallback {
        public void onLoggedIn();
    }

    /**
     * Request code for the login screen; onActivityResult acts only when the result is RESULT_OK
     * and this code comes back.
     */
    public static final int REQUEST_LOGIN = 0x0FA10; //登陆请求

    public AppApplication app;
    public Context mContext;
    public Activity mActivity;
    public CustomAlertDialog mCustomAlertDialog;

    public final String TAG = getClass().getSimpleName();
    /**
     * Static, so every activity shares one value; each onStop overwrites it with the result of
     * isRunningForeground.
     */
    private static boolean isCurrentRunningForeground = true;
    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long startTime;
    /**
     * loginUrl and mListener are pending actions for after login; when both are set,
     * onActivityResult uses only loginUrl.
     */
    protected String loginUrl;
    protected LoginCallback mListener;

    /**
     * Compared by exact simple class name in onBackPressed, so a subclass with any other name just
     * finishes on Back.
     */
    private String[] mClass = new String[]{
            "HomeActivity",
            "NewMyActivity",
            "FoundActivityTwo",
            "LoginActivity",
            "StartConnectionActivity"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.attach(this);
        AppManager.getInstance().addActivity(this);
        mContext = this;
        mActivity = this;
        app = (AppApplication) getApplication();
        prefs = preferences(this);
        AppLogger.logPage(getClass().getSimpleName());
        mCustomAlertDialog = new CustomAlertDialog(mContext);
        PushAgent.getInstance(mContext).onAppStart();
    }

    /**
     * Each call resets the configuration to defaults (font scale 1) before returning, so the
     * system font size setting does not change this app's resources.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics() );
        return res;
    }

    /**
     * Every caller gets the same private file, named after the package.
     */
    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(),
                Activity.MODE_PRIVATE);
    }

    /**
     * onCreate already fills prefs; this lazy path covers calls made before onCreate.
     */
    @Override
    public SharedPreferences preferences() {
        if (prefs == null)
            prefs = preferences(this);
        return prefs;
    }

    /**
     * Returns 0 when no userId is stored; the cast expects the stored value to be an Integer.
     */
    public int getSpUserId() {
        return (Integer) PreferenceUtils.getPref(mContext, "antsoo_login_info", "userId", Integer.valueOf(0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge shows the session's system message count, or 0 when logged out.
        if(AppSession.getInstance().isLoggedIn){
            setRightCommonBadge(AppSession.getInstance().getUser().getSysMsgCount());
        }else{
            setRightCommonBadge(0);
        }
        // Starts the timing that onWindowFocusChanged ends when the window gains focus.
        Tracker.startSession(this);
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause( mContext );
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isCurrentRunningForeground = isRunningForeground();
    }

    /**
     * Scans running processes for one with foreground importance whose name equals this app's
     * process name; returns false when none match.
     */
    public boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(this.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        if (mCustomAlertDialog != null) {
            mCustomAlertDialog.dismiss();
        }
        // Cancels OkGo requests tagged with this activity so their callbacks do not arrive after
        // it is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every gain of focus, not only the first one after onResume.
        if (hasFocus) {
            Tracker.endSession();
            // the page's record (load time: resume to focus) goes out with the session's times
            Tracker.trackPageView(this, AppApplication.getInstance());
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Exceptions, such as unregistering a receiver twice or one never registered, are printed
        // instead of crashing the screen.
        try {
            super.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN) {
            if(!StringUtils.isEmpty(loginUrl)){
                startActivity(loginUrl);
            }else{
                if(mListener != null) {
                    mListener.onLoggedIn();
                }
            }
        }
        // Cleared after every result, including cancelled logins and other request codes, so a
        // stale target never fires on a later login.
        mListener = null;
        loginUrl = null;
    }


    @Override
    protected void onMenuMessageClick() {
        if (AppSession.getInstance().isLoggedIn) {
            super.onMenuMessageClick();
        } else {
            loginUrl = "databank://MyMessage";
            startActivityForResult("databank://LoginEX",REQUEST_LOGIN);
        }
    }

    @Override
    protected void onMenuCollectClick() {
        if (AppSession.getInstance().isLoggedIn) {
            super.onMenuCollectClick();
        } else {
            loginUrl = "databank://MyCollect";
            startActivityForResult("databank://LoginEX",REQUEST_LOGIN);
        }
    }

    protected void startLoginActivity(String uri){
        if (AppSession.getInstance().isLoggedIn) {
            startActivity(uri);
        } else {
            loginUrl = uri;
            startActivityForResult("databank://LoginEX",REQUEST_LOGIN);
        }
    }

    protected void startLoginActivity(LoginCallback listener){
        if (AppSession.getInstance().isLoggedIn) {
            // When already logged in, the callback runs at once, before this method returns.
            listener.onLoggedIn();
        } else {
            mListener = listener;
            startActivityForResult("databank://LoginEX",REQUEST_LOGIN);
        }
    }

    @Override
    protected boolean isShowPopupWindowMsgCount() {
        // The popup count appears only for a logged-in user with at least one message.
        return AppSession.getInstance().isLoggedIn&&AppSession.getInstance().getUser().getSysMsgCount()>0;
    }

    public void sendHomeMsgDot() {
        Intent intent = new Intent("MainActivity");
        // The count is sent as a string extra, while the cart count below is sent as the quantity
        // value itself.
        intent.putExtra("mineDotNum", "" + AppSession.getInstance().getUser().getSysMsgCount());
        sendBroadcast(intent);
    }

    public void sendHomeShopCarDot() {
        Intent intent = new Intent("MainActivity");
        intent.putExtra("shopCarCount", AppSession.getInstance().getShoppingCar(mContext).getQuantity());
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        String className = getClass().getSimpleName();
        // Stays true only when this class is not in mClass; then Back just finishes this screen.
        boolean isAE =true;
        for (String obj : mClass) {
            if (className.equals(obj)) {
                long temp = System.currentTimeMillis();
                // Trace: press at 5000 ms gives 5000-0 ≥ 2000, so the toast shows and startTime
                // becomes 5000; a press at 6500 gives 1500 < 2000, so the app exits.
                if (temp - startTime >= 2000) {
                    ToastUtils.showShortToast("再按一次退出");
                    startTime = temp;
                    isAE=false;
                } else {
                    MobclickAgent.onKillProcess(mContext);
                    isAE=false;
                    AppManager.getInstance().exitApp(mContext);
                }
                break;
            }
        }
        if(isAE){
            finish();
        }
    }
}

package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.report.Tracker;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 启动页: fades the welcome picture in while it asks for the start advertisement, then
 * WelcomeAnimationListener opens the advertisement or the app.
 */
public class D_WelcomeActivity extends BaseActivity {
    /** An advertisement picture is known (fetched on this or an earlier start). */
    boolean hasAdvertising;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_welcome);
        // usage tracking starts with the app (its device data needs an activity)
        Tracker.init(this, AppApplication.getInstance());
        // the user logged in before is logged in again (the session from the login prefs, then a new login with them)
        AppSession.getInstance().loadLogin(this);
        LoginGuard.autoLogin(getApplicationContext());
        hasAdvertising = !((String) PreferenceUtils.getPref(this, "advertising", "imgUrl", "")).isEmpty();
        NetworkApiUtils.postJson(AppUrls.apiUrls.startAdvertisement, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject body = new JSONObject(s).optJSONObject("body");
                    if (body != null && !body.optString("imgUrl").isEmpty()) {
                        PreferenceUtils.putPref(mContext, "advertising", "imgUrl", body.optString("imgUrl"));
                        PreferenceUtils.putPref(mContext, "advertising", "title", body.optString("title"));
                        hasAdvertising = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(2000);
        animation.setAnimationListener(new WelcomeAnimationListener(this));
        findViewById(R.id.rl_welcome).startAnimation(animation);
    }

    /** Opens the app's main screen and leaves the welcome screen. */
    void enterApp() {
        startActivity(new Intent(this, A_MainActivity.class));
        finish();
    }
}

/*
 * Keeps the user's phone-visibility choice in step with the server and opens the statement and
 * privacy pages. The toggle starts from the isPublicTel preference, which defaults to 1 when
 * absent. Each change the user makes posts the new value. Success writes that value back to the
 * preference, while failure shows a message and flips the toggle back. The mRevertingTel flag
 * stops that flip from sending a second request.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 隐私设置: whether others see the user's phone (apiUrls.setIsPublicTel), and the statement and
 * privacy pages.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    ToggleButton mTbIos7Btn;
    RelativeLayout mRlLoad;
    /**
     * True only while revertPublicTel calls setChecked, which fires the change listener; the
     * listener skips the request during that window.
     */
    private boolean mRevertingTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        // A stored 1 shows as on, and any other stored value shows as off.
        mTbIos7Btn.setChecked((int) PreferenceUtils.getPref(this, "antsoo_login_info", "isPublicTel", 1) == 1);
        mTbIos7Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!mRevertingTel) {
                    setPublicTel(isChecked ? 1 : 0);
                }
            }
        });
    }

    /**
     * isPublicTel is final so that both callbacks can store it or undo it.
     */
    private void setPublicTel(final int isPublicTel) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("isPublicTel", isPublicTel);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.setIsPublicTel, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    // The preference changes only after the server accepts, so the next time this
                    // screen opens it shows the confirmed value.
                    PreferenceUtils.putPref(PrivacyPolicyActivity.this, "antsoo_login_info", "isPublicTel", isPublicTel);
                } else {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    revertPublicTel(isPublicTel);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast("网络请求失败，请稍后重试");
                revertPublicTel(isPublicTel);
            }
        });
    }

    private void revertPublicTel(int isPublicTel) {
        mRevertingTel = true;
        // Undoes the user's change: after a failed request to turn visibility on (1), the toggle
        // is set back to off, and after a failed request for 0, back to on.
        mTbIos7Btn.setChecked(isPublicTel != 1);
        mRevertingTel = false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_antsoo_shengm:
                openPage(AppUrls.h5Urls.agreementPage);
                break;
            case R.id.tv_antsoo_zhiy:
                openPage(AppUrls.h5Urls.privacyPage);
                break;
            // This row is matched here but does nothing.
            case R.id.rl_black_list:
                break;
            // Any other view routed here closes the screen.
            default:
                finish();
                break;
        }
    }

    private void openPage(String path) {
        Intent intent = new Intent(this, D_WebviewYSZActivity.class);
        // Pages are addressed by joining the active H5 host with the given path.
        intent.putExtra("goUrl", AppUrls.activeH5Host + path);
        startActivity(intent);
    }
}

/*
 * Second registration step for the phone passed in the "phone" extra: the user requests an SMS
 * code, types it with the password twice and ticks the terms. Registration posts phone, code and
 * the signed password to registerUrl; a successful reply is stored through
 * LoginActivity.saveLogin, so the user is logged in before RegisterCompleteActivity opens. The
 * code timer from SettingPasswordActivity.sendCode is kept so onDestroy can cancel it.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.longinbean.LoginBean;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册第二步: SMS code (60 s timer), password twice and the terms (ll_shap_xiey toggles the
 * ticked/unticked icons); the server registers the user and logs them in, then
 * RegisterCompleteActivity opens.
 */
public class Register2Activity extends BaseActivity {
    ImageView mIvReginsterBack;
    EditText mEtMaisgerPhon;
    TextView mMaisgerTimes;
    EditText mEtMaisgerPass;
    EditText mEtMaisgerPassToo;
    ImageButton mIbSelectedIcon;
    Button mBtRegisterYes;
    ImageButton mIbNormlIcon;

    /**
     * Set only when a code is requested and null until then, which onDestroy checks.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reginster_back:
                finish();
                break;
            case R.id.maisger_times:
                // The phone comes from the intent, not from a field on this screen; the returned
                // timer is kept for onDestroy.
                timer = SettingPasswordActivity.sendCode(this, mMaisgerTimes, getIntent().getStringExtra("phone"));
                break;
            case R.id.ll_shap_xiey:
                // The terms state lives only in which of the two icons is visible: the selected
                // icon visible means agreed, and each tap swaps the two.
                boolean agreed = mIbSelectedIcon.getVisibility() == View.VISIBLE;
                mIbSelectedIcon.setVisibility(agreed ? View.GONE : View.VISIBLE);
                mIbNormlIcon.setVisibility(agreed ? View.VISIBLE : View.GONE);
                break;
            case R.id.bt_register_yes:
                String code = mEtMaisgerPhon.getText().toString().trim();
                String one = mEtMaisgerPass.getText().toString();
                String two = mEtMaisgerPassToo.getText().toString();
                // Checks run in a fixed order and stop at the first failure: an empty code, then a
                // length outside 6 to 16 (so "12345" fails), then a mismatch, then unticked terms.
                if (code.isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.error_code));
                } else if (one.length() < 6 || one.length() > 16) {
                    ToastUtils.showShortToast(getString(R.string.error_pass));
                } else if (!one.equals(two)) {
                    ToastUtils.showShortToast(getString(R.string.error_pass_twice));
                } else if (mIbSelectedIcon.getVisibility() != View.VISIBLE) {
                    ToastUtils.showShortToast(getString(R.string.error_terms));
                } else {
                    register(code, one);
                }
                break;
            default:
                // tv_wbe_cont: the terms page is not in this build.
                break;
        }
    }

    private void register(String code, String password) {
        final String toMD5_Pswd = StringUtils.sign(password);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", getIntent().getStringExtra("phone"));
        params.put("validateCode", code);
        params.put("password", toMD5_Pswd);
        // Disabled until the reply; both failure paths enable it again, while success leaves the
        // screen.
        mBtRegisterYes.setClickable(false);
        NetworkApiUtils.postJson(AppUrls.apiUrls.registerUrl, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LoginBean bean = JsonUtil.fromJson(s, LoginBean.class);
                if (bean != null && bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    // The signed value is saved as the password, the same as a password login
                    // stores.
                    LoginActivity.saveLogin(mContext, bean.getBody(), toMD5_Pswd);
                    startActivity(new Intent(mContext, RegisterCompleteActivity.class));
                    finish();
                } else {
                    mBtRegisterYes.setClickable(true);
                    ToastUtils.showShortToast(bean == null ? "网络出错了" : bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mBtRegisterYes.setClickable(true);
                ToastUtils.showShortToast("网络出错了");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown does not keep running after the screen
        // is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}

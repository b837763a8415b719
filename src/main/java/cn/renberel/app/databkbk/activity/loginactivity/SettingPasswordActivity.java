/*
 * Resets a password in two server calls. Tapping the timer label requests an SMS code for the
 * phone passed in the "phone" extra and locks the label for 60 s. The confirm button checks the
 * code and both password fields, then posts phone, code and signed password to changePassword. The
 * running CountDownTimer is kept in a field so onDestroy can cancel it.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置密码: the SMS code for the phone from ForgotPasswordActivity (60 s before it can be sent
 * again) and the new password twice; the server changes the password (apiUrls.changePassword).
 */
public class SettingPasswordActivity extends BaseActivity {
    EditText mEtMasgerSms;
    TextView mMaisgerTimes;
    EditText mEtNewPaswone;
    EditText mEtNewPaswtow;

    private String phone;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        ButterKnife.bind(this);
        // Read once here and used unchanged by both the code request and the password change.
        phone = getIntent().getStringExtra("phone");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.maisger_times:
                // Each tap starts a new timer, but sendCode disables the label first, so the label
                // takes no further clicks until the 60 s run finishes.
                timer = sendCode(this, mMaisgerTimes, phone);
                break;
            case R.id.bt_settingpaswd_yes:
                String code = mEtMasgerSms.getText().toString().trim();
                String one = mEtNewPaswone.getText().toString();
                String two = mEtNewPaswtow.getText().toString();
                // Checks run in order and stop at the first failure: empty code, then a first
                // password outside 6 to 16 characters (e.g. 5 characters gives error_pass), then a
                // mismatch with the second. Only the code is trimmed; spaces in the passwords
                // count toward the length.
                if (code.isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.error_code));
                } else if (one.length() < 6 || one.length() > 16) {
                    ToastUtils.showShortToast(getString(R.string.error_pass));
                } else if (!one.equals(two)) {
                    ToastUtils.showShortToast(getString(R.string.error_pass_twice));
                } else {
                    changePassword(code, one);
                }
                break;
        }
    }

    /** Asks for the SMS code for phone; times counts down 60 s before it can be asked again. */
    static CountDownTimer sendCode(final BaseActivity screen, final TextView times, String phone) {
        // Disabling before the request keeps the label locked even if the request fails; the timer
        // runs whether or not the server accepts the phone.
        times.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                // Shows whole seconds left, truncated: 45,800 ms shows 45.
                times.setText(screen.getString(R.string.code_again, left / 1000));
            }

            @Override
            public void onFinish() {
                times.setEnabled(true);
                times.setText(R.string.code_send);
            }
        }.start();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        NetworkApiUtils.postJson(AppUrls.apiUrls.registerValidateCode, JsonUtil.toJson(params), screen).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only a reply whose isSuccess is not "1" is reported, with its errorMsg; no
                // onError override is given here.
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast(JsonUtil.getJsonValue(s, "errorMsg"));
                }
            }
        });
        return timer;
    }

    private void changePassword(String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", code);
        // The password goes out through StringUtils.sign, not as typed.
        params.put("password", StringUtils.sign(password));
        NetworkApiUtils.postJson(AppUrls.apiUrls.changePassword, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast(getString(R.string.password_changed));
                    finish();
                } else {
                    ToastUtils.showShortToast(JsonUtil.getJsonValue(s, "errorMsg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showShortToast("网络出错了");
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}

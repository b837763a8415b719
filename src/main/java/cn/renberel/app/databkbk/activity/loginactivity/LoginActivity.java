/*
 * Logs a user in by phone with either a password or an SMS code, switching between the two modes
 * in one form. Each mode posts to its own endpoint, and both hand a successful reply to saveLogin,
 * which rewrites the login prefs and reloads AppSession before the activity returns RESULT_OK. The
 * login button is made unclickable while a request is pending and clickable again on any failure,
 * so a double tap cannot send two requests. saveLogin and PHONE are package-visible and reused by
 * the registration and password-recovery screens.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.longinbean.LoginBean;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录 (databank://LoginEX): phone and password, or (tv_switch) phone and an SMS code; on success the login prefs are written and the
 * caller gets RESULT_OK (BaseActivity.onActivityResult opens what waited for the login).
 */
public class LoginActivity extends BaseActivity {
    LinearLayout mIvTitleBack;
    ImageView mIvPhoneIcon;
    EditText mInputPhon;
    RelativeLayout mTiInputPhon;
    ImageView mIvPwdIcon;
    EditText mInputPassword;
    TextView mMaisgerTimes;
    RelativeLayout mTiInputPasss;
    AppCompatButton mBtnLogin;
    TextView mTvSwitch;
    TextView mTvRegister;
    TextView mTvFondpass;

    /** Logging in with an SMS code (apiUrls.loginNoPwd) instead of the password. */
    private boolean codeLogin;

    /**
     * An optional leading 0, then 1, a digit from 3 to 9 and nine more digits: "13812345678" and
     * "013812345678" match, "12812345678" fails on its second digit, and a 10-digit number fails
     * on length.
     */
    static final Pattern PHONE = Pattern.compile("^0?1[3-9][0-9]{9}$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Routes tv_switch's taps into onClick.
        mTvSwitch.setOnClickListener(v -> onClick(v));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_switch:
                // Switching modes clears the field, since it holds the password in one mode and
                // the code in the other; mMaisgerTimes, the send-code control, shows only in code
                // mode.
                codeLogin = !codeLogin;
                mMaisgerTimes.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                mInputPassword.setText("");
                mInputPassword.setHint(codeLogin ? R.string.login_code_hint : R.string.login_password_hint);
                mTvSwitch.setText(codeLogin ? R.string.login_by_password : R.string.login_by_code);
                break;
            case R.id.maisger_times:
                // The phone must pass the same pattern before sendCode is asked to send a code;
                // the timer it returns is not kept here.
                if (!isPhoneValid(mInputPhon.getText().toString())) {
                    ToastUtils.showShortToast(getString(R.string.error_phon));
                    return;
                }
                SettingPasswordActivity.sendCode(this, mMaisgerTimes, mInputPhon.getText().toString());
                break;
            case R.id.btn_login:
                String phone = mInputPhon.getText().toString();
                String password = mInputPassword.getText().toString();
                // In code mode the phone is matched as typed, untrimmed, while the code only has
                // to be non-blank and is trimmed before sending.
                if (codeLogin) {
                    if (!isPhoneValid(phone)) {
                        ToastUtils.showShortToast(getString(R.string.error_phon));
                    } else if (password.trim().isEmpty()) {
                        ToastUtils.showShortToast(getString(R.string.error_code));
                    } else {
                        mBtnLogin.setClickable(false);
                        loginWithCode(phone, password.trim());
                    }
                    return;
                }
                // Both fields bad gives one toast joining both messages; otherwise the first bad
                // field is reported, phone before password.
                if (!isPhoneValid(phone) && !isPasswordValid(password)) {
                    ToastUtils.showShortToast(getString(R.string.error_phon) + getString(R.string.error_pass));
                    return;
                }
                if (!isPhoneValid(phone)) {
                    ToastUtils.showShortToast(getString(R.string.error_phon));
                    return;
                }
                if (!isPasswordValid(password)) {
                    ToastUtils.showShortToast(getString(R.string.error_pass));
                    return;
                }
                mBtnLogin.setClickable(false);
                login(phone, password);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_fondpass:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts phone and validateCode to loginNoPwd; on success an empty string is stored as the
     * password value, since none was typed.
     */
    private void loginWithCode(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", code);
        NetworkApiUtils.postJson(AppUrls.apiUrls.loginNoPwd, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response httpResponse) {
                LoginBean loginBean = JsonUtil.fromJson(response, LoginBean.class);
                if (loginBean != null && loginBean.getIsSuccess() == 1 && loginBean.getBody() != null) {
                    saveLogin(mContext, loginBean.getBody(), "");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A null bean falls back to the fixed network text; otherwise the server's
                    // errorMsg is shown.
                    ToastUtils.showShortToast(loginBean == null ? "网络出错了" : loginBean.getErrorMsg());
                    mBtnLogin.setClickable(true);
                }
            }

            @Override
            public void onError(Call call, Response httpResponse, Exception e) {
                mBtnLogin.setClickable(true);
                ToastUtils.showShortToast("网络出错了");
            }
        });
    }

    private void login(String username, String password) {
        // The password goes through StringUtils.sign once; that value, not the typed text, is both
        // sent and stored by saveLogin.
        final String toMD5_Pswd = StringUtils.sign(password);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", toMD5_Pswd);
        NetworkApiUtils.postJson(AppUrls.apiUrls.loginUrl, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response httpResponse) {
                LoginBean loginBean = JsonUtil.fromJson(response, LoginBean.class);
                if (loginBean != null && loginBean.getIsSuccess() == 1 && loginBean.getBody() != null) {
                    saveLogin(mContext, loginBean.getBody(), toMD5_Pswd);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShortToast(loginBean == null ? "网络出错了" : loginBean.getErrorMsg());
                    mBtnLogin.setClickable(true);
                }
            }

            @Override
            public void onError(Call call, Response httpResponse, Exception e) {
                mBtnLogin.setClickable(true);
                ToastUtils.showShortToast("网络出错了");
            }
        });
    }

    /** Writes the logged-in user (login prefs) and makes it the session's user, logged in. */
    static void saveLogin(Context mContext, LoginBean.BodyBean body, String toMD5_Pswd) {
        // Clearing the whole login file first means no field from a previous account survives when
        // the new body lacks it.
        PreferenceUtils.clearPrefs(mContext, "antsoo_login_info");
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "businessmanId", body.getBusinessmanId());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "companyId", body.getCompanyId());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "companyName", body.getCompanyName());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "enterpriseId", body.getEnterpriseId());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "userId", body.getUserId());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "userLogo", body.getUserLogo());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "userType", body.getUserType());
        // A null name is stored as "", so this pref always holds a string.
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "name", body.getName() == null ? "" : body.getName());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "username", body.getPhone());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "attentionMaterial", body.getAttentionMaterial());
        PreferenceUtils.putPref(mContext, "antsoo_login_info", "toMD5_Pswd", toMD5_Pswd);//md5后的密码
        // The attention lines and labels go to a separate notice_info file, which clearPrefs above
        // does not touch, so they are overwritten rather than cleared.
        PreferenceUtils.putPref(mContext, "notice_info", "notice_info", body.getAttentionLines() == null ? "" : body.getAttentionLines());
        PreferenceUtils.putPref(mContext, "notice_info", "notice_info_labels", body.getAttentionLabels() == null ? "" : body.getAttentionLabels());
        // Runs last, after every pref has been written.
        AppSession.getInstance().loadLogin(mContext);
    }

    public boolean isPhoneValid(String phon) {
        return PHONE.matcher(phon).matches();
    }

    public boolean isPasswordValid(String password) {
        // Accepts 6 to 16 characters: "abcde" (5) fails, a 16-character password passes, and 17
        // characters fail.
        return password.length() > 5 && password.length() < 17;
    }
}

/*
 * Login screen: after ButterKnife binds its views, taps on back, login, register and
 * forgot-password arrive in onClick. Login checks the phone number and password locally, disables
 * the login button and posts the phone number with the signed password as JSON. A reply with
 * isSuccess 1 replaces the stored login info, posts the user id to a second endpoint and finishes
 * with result code 4. Every other outcome shows a toast and makes the button clickable again.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.log.AppLogger;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.longinbean.LoginBean;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 登录界面
 * */
public class LoginActivity2 extends BaseActivity {


    @BindView(R.id.input_phon)
    EditText mInputPhon;
    @BindView(R.id.input_password)
    EditText mInputPassword;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_fondpass)
    TextView mTvFondpass;


    private Matcher phoneMatcher;
    /**
     * Accepts an optional leading 0, then 1, a digit from 3 to 9 and nine more digits:
     * "13812345678" matches, "12812345678" fails on its second digit, and a ten-digit number fails
     * on length.
     */
    private Pattern phonePattern = Pattern.compile("^0?1[3-9][0-9]{9}$");

    long lastClickTime=0;
    @BindView(R.id.ti_input_phon)
    LinearLayout mTiYinputPhon;
    @BindView(R.id.ti_input_passs)
    LinearLayout mTiInputPasss;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the window's
        // views and throws on any required id it cannot find.
        setContentView(R.layout.d_activity_login);

        ButterKnife.bind(this);


    }

    @OnClick({R.id.iv_title_back, R.id.btn_login, R.id.tv_register, R.id.tv_fondpass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // The static AppApplication.loginBack flag is set before A_MainActivity is opened
                // with start=login, so while it stays true a later back tap only closes this
                // screen; finish() runs on both paths.
                if (!AppApplication.loginBack) {
                    AppApplication.loginBack = true;
                    Intent in = new Intent();
                    in.putExtra("start", "login");
                    in.setClass(LoginActivity2.this, A_MainActivity.class);
                    startActivity(in);
                    overridePendingTransition(R.anim.activti_left_in, R.anim.activti_left_out);
                }
                finish();
                break;
            case R.id.btn_login:
                //登录业务
                hideKeyboard();
                final String phonstr = mInputPhon.getText().toString();
                final String pasword = mInputPassword.getText().toString();
                // Reports exactly the inputs that failed: both messages joined when both fail,
                // otherwise the single failing one.
                if (!isPhoneValid(phonstr) && !isPasswordValid(pasword)) {
                    ToastUtils.showShortToast(getString(R.string.error_phon) + getString(R.string.error_pass));
                    return;
                }
                if (!isPhoneValid(phonstr)) {
                    ToastUtils.showShortToast(getString(R.string.error_phon));
                    return;
                }
                if (!isPasswordValid(pasword)) {
                    ToastUtils.showShortToast(getString(R.string.error_pass));
                    return;
                }
                // Stays disabled until the request ends; the error and failure branches make it
                // clickable again, while the success branch finishes the screen instead.
                mBtnLogin.setClickable(false);
                login(phonstr, pasword);
                break;
            case R.id.tv_register:
                //注册业务
                startActivity(new Intent(LoginActivity2.this, RegisterActivity.class));
                break;
            case R.id.tv_fondpass:
                //忘记密码业务
                startActivity(new Intent(LoginActivity2.this, ForgotPasswordActivity.class));
                break;
        }
    }

    /**
     * 登录方法
     *
     * @param username 账号
     * @param pasw     密码
     */
    private void login(final String username, final String pasw) {

        // The raw password is not sent: both the request body and the stored preference use the
        // value returned by StringUtils.sign.
        final String toMD5_Pswd = StringUtils.sign(pasw);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", toMD5_Pswd);
        String jsonObject = JsonUtil.toJson(params);
        String reqUrl = NetworkApiUtils.buildRequestUrl(mContext, AppUrls.apiUrls.loginUrl, jsonObject);

        // tag(this) labels the request with this activity, so OkGo can cancel it by that tag.
        OkGo.post(reqUrl).tag(this).upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response httpResponse) {
                parseLoginResponse(response, call, httpResponse);
            }

            @Override
            public void onError(Call call, Response httpResponse, Exception e) {
                super.onError(call, httpResponse, e);
                mBtnLogin.setClickable(true);
                ToastUtils.showShortToast("网络出错了");
            }

            // A null parse result and any exception thrown while parsing or saving both end in the
            // generic failure toast and a clickable button; a parsed reply with another isSuccess
            // value shows the server's errorMsg instead.
            public void parseLoginResponse(String response, Call call, Response httpResponse) {
                try {
                    LoginBean loginBean = JsonUtil.fromJson(response, LoginBean.class);
                    if (loginBean != null) {
                        if (loginBean.getIsSuccess() == 1) {
                            LoginBean.BodyBean body = loginBean.getBody();
                            // The login file is cleared first so keys left by an earlier account
                            // do not sit next to the new ones; name is stored as an empty string
                            // when null, and the other values are written as returned.
                            PreferenceUtils.clearPrefs(mContext, "antsoo_login_info");
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "businessmanId", body.getBusinessmanId());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "companyId", body.getCompanyId());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "companyName", body.getCompanyName());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "enterpriseId", body.getEnterpriseId());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "userId", body.getUserId());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "userLogo", body.getUserLogo());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "userType", body.getUserType());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "name", body.getName() == null ? "" : body.getName());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "username", body.getPhone());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "attentionMaterial", body.getAttentionMaterial());
                            PreferenceUtils.putPref(mContext, "antsoo_login_info", "toMD5_Pswd", toMD5_Pswd);//md5后的密码
                            // The notice_info file is not cleared; its two keys are overwritten on
                            // each successful login, with null values stored as empty strings.
                            PreferenceUtils.putPref(mContext, "notice_info", "notice_info", body.getAttentionLines() == null ? "" : body.getAttentionLines());
                            PreferenceUtils.putPref(mContext, "notice_info", "notice_info_labels", body.getAttentionLabels() == null ? "" : body.getAttentionLabels());

                            postUserId(body.getUserId());
                            // TAG defaults to 0 when the starting intent carries none; only the
                            // value 250 sends the user on to A_MainActivity.
                            int carrireMessage = getIntent().getIntExtra("TAG", 0);

                            // Result code 4 is set before either finish() call, so a caller that
                            // started this screen for a result receives 4 on both paths.
                            LoginActivity2.this.setResult(4);
                            if (carrireMessage == 250) {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity2.this, A_MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Log.d("onResume", "onResume: 走finish了");
                                finish();
                            }

                        } else {
                            ToastUtils.showShortToast(loginBean.getErrorMsg());
                            mBtnLogin.setClickable(true);
                        }
                    } else {
                        mBtnLogin.setClickable(true);
                        ToastUtils.showShortToast("登录失败，请重试");
                    }
                } catch (Exception e) {
                    AppLogger.log(e.toString());
                    mBtnLogin.setClickable(true);
                    ToastUtils.showShortToast("登录失败，请重试");
                }
            }
        });

    }

    /**
     * 提交 userId，不处理返回结果
     */
    private void postUserId(int userId) {
        // The reply to this request is ignored, so its outcome does not change the login flow; the
        // user id goes both into the JSON body and into the URL builder.
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("userId", userId);
        String kk = JsonUtil.toJson(infoMap);
        String reqUrl = NetworkApiUtils.buildRequestUrl(mContext, AppUrls.apiBase + AppUrls.shoppingCart, kk);
        OkGo.post(reqUrl).tag(this).upJson(kk).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response httpResponse) {
                handlePostUserIdResponse(response, call, httpResponse);
            }

            public void handlePostUserIdResponse(String response, Call call, Response httpResponse) {

            }
        });
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard() {
        // Does nothing when no view has focus; HIDE_NOT_ALWAYS keeps the keyboard up if it was
        // shown with SHOW_FORCED.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a part of it; the matcher
     * is also kept in phoneMatcher.
     */
    public boolean isPhoneValid(String phon) {
        phoneMatcher = phonePattern.matcher(phon);
        return phoneMatcher.matches();

    }

    /**
     * Accepts 6 to 16 characters: lengths 5 and 17 fail, 6 and 16 pass. The characters themselves
     * are not checked.
     */
    public boolean isPasswordValid(String password) {
        return password.length() > 5 && password.length() < 17;
    }

}

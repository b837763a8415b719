/*
 * Sends the user's feedback text, a reply phone number and the stored user id, then closes on
 * success. onCreate prefills the phone from the saved login username. onClick either leaves the
 * screen or validates the text and posts the form through NetworkApiUtils, reading the reply's
 * isSuccess and errorMsg as raw JSON values.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import okhttp3.Call;
import okhttp3.Response;

/**
 * 意见反馈: the user's text and a phone number to answer to (apiUrls.backAdvice).
 */
public class D_FeedbackActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBack;
    EditText mEtInfo;
    EditText mEtPhone;
    Button mBtSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_feedback);
        ButterKnife.bind(this);
        mBtSubmit.setText(R.string.feedback_submit);
        // The stored "username" under antsoo_login_info prefills the phone box; with nothing
        // stored it starts empty, and the user may edit it.
        mEtPhone.setText((String) PreferenceUtils.getPref(this, "antsoo_login_info", "username", ""));
        mLlBack.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back row and the submit button share this listener, so any view other than submit
        // closes the screen.
        if (v.getId() != R.id.bt_submit) {
            finish();
            return;
        }
        String info = mEtInfo.getText().toString().trim();
        // The content is trimmed first, so text made only of spaces counts as empty and no request
        // is sent.
        if (TextUtils.isEmpty(info)) {
            showToast(getString(R.string.feedback_empty));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // A user without a stored id is sent as 0.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("content", info);
        params.put("phone", mEtPhone.getText().toString().trim());
        NetworkApiUtils.postJson(AppUrls.apiUrls.backAdvice, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Comparing with "1".equals also treats a missing isSuccess as failure; the screen
                // then stays open and shows the server's errorMsg.
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                showToast(getString(R.string.feedback_thanks));
                finish();
            }
        });
    }
}

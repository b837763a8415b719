/*
 * Lets the user choose whether the phone number is public and counts the length of a note. The
 * toggle starts from the stored "isPublicTel" preference, which is treated as 1 (shown) when
 * unset. Save posts the toggle as 1 or 0 with the user id. Only a successful answer writes the
 * same value back to the preference and closes the screen. A failed answer or a network error
 * shows a toast and keeps the screen open, so this screen writes the preference only after the
 * server accepts it.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 人脉可见设置: whether people who find the user in the connections see the phone (the toggle, saved
 * by apiUrls.setIsPublicTel as the "me" tab's privacy screen does) and a note to them with its
 * length. The rows (fields, card, online, time range) have no server call in the code.
 */
public class BasePreventiveActivity extends BaseActivity {
    EditText mEtIconBase;
    TextView mTvIconBase;
    ToggleButton mTbDzfw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_preventive);
        ButterKnife.bind(this);
        // Any stored value other than 1 leaves the toggle off.
        mTbDzfw.setChecked((int) PreferenceUtils.getPref(this, "antsoo_login_info", "isPublicTel", 1) == 1);
        mEtIconBase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included; e.g. 12 typed characters read
                // "12/30".
                mTvIconBase.setText(s.length() + "/30");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save_btn:
                // The toggle's state is sent as an int: checked becomes 1, unchecked 0.
                save(mTbDzfw.isChecked() ? 1 : 0);
                break;
            default:
                break;
        }
    }

    /**
     * isPublicTel is final so the callback stores exactly the value that was sent.
     */
    private void save(final int isPublicTel) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("isPublicTel", isPublicTel);
        NetworkApiUtils.postJson(AppUrls.apiUrls.setIsPublicTel, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    PreferenceUtils.putPref(BasePreventiveActivity.this, "antsoo_login_info", "isPublicTel", isPublicTel);
                    finish();
                } else {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                showToast("网络异常");
            }
        });
    }
}

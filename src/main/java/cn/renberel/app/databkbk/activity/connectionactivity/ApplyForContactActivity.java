/*
 * Sends a contact request with a note to one person. The screen reads the person's id from the
 * "memberId" extra, and the submit button trims the typed note and posts it as JSON together with
 * the stored user id. The screen closes only when the server answers with isSuccess "1". Any other
 * answer shows the server's errorMsg, and a transport failure shows the shared network-error
 * toast; both leave the note in place for another try.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请联系: asks a person whose phone is not public (extra "memberId") for contact, with a note
 * (apiUrls.saveMemberQuestion); the answers are in ApplyForRecordListActivity.
 */
public class ApplyForContactActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    RelativeLayout mRlHead;
    EditText mEdContent;
    LinearLayout mLlSubmit;

    private int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_contact);
        ButterKnife.bind(this);
        // Without the extra the id is 0, and that 0 is sent as memberId unchanged.
        memberId = getIntent().getIntExtra("memberId", 0);
        mTvTitle.setText("申请联系");
        mLlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a note of only spaces counts as empty, so submit refuses
                // it.
                submit(mEdContent.getText().toString().trim());
            }
        });
    }

    private void submit(String question) {
        // The check comes before any request, so an empty note costs no network call.
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showShortToast("申请内容不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // userId is read from the "antsoo_login_info" preferences at send time, falling back to 0.
        map.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        map.put("memberId", memberId);
        map.put("question", question);
        NetworkApiUtils.postJson(AppUrls.apiUrls.saveMemberQuestion, JsonUtil.toJson(map), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast("申请已发送");
                    finish();
                } else {
                    ToastUtils.showShortToast(JsonUtil.getJsonValue(s, "errorMsg"));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }
}

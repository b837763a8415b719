/*
 * Lets the user send a meeting request to one expert. onCreate reads expertId from the intent,
 * fills the user's own name, phone and company from the stored login prefs, wires back, clear and
 * submit, and fetches the expert's details to fill the header. submit trims the typed need,
 * refuses an empty one, and posts userId, expertId and content as JSON. On success it toasts and
 * closes the screen; otherwise it shows the server's errorMsg. The header fetch and the submit do
 * not depend on each other, so a request can be sent before the details arrive.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.SpecialistDetailsBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 线下联系: asks the expert (extra "expertId", shown from apiUrls.expertDetail) to meet, with the
 * user's own contact and the need typed (apiUrls.expertSendMsg).
 */
public class OfflineCommunicationActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    ImageView mIvDelete;
    RelativeLayout mRlHead;
    RoundImageView mRivIconMy;
    TextView mTvName, mTvSpecialist, mTvJoin, mTvAddress, mTvFirm, mTvPosition;
    RelativeLayout mRlRoot;
    ImageView mIvIcon;
    TextView mTvContact, mTvPhone, mTvFirmName;
    EditText mEdContent;
    LinearLayout mLlSubmit;

    /**
     * Read once in onCreate and used by both the detail request and submit; it is 0 when the
     * intent has no extra.
     */
    private int expertId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_communication);
        ButterKnife.bind(this);
        expertId = getIntent().getIntExtra("expertId", 0);
        mTvTitle.setText("线下联系");
        // These three texts come from the local login prefs, not from the server, and fall back to
        // empty text.
        mTvContact.setText((String) PreferenceUtils.getPref(this, "antsoo_login_info", "name", ""));
        mTvPhone.setText((String) PreferenceUtils.getPref(this, "antsoo_login_info", "username", ""));
        mTvFirmName.setText((String) PreferenceUtils.getPref(this, "antsoo_login_info", "companyName", ""));
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mLlBackBtn) {
                    finish();
                } else if (v == mIvDelete) {
                    mEdContent.setText("");
                } else if (v == mLlSubmit) {
                    // The text is trimmed first, so input made only of spaces counts as empty in
                    // submit.
                    submit(mEdContent.getText().toString().trim());
                }
            }
        };
        mLlBackBtn.setOnClickListener(clicks);
        mIvDelete.setOnClickListener(clicks);
        mLlSubmit.setOnClickListener(clicks);
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertDetail, "{\"expertId\":" + expertId + "}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SpecialistDetailsBean bean = new Gson().fromJson(s, SpecialistDetailsBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    ToastUtils.showShortToast(bean.getErrorMsg());
                    return;
                }
                SpecialistDetailsBean.BodyBean body = bean.getBody();
                // The header_icon mipmap is passed along as the default image for the avatar.
                ImageLoader2.loadImage(mRivIconMy, body.getHeadImg(), OfflineCommunicationActivity.this, R.mipmap.header_icon);
                mTvName.setText(body.getName());
                // An enterpriseId of 0 hides the join label, and any other id shows it.
                mTvJoin.setVisibility(body.getEnterpriseId() == 0 ? View.GONE : View.VISIBLE);
                mTvAddress.setText(body.getAddress());
                mTvFirm.setText(body.getEnterpriseName());
                mTvPosition.setText(body.getTitle());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
            }
        });
    }

    private void submit(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("需求内容不能为空");
            return;
        }
        // userId is put as whatever object the pref returns, with 0 when none is stored, and the
        // map is serialized by JsonUtil.toJson.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        map.put("expertId", expertId);
        map.put("content", content);
        NetworkApiUtils.postJson(AppUrls.apiUrls.expertSendMsg, JsonUtil.toJson(map), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // isSuccess is compared as the string "1" read through JsonUtil. Only on success
                // does the screen close, so a rejected request keeps the typed text.
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    ToastUtils.showShortToast("提交成功");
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

/*
 * Shows a rules text fetched once for the logged-in user. The reply's body value goes straight
 * into the single TextView, or its errorMsg is toasted; onViewClicked closes the screen.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 人脉规则: the rules for unlocking and contacting people (the text of apiUrls.userRuleInfo).
 */
public class RuleListConnectionActivity extends BaseActivity {
    TextView mTvSpandSe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_list_connection);
        ButterKnife.bind(this);
        // 0 is sent when no login id is stored.
        int userId = (Integer) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userRuleInfo, "{\"userId\":" + userId + "}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if ("1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    // body is shown as the plain text that JsonUtil.getJsonValue returns for that
                    // key.
                    mTvSpandSe.setText(JsonUtil.getJsonValue(s, "body"));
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

    public void onViewClicked() {
        finish();
    }
}

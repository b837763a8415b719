/*
 * Shows the signed-in user's point totals. onCreate sets the title, gives the service icon a
 * PhoneClickListener holding the service number and makes the title icon open MyActionActivity. It
 * then posts the stored userId to apiUrls.userScoreGroup. The callback hides the loading view and
 * either fills the consumed, earned and remaining totals from the response body, or shows the
 * no-data view when the request fails, the reply cannot be parsed, isSuccess is not 1 or the body
 * is missing.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import cn.renberel.app.databkbk.bean.mybean.GetUserScoreGroupBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 俺搜积分: points consumed, earned and left; the service icon dials the service line.
 */
public class MemberIntegralGroomActivity extends BaseActivity {
    TextView mTvTitle;
    ImageView mIvTitleSet;
    PullToRefreshRecyclerView mPlrecyclerviewMeberGroom;
    TextView mTvDepleteNumber;
    TextView mTvGetNumber;
    TextView mTvSurplusNumber;
    RelativeLayout mRlLoading;
    TextView mTvNodata;
    TextView mTextView;
    RelativeLayout mRlNodata;
    ImageView mIvService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_integral_groom);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.integral_title);
        // The service number comes from a string resource and is handed to PhoneClickListener
        // together with this activity.
        mIvService.setOnClickListener(new PhoneClickListener(this, getString(R.string.service_phone)));
        // the title icon: the points records (MyActionActivity), a starter of our choice
        mIvTitleSet.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                startActivity(new android.content.Intent(MemberIntegralGroomActivity.this, MyActionActivity.class));
            }
        });
        loadScoreGroup();
    }

    private void loadScoreGroup() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The userId is read from the "antsoo_login_info" preferences, with 0 given as the default
        // for a missing value.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.userScoreGroup, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoading.setVisibility(android.view.View.GONE);
                GetUserScoreGroupBean bean = JsonUtil.fromJson(s, GetUserScoreGroupBean.class);
                // The checks run left to right, so getIsSuccess and getBody are called only on a
                // non-null bean; any failing check leaves the three totals at their layout text.
                if (bean == null || bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    mRlNodata.setVisibility(android.view.View.VISIBLE);
                    return;
                }
                GetUserScoreGroupBean.BodyBean body = bean.getBody();
                // String.valueOf turns each total into its decimal text, so 120 consumed points
                // show as "120".
                mTvDepleteNumber.setText(String.valueOf(body.getConsumeTotalScore()));
                mTvGetNumber.setText(String.valueOf(body.getGetTotalScore()));
                mTvSurplusNumber.setText(String.valueOf(body.getScore()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A transport failure is treated like an empty answer: the loading view goes and
                // the no-data view appears.
                mRlLoading.setVisibility(android.view.View.GONE);
                mRlNodata.setVisibility(android.view.View.VISIBLE);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}

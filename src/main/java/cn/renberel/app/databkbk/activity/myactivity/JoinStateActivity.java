/*
 * Shows the fixed message that a company verification was submitted and is awaiting review. All
 * text comes from string resources set in onCreate, and no request is made.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * 认证状态: the company verification was handed in and waits for review (LoginGuard.checkCompanyApply,
 * status 0, and SubmitInfoActivity after sending).
 */
public class JoinStateActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    ImageView mIvIcon;
    TextView mTvSubmitResult;
    TextView mTvSubmitInfo;
    Button mBtBackHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_state);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.join_state_title);
        mTvSubmitResult.setText(R.string.join_state_result);
        mTvSubmitInfo.setText(R.string.join_state_info);
        mBtBackHome.setText(R.string.join_state_back);
    }

    /**
     * Every bound click closes the screen, whether it comes from the back button or the back-home
     * button.
     */
    public void onViewClicked(View view) {
        finish();
    }
}

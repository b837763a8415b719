/*
 * Shows a fixed success icon and texts for an enrolment just taken. The right button passes the
 * "enrollId" extra on to OrderDetailsActivity and closes this screen. Any other clicked view only
 * closes it.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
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
 * 报名结果: the enrolment was taken (extra "enrollId"); "查看报名" opens it in OrderDetailsActivity.
 */
public class ApplyStateActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    ImageView mIvIcon;
    TextView mTvSubmitResult;
    TextView mTvSubmitInfo;
    Button mBtBackHome;
    View mVMid;
    Button mBtRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_state);
        ButterKnife.bind(this);
        // The icon and both texts are always the success versions; this screen has no failure
        // layout.
        mIvIcon.setImageResource(R.drawable.apply_success);
        mTvSubmitResult.setText(R.string.apply_success);
        mTvSubmitInfo.setText(R.string.apply_success_info);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_right:
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                // The id is passed on as received, so a missing extra reaches the details screen
                // as null.
                intent.putExtra("enrollId", getIntent().getStringExtra("enrollId"));
                startActivity(intent);
                // Finishing here keeps the result screen out of the back stack behind the details.
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}

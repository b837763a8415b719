package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * The people onboarding's first page, shown while the user has not set up the quick people list
 * ("fastOrno" false, see StartConnectionActivity / UnLockAdapter).
 */
public class ConnectionLeadStartActivity extends BaseActivity {
    LinearLayout mLinearLayout;
    TextView mTvljgdBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_lead_start);
        ButterKnife.bind(this);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Start: the next onboarding page. */
    public void onViewClicked() {
        startActivity(new android.content.Intent(this, ConnectionLeadTwoActivity.class));
    }
}

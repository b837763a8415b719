package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/** The people onboarding's third page. */
public class ConnectionLeadThreeActivity extends BaseActivity {
    RecyclerView mRecyclviewLead;
    TextView mTvPositionNumThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_lead_three);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_skip_btn:
                ConnectionLeadFourActivity.finishLead(this);
                break;
            case R.id.ll_next_btn:
                startActivity(new Intent(this, ConnectionLeadFourActivity.class));
                break;
        }
    }
}

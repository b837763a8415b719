package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.view.spell.SideBar;

/** The people onboarding's second page: the three material slots (原料, 改性料, 辅料) and the side menu. */
public class ConnectionLeadTwoActivity extends BaseActivity {
    TextView mTvYlBig, mTvGxlBig, mTvFulBig;
    RelativeLayout mRlYlBig, mRlGxlBig, mRlFlBig;
    TextView mTvPositionNumTwo;
    RecyclerView mRecyclerView;
    DrawerLayout mDrawerLayout;
    LinearLayout mRLmenuRigat;
    RecyclerView mMenulistRright;
    TextView mTvTtitleMenue, mTvOkMenue;
    SideBar mRightLineMune;
    TextView mTvYlRun, mTvgxlRun, mFlRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_lead_two);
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
                startActivity(new Intent(this, ConnectionLeadThreeActivity.class));
                break;
            case R.id.iv_yl_delet_btn:
                mTvYlBig.setText("");
                break;
            case R.id.iv_gxl_delet_btn:
                mTvGxlBig.setText("");
                break;
            case R.id.iv_ful_delet_btn:
                mTvFulBig.setText("");
                break;
            case R.id.ll_back_btn_mune:
            case R.id.tv_ok_btn_mune:
                mDrawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }
}

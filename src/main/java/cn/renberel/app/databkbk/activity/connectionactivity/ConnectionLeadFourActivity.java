package cn.renberel.app.databkbk.activity.connectionactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.ActivityStack;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

/** The people onboarding's last page: "next" (or "skip" on any page) ends it. */
public class ConnectionLeadFourActivity extends BaseActivity {
    TextView mTvOne, mTvTwo, mTvThree, mTvFour, mTvFive, mTvSix;
    TextView mTvPositionNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_lead_four);
        ButterKnife.bind(this);
    }

    /**
     * The onboarding is done: the user's "fastOrno" (read by StartConnectionActivity and
     * UnLockAdapter) and this version's "attention_info" (from then on the start may show the
     * advertisement, WelcomeAnimationListener) are set, the onboarding's pages close and the
     * people list opens.
     */
    static void finishLead(Activity activity) {
        PreferenceUtils.putPref(activity, PreferenceUtils.getPref(AppApplication.mContext, "antsoo_login_info", "username", "")
                + "antsoo_connection_fast", "fastOrno", true);
        PreferenceUtils.putPref(activity, "attention_info", "versionName", NetworkApiUtils.getAppVersion());
        activity.startActivity(new Intent(activity, ConnectionActivity.class));
        ActivityStack.finishActivitiesOfClass(ConnectionLeadStartActivity.class);
        ActivityStack.finishActivitiesOfClass(ConnectionLeadTwoActivity.class);
        ActivityStack.finishActivitiesOfClass(ConnectionLeadThreeActivity.class);
        activity.finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_skip_btn:
            case R.id.ll_next_btn:
                finishLead(this);
                break;
            default:
                view.setSelected(!view.isSelected());
                break;
        }
    }
}

package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;

/**
 * The older discover screen: its message button with the unread count, opening the messages.
 */
public class A_FoundActivity extends BaseActivity {
    RelativeLayout mRlMyImMageBtn;
    TextView mTvWebIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_found);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume, so the badge is refreshed each time the screen comes back to the
        // front. It is hidden when the count is zero or less.
        int count = AppSession.getInstance().getUser().getSysMsgCount();
        mTvWebIcon.setText(String.valueOf(count));
        mTvWebIcon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked() {
        startActivity("databank://MyMessage");
    }
}

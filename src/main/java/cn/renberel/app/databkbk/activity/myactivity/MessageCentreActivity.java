package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * 消息中心 (databank://MyMessage, the letter button of the "me" tab): private letters and event
 * reminders.
 */
public class MessageCentreActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    RelativeLayout mRlMessageCentrePrivateletter;
    LinearLayout mLlRootContent;
    ImageView mIvIcon;
    ImageView mIvIndex;
    RelativeLayout mRlLoad;
    RelativeLayout mRlMessageCentreComment;
    ImageView mIvIconComment;
    ImageView mIvIndexComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_centre);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.message_centre_title);
        mLlBackBtn.setOnClickListener(this);
        mRlMessageCentrePrivateletter.setOnClickListener(this);
        mLlRootContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_message_centre_privateletter:
                startActivity(new Intent(this, PrivateLetterActivity.class));
                break;
            case R.id.ll_root_content:
                startActivity(new Intent(this, ActivityRemindActivity.class));
                break;
            default:
                finish();
                break;
        }
    }
}

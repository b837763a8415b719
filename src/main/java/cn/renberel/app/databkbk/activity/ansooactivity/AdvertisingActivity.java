package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.view.CountDownProgress;

/**
 * 广告页: the start advertisement with a skip countdown; when the countdown ends or is tapped the
 * main screen opens (AdvertisingActivity$1, AdvertisingActivity$2).
 */
public class AdvertisingActivity extends BaseActivity {
    ImageView mTvPic;
    TextView mTvText;
    RelativeLayout mRlEnter;
    CountDownProgress mCountdownProgress;
    boolean shouldStartMain = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        ButterKnife.bind(this);
        ImageLoader2.loadImage(mTvPic, (String) PreferenceUtils.getPref(this, "advertising", "imgUrl", ""), this);
        mTvText.setText((String) PreferenceUtils.getPref(this, "advertising", "title", ""));
        mCountdownProgress.setCountdownTime(3);
        mCountdownProgress.startCountdown(new AdvertisingActivity$1(this));
        mCountdownProgress.setOnClickListener(new AdvertisingActivity$2(this));
    }
}

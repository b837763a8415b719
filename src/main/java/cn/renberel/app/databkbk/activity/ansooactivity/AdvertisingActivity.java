package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.view.CountDownProgress;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 广告页: the start advertisement with a skip countdown; when the countdown ends or is tapped the
 * main screen opens (CountdownFinishListener, SkipClickListener).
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
        mCountdownProgress.startCountdown(new CountdownFinishListener(this));
        mCountdownProgress.setOnClickListener(new SkipClickListener(this));
    }

    /**
     * Countdown finish listener. SkipClickListener runs the same steps when tapped.
     */
    static class CountdownFinishListener implements CountDownProgress.FinishListener {
        final AdvertisingActivity activity;

        CountdownFinishListener(AdvertisingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            // The main screen is started only when shouldStartMain is set. The activity is finished in
            // either case.
            if (this.activity.shouldStartMain) {
                this.activity.startActivity(new Intent(this.activity, A_MainActivity.class));
            }

            this.activity.finish();
        }
    }

    /**
     * Tap handler that skips the rest of the countdown.
     */
    static class SkipClickListener implements View.OnClickListener {
        final AdvertisingActivity activity;

        SkipClickListener(AdvertisingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Stops the countdown first. Its finish listener, CountdownFinishListener, also starts the
            // main screen and finishes, so leaving it running could do both a second time.
            this.activity.mCountdownProgress.cancelCountdown();
            if (this.activity.shouldStartMain) {
                this.activity.startActivity(new Intent(this.activity, A_MainActivity.class));
            }

            // The activity is finished whether or not the main screen was started.
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}

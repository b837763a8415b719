/*
 * Shows one event as a web page under a title, both taken from the starting intent. The apply
 * button passes every extra of that intent on to ApplyActivity, so the enrolment form sees the
 * same event data this screen was given.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.control.web.ScrollWebView;
import cn.renberel.app.databkbk.activity.ansooactivity.ApplyActivity;
import cn.renberel.app.view.MyListenerScrollView;

/**
 * 活动详情: the event's page (extra "activityBackgroudUrl") under its title (extra "Title").
 */
public class ActivityDetailActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTltle;
    ScrollWebView mWebvTopiceCentint;
    LinearLayout mLlCollectBtn;
    LinearLayout mLlShareBtn;
    ImageView mIvCollect;
    RelativeLayout mRlLoad;
    ImageView mIvTop;
    MyListenerScrollView mMylistenerscrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        ButterKnife.bind(this);
        // The title comes only from the extra; nothing is fetched for it.
        mTvTltle.setText(getIntent().getStringExtra("Title"));
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 我要报名 (a starter of our choice): the enrolment form of this event
        findViewById(R.id.tv_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtras copies all extras of the incoming intent, so ApplyActivity receives
                // "Title", "activityBackgroudUrl" and anything else the caller added.
                startActivity(new Intent(ActivityDetailActivity.this, ApplyActivity.class).putExtras(getIntent()));
            }
        });
        mWebvTopiceCentint.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient set, links tapped in the page open inside this view instead
        // of being handed to another app.
        mWebvTopiceCentint.setWebViewClient(new WebViewClient());
        // The page address is the "activityBackgroudUrl" extra exactly as the caller passed it.
        mWebvTopiceCentint.loadUrl(getIntent().getStringExtra("activityBackgroudUrl"));
    }
}

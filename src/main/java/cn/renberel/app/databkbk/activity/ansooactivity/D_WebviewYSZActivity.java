/*
 * Shows one web page in a WebView with JavaScript on. The title extra, when given, is set once and
 * wins over the page's own title. The WebChromeClient drives the progress bar and the page title
 * while the page loads. onClick serves the back control and any other view bound to it.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * 网页: opens the extra "goUrl" with the extra "title" (else the page's own title) and a progress
 * bar while it loads. Back steps back in the page history before it leaves.
 */
public class D_WebviewYSZActivity extends BaseActivity {
    WebView mWebvYszCentint;
    TextView mTvTitleWeb;
    ProgressBar mMyProgressBar;
    LinearLayout mLlBack;
    TextView mTvFinsh;
    RelativeLayout mRlLoad;
    RelativeLayout mRlShareBtn;
    LinearLayout mLlTopRoot;
    RelativeLayout mLlTransparencyBack;
    RelativeLayout mRlTransparencyShare;
    RelativeLayout mRlTransparencyTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_webview_ysz);
        ButterKnife.bind(this);
        final String title = getIntent().getStringExtra("title");
        // A missing extra shows an empty title until the page reports one.
        mTvTitleWeb.setText(title == null ? "" : title);
        mWebvYszCentint.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebvYszCentint.setWebViewClient(new WebViewClient());
        mWebvYszCentint.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mMyProgressBar.setProgress(newProgress);
                // The bar shows while loading is under 100 (at 40, for example) and hides once the
                // page reports 100.
                mMyProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The page's title is used only when no title extra, null or empty, was passed;
                // otherwise it is ignored.
                if (TextUtils.isEmpty(title)) {
                    mTvTitleWeb.setText(pageTitle);
                }
            }
        });
        mWebvYszCentint.loadUrl(getIntent().getStringExtra("goUrl"));
    }

    public void onClick(View v) {
        // The back control steps back in the page history while there is one. With no page
        // history, and for every other view, the screen closes.
        if (v.getId() == R.id.ll_back && mWebvYszCentint.canGoBack()) {
            mWebvYszCentint.goBack();
        } else {
            finish();
        }
    }
}

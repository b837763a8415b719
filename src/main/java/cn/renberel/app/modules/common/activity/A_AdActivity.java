/*
 * Hosts a web page in YCWebView under a native title bar. The address comes from the "url" extra
 * or, failing that, from the intent's data string. The title comes from the "title" extra, and the
 * page may set its own title only when that extra is empty. Back walks the web history before
 * leaving the activity. Login and picture picking return as activity results: onActivityResult
 * answers the page's waiting bridge callback with a status JSON, or passes the picked pictures to
 * the page's upload handler.
 */
package cn.renberel.app.modules.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.web.WebViewJavascriptBridge;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.databkbk.activity.ansooactivity.FormSupport;

/**
 * H5 页面容器：extra "url"（或 http 链接本身）为页面地址，"title" 为标题（为空时用页面标题）。
 * 页面通过 YCWebView 的 ycclient: 链接和 JS 桥调用本地功能。
 */
public class A_AdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read only by refreshLeftBar. Changing it has no visible effect until that method runs.
     */
    public boolean hideLeftBar = false;
    private YCWebView webView;
    private A_LoadingView loadingView;
    private View titleBar;
    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;
    private String fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_ad);
        titleBar = findViewById(R.id.rl_title);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        webView = (YCWebView) findViewById(R.id.wv_content);
        webView.setWgt_loading(loadingView);
        tvBack.setOnClickListener(this);
        // Kept so that setWebTitle can tell whether the caller fixed a title.
        fixedTitle = getIntent().getStringExtra("title");
        setTitleText(fixedTitle);
        // An http link from a menu entry (BevaActivity.startActivity) comes as the intent's data.
        webView.currentUrl = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : getIntent().getDataString();
        webView.loadUrl(webView.currentUrl);
    }

    public YCWebView getWebView() {
        return webView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first, so the activity closes only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void setTitleText(String title) {
        // A null title shows as empty text.
        tvTitle.setText(title == null ? "" : title);
    }

    /** The page's own title, where the caller gave none. */
    public void setWebTitle(String title) {
        // The page's title is shown only when the caller's title counts as empty by
        // StringUtils.isEmpty. A caller title that is not empty always wins.
        if (StringUtils.isEmpty(fixedTitle)) {
            setTitleText(title);
        }
    }

    public void setTitleRight(String text) {
        tvRight.setText(text == null ? "" : text);
        // The label hides itself for empty text, so clearing it needs no separate visibility call.
        tvRight.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void updateTitleRight(String text) {
        setTitleRight(text);
    }

    public void refreshLeftBar() {
        tvBack.setVisibility(hideLeftBar ? View.GONE : View.VISIBLE);
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Answers the page's login call that waits for the login screen, once the user is logged in. */
    public void checkCallHandler() {
        // onLoginResult sets loginPending, so a true value means the waiting call was already
        // answered. This check keeps the same callback from being answered twice.
        if (!webView.loginPending && AppSession.getInstance().isLoggedIn) {
            onLoginResult(true, webView.jsBridge.tempCallBack);
        }
    }

    public void onLoginResult(boolean success, WebViewJavascriptBridge.WVJBResponseCallback callback) {
        // Set before the callback runs, so a later checkCallHandler or login result does not
        // answer the same call again.
        webView.loginPending = true;
        webView.refreshBaseInfo();
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            // The page receives {"status":"1"} on success and {"status":"0"} otherwise.
            result.put("status", success ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.callback(result.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK counts as a failed login, including a cancelled
        // login screen.
        if (requestCode == REQUEST_LOGIN && !webView.loginPending) {
            onLoginResult(resultCode == RESULT_OK, webView.jsBridge.tempCallBack);
        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // ycclient:upload_<tag>: the chooser answers every picked picture; they stay for its next
            // opening, and the page's handler <tag> gets them as base64 data, as the forms send them
            webView.imageList.clear();
            webView.imageList.addAll((ArrayList<String>) data.getSerializableExtra("outputList"));
            // If any file cannot be read, the page gets nothing for this pick and the user sees a
            // toast instead.
            try {
                webView.jsBridge.callHandler(webView.uploadTag, FormSupport.images(webView.imageList).toString(), null);
            } catch (IOException e) {
                showToast(getString(R.string.apply_photo_unreadable));
            }
        }
    }
}

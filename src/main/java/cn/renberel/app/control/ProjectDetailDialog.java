/*
 * Bottom sheet showing a title and web content, either loaded from a URL or rendered from an HTML
 * string, with a close button. The web view is sized to 65% of the screen height. Dismissing
 * notifies an optional listener set through the chainable setDismissListener.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ScreenUtils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 项目详情 弹窗
 */
public class ProjectDetailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private Button closeButton;
    private DismissListener dismissListener;
    private WindowManager.LayoutParams params;

    private TextView titleView;
    private WebView contentView;

    public interface DismissListener {
        void onDismissed();
    }

    @SuppressLint("InflateParams")
    public ProjectDetailDialog(Context context, String title, String content, boolean isUrl) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        // A back press can close the sheet, and that also goes through dismiss() and its listener.
        this.setCancelable(true);

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(
                R.layout.a_activity_project_detail_dialog, null);
        view.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

        closeButton = (Button) view.findViewById(R.id.btn_close);
        titleView = (TextView) view.findViewById(R.id.tv_tittle);
        contentView = (WebView) view.findViewById(R.id.wv_content);

        // Example: on a screen 1920 pixels tall the web view is 1248 pixels tall; the int cast
        // drops any fraction.
        contentView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight((Activity) this.context) * 0.65);

        setContentView(view);

        // 获取window的属性
        params = getWindow().getAttributes();
        // 设置竖直底部显示
        params.gravity = Gravity.BOTTOM;
        // 设置窗口的属性
        getWindow().setAttributes(params);

        closeButton.setOnClickListener(this);

        titleView.setText(title);

        loadContent(content, isUrl);
    }

    /**
     * Public, so it can be called later to replace the content. URL mode keeps the web view
     * focusable in touch mode. HTML mode makes it non-focusable and resolves relative links
     * against AppUrls.apiBase.
     */
    public void loadContent(String content, boolean isUrl) {
        if (isUrl) {
            contentView.setFocusableInTouchMode(true);
            contentView.loadUrl(content);
        } else {
            contentView.setFocusable(false);
            contentView.loadDataWithBaseURL(AppUrls.apiBase, content, "text/html","utf-8","");
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ProjectDetailDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * When the activity is finishing, both the dismissal and the listener call are skipped, so
     * onDismissed fires only after super.dismiss() has run. The context cast requires an Activity.
     */
    @Override
    public void dismiss() {
        if (!((Activity)context).isFinishing()) {
            super.dismiss();
            if (dismissListener != null)
                dismissListener.onDismissed();
        }
    }
}

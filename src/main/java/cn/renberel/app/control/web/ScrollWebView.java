package cn.renberel.app.control.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the event detail page, inside the page's scroll view.
 */
public class ScrollWebView extends WebView {
    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

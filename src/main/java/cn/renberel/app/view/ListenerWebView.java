/*
 * WebView that calls an optional LoadingFinishListener after each time it draws.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 自定义WebView
 *
 */

public class ListenerWebView extends WebView {


    /**
     * Package-private, set through setLoadingFinishListener; null means no callback.
     */
    LoadingFinishListener loadingFinishListener;

    public void setLoadingFinishListener(LoadingFinishListener l) {
        this.loadingFinishListener = l;
    }


    public ListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListenerWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public ListenerWebView(Context context) {
        super(context);
    }


    /**
     * 为了实现webView加载完成后的监听而复写的onDraw方法
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw runs on every redraw, not just once after a page load, so the listener fires
        // repeatedly and must tolerate repeated calls.
        if (loadingFinishListener!=null) {
            loadingFinishListener.onLoadingFinished();
        }
    }

    public interface LoadingFinishListener{
        void onLoadingFinished();
    }
}

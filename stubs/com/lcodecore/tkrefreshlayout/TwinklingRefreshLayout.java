// Stands in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by any registry):
// a pull-down-to-refresh container with the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Ignores its argument in this stub, and finishLoadmore does nothing; in
     * TwinklingRefreshLayout this switch turns pull-up loading on or off.
     */
    public void setEnableLoadmore(boolean enable) {
    }

    /** Starts a refresh as if the user pulled down. */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > getHeight() / 8f
                && (child == null || !child.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) startRefresh();
        return true;
    }
}

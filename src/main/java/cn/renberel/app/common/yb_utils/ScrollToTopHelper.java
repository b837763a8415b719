/*
 * Wires a back-to-top view to a RecyclerView, and provides a click listener that suppresses
 * repeated taps. bindScrollToTop hides the view, makes a click on it scroll the list up, and
 * toggles its visibility on each scroll from the first visible item position.
 * DebouncedClickListener keeps the time of the last accepted click in each listener instance.
 */
package cn.renberel.app.common.yb_utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 滚动到顶部辅助类
 */
public class ScrollToTopHelper {

    public static final long SHOW_POSITION_THRESHOLD = 300;
    public static final int DEFAULT_SCROLL_THRESHOLD = 10;


    public static void bindScrollToTop(final View v, final RecyclerView view) {
        bindScrollToTop(v, view, DEFAULT_SCROLL_THRESHOLD);
    }

    public static void bindScrollToTop(final View v, final RecyclerView
            recyclerView, final int triggerPosition) {
        if (v == null || recyclerView == null) {
            return;
        }
        // The view starts hidden and changes only on scroll events. If the layout manager is not a
        // LinearLayoutManager (GridLayoutManager counts as one), the view stays hidden and gets no
        // click listener.
        v.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Scrolling by -Integer.MAX_VALUE moves up until the list can go no further,
                    // reaching the top without naming a position.
                    recyclerView.scrollBy(0, -Integer.MAX_VALUE);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int position = manager.findFirstVisibleItemPosition();
                    // The test is strictly greater: with the default of 10, first visible item 11
                    // shows the view and item 10 hides it.
                    if (position > triggerPosition) {
                        if (v.getVisibility() == View.GONE) {
                            v.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (v.getVisibility() == View.VISIBLE) {
                            v.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }


    /**
     * 防抖动点击事件
     * <p>
     * 间隔内的重复点击交给onRapidClick处理
     */
    public static abstract class DebouncedClickListener implements View.OnClickListener {

        private long clickInterval = 300;
        private long lastClickTime;

        public abstract void onDebouncedClick(View v);

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            long currentClick = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click always passes. Rapid clicks do not
            // update it, so the interval counts from the last accepted click. For example, with a
            // 300 ms interval and clicks at 1000, 1200 and 1301 ms, the second goes to
            // onRapidClick and the third passes because 301 > 300.
            if (currentClick - lastClickTime > clickInterval) {
                lastClickTime = currentClick;
                this.onDebouncedClick(v);
            } else {
                this.onRapidClick();
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setClickInterval(long millis) {
            clickInterval = millis;
        }

        public void onRapidClick() {

        }
    }

}

/*
 * A HorizontalScrollView that asks its ancestors not to intercept touches on every event it
 * dispatches, so a scrolling parent cannot take over a drag that began inside it.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 触摸时阻止父布局拦截事件
 */

public class TouchScrollView extends HorizontalScrollView {
    public TouchScrollView(Context context) {
        super(context);
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}

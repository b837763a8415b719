/*
 * A ViewPager that records the y where each gesture goes down. On release it counts the gesture as
 * a tap only if the finger moved at most 8 pixels vertically, and isClickable reports that result.
 * onTouchEvent always reports the event as consumed.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 竖直方向滑动超过一定距离时不视为点击
 */

public class TouchViewPager extends ViewPager {
    public TouchViewPager(Context context) {
        super(context);
    }

    public TouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float downY, downX;
    private boolean clickable = true;

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at y 100 and up at 106 gives 6, still a tap; up at 110 gives 10,
                // not a tap.
                if (Math.abs(ev.getY() - downY) > 8) {
                    clickable = false;
                    break;
                }
                clickable = true;
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        return true;
    }


}

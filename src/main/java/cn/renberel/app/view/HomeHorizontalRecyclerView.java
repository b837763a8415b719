/*
 * Horizontal list that keeps touch events from its parent until a gesture turns mainly vertical.
 * On DOWN it blocks parent interception. On each MOVE it compares the step since the previous
 * event, and when the vertical change exceeds 1.5 times the horizontal change, it lets the parent
 * intercept again.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeHorizontalRecyclerView extends RecyclerView {

    private float lastX;

    private float lastY;

    public HomeHorizontalRecyclerView(Context context) {
        super(context);
    }

    public HomeHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();

                float distansX = x - lastX;
                float distansY = y - lastY;
                // Example: dx 10 and dy 20 gives 20 > 15, so the parent may take over. Blocking is
                // requested again only at the next DOWN.
                if (Math.abs(distansY) > Math.abs(distansX * 1.5)){
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}

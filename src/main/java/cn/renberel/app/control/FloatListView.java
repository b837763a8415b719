/*
 * A ListView that hands vertical drags to an ancestor with id ll_root before scrolling itself.
 * Dragging upward scrolls that ancestor down until it reaches maxScroll, which is the height of
 * its first child less 44dp. Dragging downward while the list shows its top scrolls the ancestor
 * back toward 0. The list scrolls itself only when the ancestor is at its limit.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;

public class FloatListView extends ListView {
    // record the last touch y
    private int lastTouchY;
    private Context context;
    /**
     * Set on each down event. For a first child 600px tall, with 44dp = 132px at density 3,
     * maxScroll is 468.
     */
    private int maxScroll;

    public FloatListView(Context context) {
        this(context, null);
    }

    public FloatListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // record the coordinate of event
                // 记录事件坐标
                lastTouchY = (int) ev.getRawY();
                // calculate the max scroll distance here too, in case a child consumes the down event
                maxScroll = ((ViewGroup) findAncestorById(((View) this.getParent()), R.id.ll_root))
                        .getChildAt(0).getHeight()
                        - ScreenUtils.dpToPx(context, 44);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // move the root panel
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                // calculate the max scroll distance
                maxScroll = ((ViewGroup) findAncestorById(((View) this.getParent()), R.id.ll_root))
                        .getChildAt(0).getHeight()
                        - ScreenUtils.dpToPx(context, 44);
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the distance independent of the list moving along
                // with the ancestor. A negative delta means the finger moved up.
                int delta = (int) ev.getRawY() - lastTouchY;
                if (delta < 0) {
                    // scroll down
                    View root = findAncestorById(((View) this.getParent()), R.id.ll_root);
                    if (root.getScrollY() < maxScroll) {
                        // Scrolls by the finger distance and then clamps to maxScroll. For
                        // example, lastTouchY 800 and raw Y 770 scroll the ancestor 30px further.
                        root.scrollBy(0, lastTouchY - (int) ev.getRawY());
                        if (root.getScrollY() > maxScroll)
                            root.scrollTo(0, maxScroll);
                        lastTouchY = (int) ev.getRawY();
                        // The move is consumed, so the list does not scroll on it.
                        return true;
                    }
                } else {
                    // scroll up
                    if (getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() == 0)) {
                        View root = findAncestorById(((View) this.getParent()), R.id.ll_root);
                        if (root.getScrollY() > 0) {
                            root.scrollBy(0, lastTouchY - (int) ev.getRawY());
                            lastTouchY = (int) ev.getRawY();
                            if (root.getScrollY() < 0)
                                root.scrollTo(0, 0);
                            return true;
                        }
                    }
                }
                // Y is updated even when the list scrolls itself, so the next move measures only
                // the new distance.
                lastTouchY = (int) ev.getRawY();
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Checks v first, then walks up the parent chain. It returns null when no view on the way has
     * the id, so the list must sit under ll_root.
     */
    private View findAncestorById(View v, int resId) {
        if (v == null)
            return null;
        else if (v.getId() == resId)
            return v;

        return findAncestorById((View) v.getParent(), resId);
    }

}

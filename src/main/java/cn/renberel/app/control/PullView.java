/*
 * Horizontally draggable layout that can be swiped away to the right. onInterceptTouchEvent
 * decides when a gesture belongs to this view rather than its children, onTouchEvent moves the
 * content with the finger and on release either flings it off by 300dp or animates it back, and
 * computeScroll steps the Scroller animation each frame. hideWhenFinished links a fling to
 * computeScroll, which hides the view and notifies the HideListener once the animation ends; show
 * clears that flag.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cn.renberel.app.common.ScreenUtils;

public class PullView extends RelativeLayout {

    private Scroller scroller;
    private int lastX = 0;
    private int startScrollX = 0;
    /**
     * Set by a fast rightward release so computeScroll hides the view once the fling ends; only
     * show clears it.
     */
    private boolean hideWhenFinished = false;
    /**
     * True once the current gesture counts as a horizontal drag of this view, which makes
     * onInterceptTouchEvent take the events from the children.
     */
    private boolean dragging = false;

    private Context context;

    public PullView(Context context) {
        this(context, null);
    }

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initScroller();
    }

    private void initScroller() {
        final LinearInterpolator interpolator = new LinearInterpolator();
        this.scroller = new Scroller(context, interpolator);
        setBackgroundColor(Color.argb(0, 0, 0, 0));
    }

    public void scrollVertically(int start, int dy, int duration) {
        scroller.startScroll(0, start, 0, dy, duration);
        // startScroll only records the animation; invalidate triggers a draw whose computeScroll
        // call actually moves the content.
        invalidate();
    }

    public void scrollHorizontally(int start, int dx, int duration) {
        scroller.startScroll(start, 0, dx, 0, duration);
        invalidate();
    }

    private float downX, downY;

    /**
     * Returns false on down so children still get the touch, then takes the gesture when this view
     * is already offset or animating, or when the movement is mainly horizontal.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        lastX = (int) x;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Touching during an animation stops it where it is and treats the gesture as a
                // drag, as does touching while the content is offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    dragging = true;
                } else {
                    if (getScrollX() != 0) {
                        dragging = true;
                    } else {
                        dragging = false;
                    }
                }
                this.downX = x;
                this.downY = y;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && getScrollX() == 0) {
                    final int diffX = (int) Math.abs(x - downX);
                    final int diffY = (int) Math.abs(y - downY);
                    // Horizontal wins only when it is more than twice the vertical distance: 30px
                    // across and 10px down intercepts (30 > 20), 15px across and 10px down does
                    // not.
                    if (diffX > diffY * 2) {
                        dragging = true;
                    } else {
                        dragging = false;
                        return false;
                    }
                }
                break;
            // Up and cancel are intercepted only while the content is offset, so onTouchEvent can
            // settle it.
            default:
                if (getScrollX() != 0) {
                    return true;
                } else {
                    return false;
                }
        }
        return true;
    }


    private VelocityTracker velocityTracker;
    private int currentX;
    private int deltaX;
    private static final int DURATION_UNITS = 1000;
    private int pendingScrollX, pendingScrollY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                Log.v("mLastDownX", lastX + "");
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = (int) event.getX();
                Log.v("msg", "ACTION_MOVE=" + currentX);

                // A positive delta means the finger moved right, which makes scrollX more negative
                // and shifts the content right.
                deltaX = currentX - lastX;
                if ((int) deltaX > 0) {
                    scrollTo(getScrollX() - (int) deltaX, 0);
                } else if ((int) deltaX < 0) {
                    // Leftward moves are clamped at scrollX 0, so the content never goes left of
                    // its rest position and scrollX stays at or below zero.
                    if (getScrollX() - (int) deltaX < 0) {
                        scrollTo(getScrollX() - (int) deltaX, 0);
                    } else {
                        scrollTo(0, 0);
                    }
                }
                lastX = currentX;
                break;
            case MotionEvent.ACTION_UP:
                // 计算滑动速度
                currentX = (int) event.getX();
                deltaX = currentX - lastX;
                VelocityTracker vt = velocityTracker;
                vt.computeCurrentVelocity(DURATION_UNITS);
                int xVelocity = (int) vt.getXVelocity();
                // DURATION_UNITS makes the velocity pixels per second; only a rightward release
                // faster than 2000 px/s hides the view, anything else snaps back to 0 in 200ms.
                if (xVelocity > 2000) {
                    int hideMenuOffset = ScreenUtils.dpToPx(context, 300.0F);
                    // The fling always ends at scrollX -300dp and its duration scales with the
                    // remaining distance: with 300dp = 900px and scrollX -300, dx is -600 and
                    // duration 600*200/900 = 133ms.
                    int duration = (int) ((
                            hideMenuOffset + getScrollX()) * 200 / ScreenUtils.dpToPx(context, 300.0F));
                    scrollHorizontally(getScrollX(), -(hideMenuOffset + getScrollX()), duration);
                    hideWhenFinished = true;

                } else {
                    scrollHorizontally(getScrollX(), -getScrollX(), 200);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tracker is obtained lazily in onTouchEvent and released here so it is not held after
        // the view leaves the window.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        final Scroller scroller = this.scroller;
        // While the animation runs, each frame scrolls to the Scroller's current position and
        // requests another frame until it finishes.
        if (scroller.computeScrollOffset()) {
            dragging = true;
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (hideWhenFinished) {
            setVisibility(GONE);
            if (listener != null) {
                listener.onHide();
            }
        }
    }

    /**
     * Acts only when the view is not visible: it animates from the current offset, such as -width
     * after hide, back to 0 over 200ms and cancels any pending hide.
     */
    public void show() {

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            scrollHorizontally(getScrollX(), -getScrollX(), 200);
            hideWhenFinished = false;
        }
    }

    /**
     * Hides at once without animation and parks the content one width to the right, so a later
     * show slides it back in.
     */
    public void hide() {
        setVisibility(GONE);
        scrollTo(-getWidth(), 0);
    }

    private HideListener listener;

    public interface HideListener {
        void onHide();
    }

    public HideListener getmListener() {
        return listener;
    }

    public void setmListener(HideListener listener) {
        this.listener = listener;
    }
}

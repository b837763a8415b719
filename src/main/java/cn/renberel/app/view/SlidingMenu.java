/*
 * Turns a horizontal scroll view into a two-pane sliding layout whose single LinearLayout child
 * holds a menu pane and a content pane. Until its first changed layout, onMeasure sizes the menu
 * to the screen width minus a margin and the content to the full screen width, so the widest
 * scroll offset equals the menu width. Dragging is left to the scroll view, while finger lift is
 * handled here: a fast fling or the scroll position decides which end to snap to, and the menuOpen
 * flag and listener follow. openMenu and closeMenu snap from code, and touch can be switched off.
 */
package cn.renberel.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends HorizontalScrollView {
    private int maxScrollX;
    private int screenWidth;
    private boolean laidOut;
    private int menuMargin = 0;
    /**
     * Half of maxScrollX; on a slow release, any scroll position beyond it snaps to maxScrollX.
     */
    private int scrollThreshold;
    private int activePointerId;
    /**
     * In pixels per second, matching the 1000 ms unit passed to computeCurrentVelocity.
     */
    private int minFlingVelocity = 1500;
    private boolean menuOpen = false;
    private List<Rect> exclusionRects = new ArrayList<>();
    private VelocityTracker velocityTracker;
    private OnSwitchTagListener switchTagListener;
    private A_MainActivity activity;
    private boolean touchEnabled = true;

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        velocityTracker = VelocityTracker.obtain();
        exclusionRects.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widths must be set before super.onMeasure so the children are measured with them;
        // for example, a 1080 px screen and an 80 px margin give a 1000 px menu, maxScrollX 1000
        // and threshold 500.
        if (!laidOut) {
            ViewGroup wrapper = (LinearLayout) getChildAt(0);
            ViewGroup menu = (ViewGroup) wrapper.getChildAt(0);
            ViewGroup content = (ViewGroup) wrapper.getChildAt(1);
            menuMargin = ScreenUtils.dpToPx(getContext(), menuMargin);
            maxScrollX = screenWidth - menuMargin;
            scrollThreshold = (int) (maxScrollX / 2);
            menu.getLayoutParams().width = maxScrollX;
            content.getLayoutParams().width = screenWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a changed layout stops onMeasure from resizing the panes.
        if (changed) {
            laidOut = true;
        }
    }

	public void setOnTouchEnabled(boolean value) {
		touchEnabled = value;
	}
    // Swiping is only intercepted while the activity shows the "tag1" tab
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(activity == null || activity.currentTag.equals("tag1")) {
            return super.onInterceptTouchEvent(ev);
        }
        // Returning false leaves events on other tabs to the children, so the menu cannot be
        // dragged there.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While touch is disabled, every event is returned unconsumed.
        if (touchEnabled){
            velocityTracker.addMovement(ev);
            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    activePointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                    // A negative value is a leftward swipe, which snaps to maxScrollX.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity(ev.getPointerId(activePointerId));
                    if (velocityX < -minFlingVelocity){
                        smoothScrollTo(maxScrollX, 0);
                        if (!menuOpen) {
                            menuOpen = true;
                            if (switchTagListener != null) {
                                switchTagListener.onMenuOpened();
                            }
                        }
                    }else if (velocityX > minFlingVelocity){
                        smoothScrollTo(0, 0);
                        menuOpen = false;
                        if (switchTagListener != null){
                            switchTagListener.onMenuClosed();
                        }
                    }else if (getScrollX() > scrollThreshold){
                        smoothScrollTo(maxScrollX, 0);
                        if (!menuOpen) {
                            menuOpen = true;
                            if (switchTagListener != null) {
                                switchTagListener.onMenuOpened();
                            }
                        }
                    }else {
                        smoothScrollTo(0, 0);
                        menuOpen = false;
                        if (switchTagListener != null){
                            switchTagListener.onMenuClosed();
                        }
                    }
                    // Consuming the release keeps the base class from running its own fling, so
                    // only the snap scroll above moves the view.
                    return true;
            }
            // Down and move events reach the base class, which performs the drag scroll.
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void openMenu() {
        smoothScrollTo(maxScrollX, 0);
        // The listener fires only when the flag changes, while the touch close paths notify on
        // every close.
        if (!menuOpen) {
            menuOpen = true;
            if (switchTagListener != null) {
                switchTagListener.onMenuOpened();
            }
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        // Only the flag is reset; no onMenuClosed callback is sent from here.
        menuOpen = false;
    }

    public void setOnSwitchTagListener(OnSwitchTagListener listener) {
        switchTagListener = listener;
    }

    public void setActivity(A_MainActivity activity){
        this.activity = activity;
    }

    /**
     * Called from touch snaps and from openMenu.
     */
    public interface OnSwitchTagListener {
        void onMenuOpened();
        void onMenuClosed();
    }
}

/*
 * Wraps a ViewPager, which must be its first child, and turns off child clipping. Each touch event
 * is also forwarded to an optional ScrollView in that view's own coordinates before normal
 * dispatch. Page-change callbacks are registered on the pager once inflation ends. Only page
 * selection does work: it reports the position to the event-trace engine through a paired enter
 * and exit call.
 */
package cn.renberel.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PagerContainer extends RelativeLayout implements
       ViewPager.OnPageChangeListener{
    boolean touchHandled = false;
    private float touchStartX;
    private float touchStartY;
    private Point centerPoint = new Point();
    private Point lastOffset = new Point();
    boolean overlapEnabled = false;
    private ViewPager viewPager;
    ScrollView touchScrollView;
    private OnPageItemClickListener itemClickListener;

    public void setOverlapEnabled(boolean overlap) {
        this.overlapEnabled = overlap;
    }

    public void setPageItemClickListener(OnPageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onFinishInflate() {
        // getChildAt(0) yields null with no child, which fails on the listener call, and a cast
        // failure when the child is not a ViewPager; both are caught and rethrown as one
        // IllegalStateException.
        try {
            viewPager = (ViewPager) getChildAt(0);
            viewPager.addOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Half the new width and height in pixels.
        centerPoint.x = w / 2;
        centerPoint.y = h / 2;
    }

    public PagerContainer(Context context) {
        super(context);
        initView();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Lets children draw beyond their own bounds inside this layout.
        setClipChildren(false);
    }

    public void setTouchView(ScrollView touchScrollView) {
        this.touchScrollView = touchScrollView;
    }

    /**
     * Reused output buffer for getLocationOnScreen, so no array is allocated per event.
     */
    int []screenLocation = new int[2];

    //父view里有滚动条的时候使用
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called on every event so ancestors stop intercepting, which keeps a parent scroller from
        // taking drags meant for the pager.
        requestDisallowInterceptTouchEvent(true);
        // the event is in the frame of the view container, we need to convert it into the scrollview frame
        if (null != touchScrollView) {
            touchScrollView.getLocationOnScreen(screenLocation);
            float rawX = ev.getRawX() -  screenLocation[0];
            float rawY = ev.getRawY() -  screenLocation[1];
            float offsetX = ev.getX() - rawX;
            float offsetY = ev.getY() - rawY;

            // Example: scroll view at screen (0, 300), raw touch (100, 500), local (100, 50). Then
            // rawY is 200 and offsetY is -150, so the event is shifted to (100, 200) for the
            // scroll view and shifted back before normal dispatch.
            ev.offsetLocation(-offsetX, -offsetY);
            // forward touch
            touchScrollView.onTouchEvent(ev);
            // restore original events
            ev.offsetLocation(offsetX, offsetY);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnPageItemClickListener {

        void onItemClick(View v, int position);
    }
}

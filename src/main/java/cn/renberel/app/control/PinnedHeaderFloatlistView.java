/*
 * A FloatListView that draws a header view pinned over its top, driven by an adapter that also
 * implements PinnedHeaderAdapter. Measure and layout size the header and place it at the top.
 * updatePinnedHeader then asks the adapter for the state of the first visible row and hides the
 * header, shows it, or pushes it up. dispatchDraw paints the header over the rows, and
 * dispatchTouchEvent routes touches that start on it to the header until they turn into a vertical
 * drag.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import cn.renberel.app.log.AppLogger;

/**
 * Listview, which can have a pinned header view on top.
 */
public class PinnedHeaderFloatlistView extends FloatListView {

    /**
     * STATE_GONE hides the header, STATE_VISIBLE pins it opaque at the top, and STATE_PUSHED
     * slides it up with the first row's bottom edge while fading it through setHeaderAlpha.
     */
    public interface PinnedHeaderAdapter {
        int STATE_GONE = 0;
        int STATE_VISIBLE = 1;
        int STATE_PUSHED = 2;

        int getHeaderState(int position);

        void setHeaderAlpha(View header, int position, int alpha);
    }
    public boolean headerVisible;
    /**
     * Extra vertical offset added to the header's hit rectangle in isPointInHeader.
     */
    int headerOffset;
    private static final int OPAQUE = 255;
    private View pinnedHeader;
    private PinnedHeaderAdapter adapter;
    private int headerWidth;
    private int headerHeight;
    private final Rect hitRect = new Rect();
    private final PointF downPoint = new PointF();
    /**
     * Copy of the ACTION_DOWN that started a header touch, replayed to the list if the gesture
     * turns into a drag; resetTouchedHeader recycles it.
     */
    private MotionEvent downEvent;
    private View touchedHeader;
    /**
     * Distance in pixels a touch may move before it counts as a drag.
     */
    private int touchSlop;

    public PinnedHeaderFloatlistView(Context context) {
        this(context, null);
    }

    public PinnedHeaderFloatlistView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderFloatlistView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeader = view;

        if (pinnedHeader != null) {
            setFadingEdgeLength(0);
        }

       requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        // The adapter must implement PinnedHeaderAdapter, or this cast throws ClassCastException.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (pinnedHeader != null) {
            // The header isn't added as a child, so it is measured here with the list's own specs.
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
            headerWidth = pinnedHeader.getMeasuredWidth();
            headerHeight = pinnedHeader.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed,left,top,right,bottom);

        if(pinnedHeader != null){
            pinnedHeader.layout(0, 0, headerWidth, headerHeight);
            int firstViewVisible = getFirstVisiblePosition();
            updatePinnedHeader(firstViewVisible);
        }
    }

    public void updatePinnedHeader(int firstVisibleItem){
        if(pinnedHeader != null){
            // Needs an adapter to be set, because it is read whenever a header exists.
            int headerState = adapter.getHeaderState(firstVisibleItem);
            AppLogger.log("getFirstVisiblePosition() = " + firstVisibleItem +" state= " + (headerState == 0?"gone":(headerState == 1?"Visible":"Push")));
            switch (headerState){
                case PinnedHeaderAdapter.STATE_GONE:{
                    headerVisible = false;
                    break;
                }
                case PinnedHeaderAdapter.STATE_VISIBLE:{
                    adapter.setHeaderAlpha(pinnedHeader, firstVisibleItem, OPAQUE);
                    if(pinnedHeader.getTop() != 0){
                        pinnedHeader.layout(0,0,headerWidth,headerHeight);
                    }
                    headerVisible = true;
                    break;
                }
                case PinnedHeaderAdapter.STATE_PUSHED:{
                    // Needs a visible first row. Example: header height 40 and a first-row bottom
                    // of 10 give y = -30 and alpha = 255 * 10 / 40 = 63. Once the bottom reaches
                    // 40, the header is back at 0 and opaque.
                    int bottom = getChildAt(0).getBottom();
                    int height = pinnedHeader.getHeight();
                    int y;
                    int alpha;
                    if (bottom < height) {
                        y = (bottom - height);
                        alpha = OPAQUE * (height + y) / height;
                    } else {
                        y = 0;
                        alpha = OPAQUE;
                    }
                    adapter.setHeaderAlpha(pinnedHeader, firstVisibleItem, alpha);
                    if (pinnedHeader.getTop() != y) {
                        pinnedHeader.layout(0, y, headerWidth, headerHeight + y);
                    }
                    headerVisible = true;
                    break;
                }
            }
        }
    }


    @Override
    protected void dispatchDraw(Canvas canvas){
        super.dispatchDraw(canvas);

        // Drawn after the rows, so it covers them.
        if(headerVisible){
            drawChild(canvas, pinnedHeader, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        boolean intercept = false;

        // A touch is captured only if it starts inside a visible header, and a copy of the down
        // event is kept for replay.
        if(action == MotionEvent.ACTION_DOWN && touchedHeader == null && pinnedHeader != null && headerVisible){
            if(isPointInHeader(pinnedHeader, x, y)){
                downPoint.x = x;
                downPoint.y = y;
                touchedHeader = pinnedHeader;
                downEvent = MotionEvent.obtain(ev);
            }
        }

        // While a touch is captured, events inside the header go to it, the list only gets the
        // cases below, and the method reports the event as handled.
        if(touchedHeader != null){
            if(isPointInHeader(touchedHeader, x, y)){
                touchedHeader.dispatchTouchEvent(ev);
            }
            intercept = true;
            // UP is also passed to the list before the capture is released.
            if(action == MotionEvent.ACTION_UP){
                super.dispatchTouchEvent(ev);
                resetTouchedHeader();
            }else if(action == MotionEvent.ACTION_CANCEL){
                resetTouchedHeader();
            }else if(action == MotionEvent.ACTION_MOVE){
                if(Math.abs(y - downPoint.y) > touchSlop){
                    final MotionEvent event = MotionEvent.obtain(ev);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    touchedHeader.dispatchTouchEvent(event);
                    event.recycle();
                    super.dispatchTouchEvent(downEvent);
                    super.dispatchTouchEvent(ev);
                    resetTouchedHeader();
                }
            }
        }else{
            intercept = super.dispatchTouchEvent(ev);
        }
        return intercept;
    }

    /**
     * The hit rectangle is shifted by headerOffset and trimmed by the list padding.
     */
    private boolean isPointInHeader(View header, float x, float y){
        header.getHitRect(hitRect);
        hitRect.top += headerOffset;
        hitRect.bottom += headerOffset + getPaddingTop();
        hitRect.left += getPaddingLeft();
        hitRect.right -= getPaddingRight();
        return hitRect.contains((int)x, (int)y);
    }

    private void resetTouchedHeader(){
        touchedHeader = null;
        // Copies from MotionEvent.obtain must be recycled once they are no longer needed.
        if(downEvent != null){
            downEvent.recycle();
            downEvent = null;
        }
    }
}

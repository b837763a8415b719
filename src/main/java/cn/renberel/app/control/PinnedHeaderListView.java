/*
 * Pins a section header above the rows of a list. The header view is measured and laid out by this
 * list but is never added as a child, and dispatchDraw paints it after the rows so it lies over
 * them. Each layout pass calls updatePinnedHeader with the first visible position. The adapter,
 * which must implement PinnedHeaderAdapter, picks the state for that position and fills the header
 * with the position and an alpha. In state 2 the header slides up by as much as the first row's
 * bottom falls short of the header's height.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the section on top pinned above the rows; the adapter
 * says for each first visible row whether the header is gone (0), shown (1) or pushed up by the
 * next section (2), and fills it.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * State codes: 0 hides the header, 1 shows it in place, 2 shows it pushed up and faded by the
     * next section.
     */
    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    /**
     * Full opacity, passed in state 1 and used as the top of the state 2 fade.
     */
    private static final int MAX_ALPHA = 255;
    private PinnedHeaderAdapter adapter;
    private View headerView;
    /**
     * Set only by updatePinnedHeader; a state code other than 0, 1 or 2 leaves the last value in
     * place.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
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
        if (headerView != null) {
            // The header is measured with the list's own specs, so it can be as wide as the list.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            // Runs after every layout, so a scroll that relays out the rows also re-picks the
            // header state.
            updatePinnedHeader(getFirstVisiblePosition());
        }
    }

    /** Sets the pinned header for the row now first on screen. */
    public void updatePinnedHeader(int position) {
        if (headerView == null || adapter == null || ((ListAdapter) adapter).getCount() == 0) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case 0:
                headerVisible = false;
                break;
            case 1:
                adapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
                // The header is laid out again only if state 2 left it moved up.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2: {
                View firstView = getChildAt(0);
                // With no child on screen, bottom equals headerHeight, so y is 0 and alpha is
                // full.
                int bottom = firstView != null ? firstView.getBottom() : headerHeight;
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                // Example: headerHeight 40 and first row bottom 30 give y = -10 and alpha = 255 *
                // 30 / 40 = 191; the zero-height check avoids dividing by zero.
                int alpha = headerHeight > 0 ? MAX_ALPHA * (headerHeight + y) / headerHeight : MAX_ALPHA;
                adapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after super.dispatchDraw so the header covers the rows beneath it.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}

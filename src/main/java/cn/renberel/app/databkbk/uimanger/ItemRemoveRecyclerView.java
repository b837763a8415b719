/*
 * A list whose rows swipe left to uncover a delete button, with taps handled by the list itself
 * rather than by its rows. onInterceptTouchEvent records where the press started and which row it
 * hit, then claims every gesture. onTouchEvent decides on lift whether the gesture was a
 * horizontal swipe, a tap or an ordinary scroll. A swipe shifts a row's content by the delete
 * button's width, and tap() closes any open row before anything else. openRow tracks the one
 * shifted row and is cleared when that row leaves the window.
 */
package cn.renberel.app.databkbk.uimanger;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import cn.renberel.app.R;

/**
 * 侧滑删除列表: a row swiped to the left slides its content (R.id.ll_item_content) aside and shows
 * its delete button (R.id.tv_item_delete) underneath; a tap on the shown button deletes, a tap on
 * a closed row opens it as an item click. One row is open at a time.
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }

    /**
     * Minimum movement in pixels before a touch counts as a drag.
     */
    private final int touchSlop;
    private OnItemClickListener listener;
    /**
     * The row whose content is shifted open, or null when none is.
     */
    private View openRow;
    private View touchedRow;
    private float downX, downY;
    private boolean swiping;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiping = false;
            touchedRow = findChildViewUnder(e.getX(), e.getY());
        }
        // Returning true for every event routes all touches to onTouchEvent, so the rows never see
        // them; clicks reach the listener only through tap().
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getX() - downX;
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A swipe starts once horizontal movement exceeds both the slop and the vertical
                // movement; e.g. with slop 16, dx -30 and dy 10 is a swipe, while dx -30 and dy 40
                // scrolls. A press outside any row never swipes.
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    swiping = touchedRow != null;
                }
                if (!swiping) {
                    // Until a swipe starts, the list scrolls as usual.
                    return super.onTouchEvent(e);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    // Closing any other open row keeps at most one row open.
                    if (openRow != null && openRow != touchedRow) {
                        slide(openRow, false);
                    }
                    // A leftward swipe opens the touched row; a rightward one closes it.
                    slide(touchedRow, dx < 0);
                    openRow = dx < 0 ? touchedRow : null;
                } else if (Math.abs(dx) <= touchSlop && Math.abs(e.getY() - downY) <= touchSlop) {
                    tap(e);
                } else {
                    super.onTouchEvent(e);
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    private void tap(MotionEvent e) {
        if (openRow != null) {
            View delete = openRow.findViewById(R.id.tv_item_delete);
            // Delete is hit only when the tap is on the open row at or right of the delete
            // button's left edge; any tap while a row is open also closes it.
            boolean onDelete = touchedRow == openRow && e.getX() >= openRow.getLeft() + delete.getLeft();
            int position = getChildAdapterPosition(openRow);
            slide(openRow, false);
            openRow = null;
            // A row with NO_POSITION, such as one being removed, gets no callback.
            if (onDelete && listener != null && position != NO_POSITION) {
                listener.onDeleteClick(position);
            }
            return;
        }
        if (touchedRow != null && listener != null) {
            int position = getChildAdapterPosition(touchedRow);
            if (position != NO_POSITION) {
                listener.onItemClick(touchedRow, position);
            }
        }
    }

    private void slide(View row, boolean open) {
        View content = row.findViewById(R.id.ll_item_content);
        View delete = row.findViewById(R.id.tv_item_delete);
        // The content slides left by the delete button's measured width, so an unmeasured button
        // opens by 0.
        content.setTranslationX(open ? -delete.getWidth() : 0);
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // An open row that detaches is slid shut and openRow is cleared, so it does not come back
        // shifted.
        if (child == openRow) {
            slide(openRow, false);
            openRow = null;
        }
    }
}

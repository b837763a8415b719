/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the measured width. onMeasure measures every child at its natural size, computes each one's box
 * and stores it in childBounds. onLayout only applies those stored boxes, so it depends on the
 * measure pass before it. lineWidth is both the horizontal gap between children and, halved, the
 * vertical gap between rows.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

import cn.renberel.app.common.ScreenUtils;

public class AutoSwitchLineViewGroup extends android.widget.LinearLayout {

    /**
     * Scratch values for the child being placed in onMeasure; afterwards they hold the last placed
     * child's box.
     */
    int curLeft, curRight;
    int curTop, curBottom;
    protected Context context;

    /**
     * 多行的数据视图间的左右间距和上下间距
     */
    private int lineWidth;

    private class ChildBounds {
        int left, top, right, bottom;
    }

    /**
     * Keyed by child view. onLayout gives zero size to children with no entry from the last measure pass.
     */
    Hashtable<View, ChildBounds> childBounds = new Hashtable<View, ChildBounds>();

    public AutoSwitchLineViewGroup(Context context) {
        super(context);
        init(context);
    }

    public AutoSwitchLineViewGroup(Context context, int w, int h) {
        super(context);
        init(context);
    }

    public AutoSwitchLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    // 是否仅一行
    private boolean singleLine = false;

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    private void init(Context context) {
        this.context = context;
        // The default gap is 10dp until setLineWidth changes it.
        lineWidth = ScreenUtils.dpToPx(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always taken from the spec, whatever its mode.
        int pW = MeasureSpec.getSize(widthMeasureSpec);
        boolean fixedH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        int pH = MeasureSpec.getSize(heightMeasureSpec);
        int cCount = getChildCount();
        childBounds.clear();

        curLeft = 0;
        curRight = 0;
        curTop = getPaddingTop();
        curBottom = 0;
        int lineId = 0;
        int preh = 0;
        int ww = 0;
        for (int i = 0; i < cCount; i++) {
            View curChile = getChildAt(i);
            // A 0,0 spec is UNSPECIFIED with size 0, so each child reports its preferred size and
            // its layout params are not consulted.
            curChile.measure(0, 0);
            int cW = curChile.getMeasuredWidth();
            int cH = curChile.getMeasuredHeight();
            // Running row width that counts one gap after every child and no padding.
            ww = ww + cW + lineWidth;

            ChildBounds cb = new ChildBounds();

            // i - lineId is the child's position within the current row.
            curLeft = computeLeft(i - lineId, i);
            curRight = curLeft + curChile.getMeasuredWidth();
            // Wraps when the row width without its trailing gap exceeds the available width. For
            // pW 100, gap 10 and widths 40, 40, 40, ww runs 50, 100, 150, and the third child
            // wraps because 140 > 100.
            if (ww > pW && ww - lineWidth > pW) {
                if (singleLine) {
                    // In single-line mode, measuring stops at the first child that would wrap, so
                    // that child and every later one get no entry.
                    break;
                }
                curLeft = getPaddingLeft();
                curRight = curLeft + curChile.getMeasuredWidth();
                // The new row starts below the lowest bottom so far plus half the gap. For
                // example, bottom 40 and gap 10 give 45.
                curTop = preh + lineWidth / 2;
                lineId = i;
                // The gap is kept so the running width matches the left edges.
                ww = cW + lineWidth;
            }

            curBottom = curTop + curChile.getMeasuredHeight();
            // preh tracks the lowest bottom so far across all rows.
            preh = Math.max(preh, curBottom);
            cb.left = curLeft;
            cb.top = curTop;
            cb.right = curRight;
            cb.bottom = curBottom;
            childBounds.put(curChile, cb);
        }
        // Without an exact height, uses the bottom of the last placed child plus bottom padding,
        // not preh.
        setMeasuredDimension(pW, fixedH ? pH : curBottom + getPaddingBottom());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get a 1x1 LinearLayout.LayoutParams, which onMeasure does
        // not read.
        return new LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View curChile = getChildAt(i);
            ChildBounds cb = childBounds.get(curChile);
            if (cb != null) {
                // Bounds are in this view's coordinates and already include the padding applied in
                // onMeasure.
                curChile.layout(cb.left, cb.top, cb.right,
                        cb.bottom);
            } else {
                curChile.layout(0, 0, 0, 0);
                Log.i("MyLayout", "error");
            }

        }
    }

    /**
     * 计算每一项的左边距
     */
    public int computeLeft(int index, int i) {
        // Adds the widths of the index children before i in its row, plus one gap each, to the
        // left padding. For padding 0, gap 10 and widths 30 and 40 before it, index 2 gives
        // 30+10+40+10 = 90. Recursion depth equals index, and the earlier children must already be
        // measured.
        if (index > 0) {
            int width = computeLeft(index - 1, i - 1)
                    + getChildAt(i - 1).getMeasuredWidth() + lineWidth;
            return width;
        } else {
            return getPaddingLeft();
        }
    }

}

package com.renberel.supplier.widget.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renberel.supplier.base.debug.DebugWindowView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that shows the lines of its list, one per row, and keeps the newest (last) line in
 * view. While attached it refreshes once a second; if a DebugWindowView was set as its data
 * source, each refresh first asks it for a new line. Only the last MAX_LINES lines are kept.
 */
public class AutoScrollTextView extends TextView {
    private static final int MAX_LINES = 50;
    private static final long INTERVAL = 1000;

    private final List<String> list = new ArrayList<String>();
    private DebugWindowView ds;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (ds != null)
                ds.appendCpuRate();
            showLines();
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The live list; lines added to it appear on the next refresh.
     */
    public List<String> getList() {
        return list;
    }

    public void setDs(DebugWindowView ds) {
        this.ds = ds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    private void showLines() {
        // An empty list leaves text set by setText alone.
        if (list.isEmpty())
            return;
        while (list.size() > MAX_LINES)
            list.remove(0);
        StringBuilder sb = new StringBuilder();
        for (String line : list) {
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(line);
        }
        setText(sb);
        // Scrolls so the last row sits at the bottom edge once the text is taller than the view.
        Layout layout = getLayout();
        if (layout != null) {
            int visible = getHeight() - getTotalPaddingTop() - getTotalPaddingBottom();
            scrollTo(0, Math.max(0, layout.getHeight() - visible));
        }
    }
}

package com.renberel.supplier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays out an adapter's rows as a table that does not scroll: rows of the given number of
 * cells, each cell an equal share of the width.
 */
public class LinearLayoutForTable extends LinearLayout {

    public LinearLayoutForTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter adapter, int columns) {
        setAdapter(adapter, columns, 0, true);
    }

    /**
     * @param spacing gap between cells, in pixels
     * @param fillLastRow whether a short last row keeps empty cells so its cells line up
     */
    public void setAdapter(ListAdapter adapter, int columns, int spacing, boolean fillLastRow) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LayoutParams cell = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            if (i % columns != 0) {
                cell.leftMargin = spacing;
            }
            row.addView(adapter.getView(i, null, row), cell);
        }
        if (fillLastRow && row != null) {
            for (int i = row.getChildCount(); i < columns; i++) {
                LayoutParams cell = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                cell.leftMargin = spacing;
                row.addView(new View(getContext()), cell);
            }
        }
    }
}

/*
 * ListView adapter that packs a flat item list into rows of columnCount cells. Each list row is a
 * vertical LinearLayout holding a horizontal row (R.id.rowId) of cells built with
 * CommonViewHolder.getRow, optionally separated by 1 px vertical dividers and followed by a
 * horizontal divider (R.id.botomLineId). getView builds that structure once per recycled row, then
 * maps each cell to its item index and hands it to the subclass's convert.
 */
package cn.renberel.app.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.renberel.app.R;

import java.util.List;

/**
 * @Description: 根据条目数和列数显示数据（columnCount：每行显示列数）
 */
public abstract class GridRowAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    private int itemLayoutId;
    private int columnCount;
    /**
     * Also changes how cells are indexed in the row, since dividers sit between them.
     */
    private boolean showDivider;//是否显示分割线

    /**
     * @param: items：采用数据类型T接收数据
     */
    public GridRowAdapter(Context context, int layoutId, List<T> items) {
        // Defaults to 3 columns with dividers shown.
        this(context, layoutId, items, 3);
    }

    public GridRowAdapter(Context context, int layoutId, List<T> items, int columnCount) {
        this(context, layoutId, items, columnCount, true);
    }

    public GridRowAdapter(Context context, int layoutId, List<T> items, int columnCount, boolean showDivider) {
        super();
        this.context = context;
        this.itemLayoutId = layoutId;
        this.items = items;
        this.columnCount = columnCount;
        this.showDivider = showDivider;
    }

    @Override
    public int getCount() {
        // Rows are the item count divided by columnCount, rounded up: 7 items in 3 columns give 2
        // full rows plus 1, so 3. columnCount must be above 0, otherwise the division throws
        // ArithmeticException.
        return items == null || items.size() == 0 ? 0 : (items.size() % columnCount == 0 ? items.size() / columnCount : items.size() / columnCount + 1);
    }

    @Override
    public Object getItem(int position) {
        // Always null, so rows cannot be read through getItem; items reach the subclass only via
        // convert.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //-- 构建基本View
        if (convertView == null) {
            //Main
            LinearLayout baseView = new LinearLayout(context);
            convertView = baseView;
            baseView.setOrientation(LinearLayout.VERTICAL);
            //Row Items Parent
            LinearLayout rowView = new LinearLayout(context);
            rowView.setId(R.id.rowId);
            baseView.addView(rowView);
            if (showDivider) {//内容项底部分割线
                View dividerView = createDivider("h");
                dividerView.setId(R.id.botomLineId);
                baseView.addView(dividerView);
            }
            convertView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            //Row Items View
            for (int i = 0; i < columnCount; i++) {
                // Each cell gets its own holder as its tag, which the fill loop below reads back
                // for convert.
                rowView.addView(CommonViewHolder.getRow(context, null, null, itemLayoutId, 0).getConvertView());
                if (showDivider && i != columnCount - 1) {
                    rowView.addView(createDivider("v"));
                }
            }
        }

        //-- 填充数据
        for (int i = 0; i < columnCount; i++) {
            // Item index for cell i of this row: row 2, column 1 with 3 columns gives 7.
            int p = columnCount * position + i;
            View childView = null;
            if (showDivider) {
                // With dividers the row children alternate cell, divider, cell, so for 3 columns
                // the cells are children 0, 2 and 4.
                childView = ((ViewGroup) ((ViewGroup) convertView).findViewById(R.id.rowId)).getChildAt(i * 2);
            } else {
                childView = ((ViewGroup) ((ViewGroup) convertView).findViewById(R.id.rowId)).getChildAt(i);
            }

            //不够部分设置为空白可见
            if (p >= items.size()) {
                // INVISIBLE rather than GONE keeps the empty cell's weighted share, so cells in a
                // short last row stay aligned with the rows above; items must not be null once
                // getCount is above 0.
                childView.setVisibility(View.INVISIBLE);
            } else {
                childView.setVisibility(View.VISIBLE);
                convert((CommonViewHolder) childView.getTag(), items.get(p), p);
            }
        }

        //-- 最后一行不显示底部边框
        if (showDivider) {
            convertView.findViewById(R.id.botomLineId).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    //convert有了T，就相当于类型自由转换啊
    public abstract void convert(CommonViewHolder viewHolder, T item, int position);


    private int getItemLayoutId(int position) {
        return itemLayoutId;
    }

    /**
     * 创建分割线
     *
     * @param: type 类型, 取值 v or h
     */
    private View createDivider(String type) {
        View dividerView = null;
        if ("h".equals(type)) {
            dividerView = new View(context);
            dividerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            dividerView.setBackgroundColor(Color.parseColor("#D8D8D8"));
        } else if ("v".equals(type)) {
            dividerView = new View(context);
            dividerView.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            dividerView.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
        return dividerView;
    }
}

/*
 * Lays out categories as a grid by making each list row a horizontal LinearLayout of three
 * equal-weight cells. getCount turns the category count into a row count. getView builds or reuses
 * a row and binds the categories at indices row*3 to row*3+2. inflateCell creates a single cell
 * with its holder and bindCategory fills it; createRowView offers the same pair on its own.
 * Tapping a cell reports the category index to the hosting A_MartIndexActivity.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.home.activity.A_MartIndexActivity;
import cn.renberel.app.modules.home.model.CategoryEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class CategoryGridAdapter extends ArrayAdapter<CategoryEntity> {
    /**
     * Cells per row. getCount divides by it and getView multiplies by it, so changing it changes
     * the row-to-category mapping in both.
     */
    private int columnCount = 3;
    private int rowCount = 0;
    private Context context;
    private LayoutInflater inflater;
    private List<CategoryEntity> categories;
    private ImageLoader2 imageLoader;

    public CategoryGridAdapter(Context context, List<CategoryEntity> objects) {
        super(context, 0, objects);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        categories = objects;
        imageLoader = new ImageLoader2(context,
                NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    /**
     * Returns one cell bound to the category at this index (a category index, not a row index),
     * without adding it to any row.
     */
    public View createRowView(int position) {
        View cell = inflateCell();
        bindCategory(cell, position);
        return cell;
    }

    @Override
    public int getCount() {
        // Rounds the category count up to whole rows: 7 categories give 7 / 3 = 2 full rows plus
        // one partial, so 3, while 6 give exactly 2. The result is also stored in rowCount.
        if (categories.size() % columnCount == 0) {
            rowCount = categories.size() / columnCount;
        } else {
            rowCount = categories.size() / columnCount + 1;
        }
        return rowCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView == null) {
            row = new LinearLayout(context);
            row.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            for (int i = 0; i < columnCount; i++) {
                View cell = inflateCell();
                // The cell is added before its params are read. inflateCell already gave it
                // LinearLayout params with weight 1, which split the row width equally among the
                // cells.
                row.addView(cell);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cell.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The last column gets no right margin, so the 10dp gaps fall between cells and
                // not at the row's right edge.
                if (i != columnCount - 1) {
                    lp.rightMargin = ScreenUtils.dpToPx(context, 10.0F);
                }
                lp.bottomMargin = ScreenUtils.dpToPx(context, 10.0F);
                cell.setLayoutParams(lp);
            }
        } else {
            row = (LinearLayout) convertView;
        }
        for (int i = 0; i < columnCount; i++) {
            int curPosition = columnCount * position + i;
            View cell = row.getChildAt(i);
            // Unused trailing cells are made INVISIBLE rather than GONE, so they keep their share
            // of the width and the visible cells keep the same size. For example, with 7
            // categories, row 2 covers indices 6, 7 and 8 and hides the last two.
            if (curPosition >= categories.size()) {
                cell.setVisibility(View.INVISIBLE);
            } else {
                // Reset here because a recycled row may carry hidden cells from an earlier partial
                // row.
                cell.setVisibility(View.VISIBLE);
                bindCategory(cell, curPosition);
            }
        }
        return row;
    }

    /**
     * 渲染模板
     */
    public View inflateCell() {
        View cell = inflater.inflate(R.layout.activity_mart_category_item, null);
        cell.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        CategoryViewHolder holder = new CategoryViewHolder();
        holder.iconView = (ImageView) cell.findViewById(R.id.iv_category_icon);
        holder.nameView = (TextView) cell.findViewById(R.id.tv_category_name);
        holder.contentLayout = (RelativeLayout) cell.findViewById(R.id.rlContent);
        // The holder travels in the cell's tag and bindCategory reads it back, so only cells made
        // by inflateCell can be bound.
        cell.setTag(holder);
        return cell;
    }

    /**
     * 绑定数据
     */
    public void bindCategory(View cell, final int position) {
        CategoryViewHolder holder = (CategoryViewHolder) cell.getTag();
        CategoryEntity category = categories.get(position);
        holder.nameView.setText(category.getChildName());
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an A_MartIndexActivity, or this cast fails on click. It
                // receives the category index captured at bind time, not the row position.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ((A_MartIndexActivity) context).selectCategory(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        imageLoader.display(category.getLogoPath(), holder.iconView);
    }

    private final class CategoryViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public RelativeLayout contentLayout;
    }

}

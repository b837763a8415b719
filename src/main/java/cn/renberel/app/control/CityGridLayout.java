/*
 * Shows a titled grid of city or area choices, three per row, inside a layout inflated from
 * city_category_layout. setItems stores the click listener, clears the previous rows and slices
 * the list into chunks of three. createRowLayout turns each chunk into a horizontal row and pads
 * it with blank cells, and createItemView builds each cell as a TextView tagged with its object.
 * The Area whose id matches the area of the city held in the app session gets a distinct
 * background to mark it as selected.
 */
package cn.renberel.app.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.serviceshop.model.Area;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import java.util.List;

public class CityGridLayout extends LinearLayout {
    private LinearLayout itemsContainer;
    private TextView titleView;
    private LinearLayout recommendContainer; // 分类样式
    private View.OnClickListener itemClickListener; // 分类点击事件

    private static final int COLUMN_COUNT = 3;

    public CityGridLayout(Context context) {
        this(context, null);
    }

    public CityGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 设置分类栏组件
        LayoutInflater.from(context).inflate(
                R.layout.city_category_layout,
                this,
                true);
        itemsContainer = (LinearLayout) findViewById(R.id.layout);
        titleView = (TextView) findViewById(R.id.city_title);
        recommendContainer = (LinearLayout) findViewById(R.id.recommend_category_container);
    }

    /**
     * Each cell gets weight 1 with zero width, so the cells of a row split its width equally. obj
     * must be a CityEntity or an Area; any other type fails at the cast when the text is set.
     */
    private TextView createItemView(Object obj) {
        TextView itemView = new TextView(getContext());
        itemView.setClickable(true);
        android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;

        lp.leftMargin = ScreenUtils.dpToPx(getContext(), 4);
        lp.rightMargin = ScreenUtils.dpToPx(getContext(), 4);
        lp.topMargin = ScreenUtils.dpToPx(getContext(), 4);
        lp.bottomMargin = ScreenUtils.dpToPx(getContext(), 4);
        lp.gravity = Gravity.CENTER;

        itemView.setLayoutParams(lp);
        itemView.setPadding(0, ScreenUtils.dpToPx(getContext(), 10), 0, ScreenUtils.dpToPx(getContext(), 10));

        // The session city is read again for every cell, so the highlight reflects whatever city
        // is current when setItems runs.
        CityEntity city = AppSession.getInstance().getCity(
                AppApplication.getInstance());

        // 展示选中状态
        if (obj instanceof Area && city.hasArea() && ((Area) obj).getAreaId() == city.getAreaId())
            itemView.setBackgroundResource(R.drawable.bg_gray_lightgray);
        else
            itemView.setBackgroundResource(R.drawable.bg_selector_city_grid_item);


        itemView.setGravity(Gravity.CENTER);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        itemView.setText(obj instanceof CityEntity ?
                ((CityEntity) obj).getCityName() : ((Area) obj).getAreaName());
        itemView.setTextColor(getResources().getColor(R.color.content_color));

        // The tag carries the original object, so the one shared listener can tell which entry was
        // clicked.
        itemView.setTag(obj);
        itemView.setOnClickListener(itemClickListener);

        return itemView;
    }

    private LinearLayout createRowLayout(List<Object> list) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);


        rowLayout.setBackgroundResource(android.R.color.transparent);
        // The loop runs to the larger of the chunk size and COLUMN_COUNT. A chunk of 2 gives two
        // text cells and one empty weighted View, so a short last row keeps the same column widths
        // as a full row.
        for (int index = 0; index < list.size() || index < COLUMN_COUNT; index++) {
            // Fixed column count
            if (index < list.size()) {
                rowLayout.addView(createItemView(list.get(index)));
            } else {
                android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                lp.weight = 1.0f;
                View view = new View(getContext());
                view.setLayoutParams(lp);

                // These margins change the params object already attached above, so the blank cell
                // matches the 4dp margins of the real cells.
                lp.leftMargin = ScreenUtils.dpToPx(getContext(), 4);
                lp.rightMargin = ScreenUtils.dpToPx(getContext(), 4);
                lp.topMargin = ScreenUtils.dpToPx(getContext(), 4);
                lp.bottomMargin = ScreenUtils.dpToPx(getContext(), 4);

                rowLayout.addView(view);
            }
        }
        return rowLayout;
    }

    public void setItems(String title, List<Object> list, View.OnClickListener listener, int count) {
        if (list == null || list.size() == 0 || count == 0) {
            itemsContainer.setVisibility(GONE);
            return;
        }
        itemsContainer.setVisibility(VISIBLE);

        if (StringUtils.isEmpty(title))
            titleView.setVisibility(GONE);
        else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
        recommendContainer.removeAllViews();
        // This must be stored before the rows are built, because createItemView attaches this
        // field to each cell.
        itemClickListener = listener;


        // A count of -1 means show every item.
        int actualCount = count == -1 ? list.size() : count;


        // The cap is checked only at the start of each row, and each row takes up to three items,
        // so the shown count rounds up to a multiple of three. For example, count 4 with 10 items
        // starts rows at 0 and 3 and shows 6 items. The subList end is clamped to list.size() for
        // the last, shorter chunk.
        for (int index = 0; index < list.size() && index < actualCount; index += CityGridLayout.COLUMN_COUNT) {
            List<Object> temp = list.subList(index, index + CityGridLayout.COLUMN_COUNT > list.size() ?
                    list.size() : index + CityGridLayout.COLUMN_COUNT);

            recommendContainer.addView(createRowLayout(temp));
        }

    }
}

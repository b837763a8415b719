/*
 * Renders each option of one filter as a text row. The option passed to add is drawn in the theme
 * colour and the rest in the normal font colour. add replaces the mark rather than appending, so
 * at most one option is highlighted.
 */
package cn.renberel.app.view.filterview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;

import java.util.List;

/**
 * The option list of one filter header; the chosen option (add) is shown in the theme colour.
 */
public class FilterOneAdapter extends BaseFilterAdapter<FilterEntity> {

    /**
     * getView compares by reference, so only this exact instance from the list is highlighted, not
     * an equal copy. Null highlights nothing.
     */
    private FilterEntity selected;

    public FilterOneAdapter(Context context, List<FilterEntity> items) {
        super(context, items);
    }

    /** Marks the chosen option. */
    @Override
    public void add(FilterEntity item) {
        selected = item;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.d_item_filter_one, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_title);
        name.setText(getItem(position).getName());
        name.setTextColor(context.getResources().getColor(getItem(position) == selected ? R.color.theme_color : R.color.font_black_2));
        return convertView;
    }
}

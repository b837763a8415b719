package cn.renberel.app.view.filterview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;

import java.util.List;

/** The options of one filter header, one name a row. */
public class FilterOneAdapter extends BaseFilterAdapter<FilterEntity> {

    public FilterOneAdapter(Context context, List<FilterEntity> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.filter_one_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_filter_name)).setText(getItem(position).getName());
        return convertView;
    }
}

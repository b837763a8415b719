/*
 * Shows each string of names as one row of new_activity_mart_product_detail_servicetip_item. The
 * row's TextView is looked up once and kept in a ViewHolder on the view's tag.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;

import java.util.List;

public class ServiceTipAdapter extends BaseAdapter {


    private Context context;
    private List<String> names;

    public ServiceTipAdapter(Context context, List<String> names) {

        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {

        // names must not be null, since its size is read directly.
        return names.size();
    }

    @Override
    public Object getItem(int position) {

        return names.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder viewHolder;
        // A recycled row reuses its holder, so only the text is set again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_activity_mart_product_detail_servicetip_item, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = names.get(position);
        viewHolder.name.setText(name);

        return convertView;
    }

    private static class ViewHolder {

        TextView name;
    }
}

/*
 * Adapts CityEntity items for a selection list where the selected row is tracked by position in
 * the adapter rather than on the items. The row at selectedPosition gets the highlighted
 * background and visible check indicator; every other row gets a white background and a hidden
 * indicator, and the divider is hidden for all rows. Views are cached in a ViewHolder stored in
 * each row's tag and reset on every bind.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<CityEntity> cities;

    public CityAdapter(Context context, List<CityEntity> cities) {
        this.cities = cities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cities != null ? cities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (cities != null) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_service_shop_select_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tvItem);
                holder.lineView = convertView.findViewById(R.id.line_v);
                holder.checkedView = convertView.findViewById(R.id.v_cheState);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == selectedPosition) {
                holder.nameText.setBackgroundColor(context.getResources().getColor
                        (R.color.content_bg));
                holder.lineView.setVisibility(View.GONE);
                holder.checkedView.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setBackgroundColor(context.getResources().getColor
                        (R.color.content_white));
                holder.lineView.setVisibility(View.GONE);
                holder.checkedView.setVisibility(View.GONE);
            }
            // A null city leaves the recycled row's old name in place, though its highlight still
            // follows selectedPosition.
            CityEntity city = cities.get(position);
            if (city != null) {
                holder.nameText.setText(city.getName());
            }
        }
        return convertView;
    }

    /**
     * Only stores the position; it does not notify the list, so rows show the new highlight once
     * redrawn, for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private static class ViewHolder {
        TextView nameText;
        View lineView, checkedView;
    }
}

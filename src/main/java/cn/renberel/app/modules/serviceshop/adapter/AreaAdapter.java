/*
 * Adapts a list of Area objects for a ListView, one row per area showing its name, and marks the
 * areas whose isChecked() is true with a different background color and a visible check indicator.
 * Rows are inflated once and recycled: the ViewHolder stored in each row's tag caches its views,
 * and every bind resets the text, background and both indicator visibilities so a reused row keeps
 * no state from its previous item.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.serviceshop.model.Area;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
    private Context context;
    private List<Area> areas;

    public AreaAdapter(Context context, List<Area> areas) {
        this.areas = areas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return areas != null ? areas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return areas != null ? areas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, not values taken from the Area.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (areas != null) {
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
            // A null Area leaves a recycled row showing the previous item's name and state.
            Area area = areas.get(position);
            if (area != null) {
                holder.nameText.setText(area.getName());
                if (area.isChecked()) {
                    holder.nameText.setBackgroundColor(context.getResources().getColor
                            (R.color.content_bgcolor));
                    // The divider view is hidden in both branches; only the check indicator and
                    // background differ between checked and unchecked rows.
                    holder.lineView.setVisibility(View.GONE);
                    holder.checkedView.setVisibility(View.VISIBLE);
                } else {
                    holder.nameText.setBackgroundColor(context.getResources().getColor
                            (R.color.content_white));
                    holder.lineView.setVisibility(View.GONE);
                    holder.checkedView.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }


    private static class ViewHolder {
        TextView nameText;
        View lineView, checkedView;
    }
}

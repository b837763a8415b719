/*
 * Adapts ProvinceEntity items for a selection list with one highlighted row chosen by position.
 * getView inflates the shared select-item layout once per row, caches the name text and check
 * indicator in a ViewHolder held in the row's tag, then on each bind sets the indicator and
 * background from selectedPosition and the text from the province. Unlike the city list, this
 * holder never touches the divider view, so the layout's own setting for it applies.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.home.model.ProvinceEntity;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    /**
     * The default -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<ProvinceEntity> provinces;

    public ProvinceAdapter(Context context, List<ProvinceEntity> provinces) {
        this.provinces = provinces;
        this.context = context;
    }

    @Override
    public int getCount() {
        return provinces != null ? provinces.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return provinces != null ? provinces.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (provinces != null) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_service_shop_select_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tvItem);
                holder.checkedView = convertView.findViewById(R.id.v_cheState);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set both properties so a recycled row drops the highlight of its
            // earlier position.
            if (position == selectedPosition) {
                holder.checkedView.setVisibility(View.VISIBLE);
                holder.nameText.setBackgroundColor(context.getResources().getColor
                        (R.color.content_bg));
            } else {
                holder.checkedView.setVisibility(View.GONE);
                holder.nameText.setBackgroundColor(context.getResources().getColor
                        (R.color.content_white));
            }
            ProvinceEntity province = provinces.get(position);
            if (province != null) {
                holder.nameText.setText(province.getName());
            }
        }
        return convertView;
    }

    /**
     * Stores the position without notifying the list; the highlight moves once rows are redrawn,
     * e.g. after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private static class ViewHolder {
        TextView nameText;
        View checkedView;
    }
}

/*
 * Adapts AreaOption items for an area picker list: each row shows the area name, colored as
 * checked when the option is selected, with a divider below every row except the last. When the
 * host context is a New_ServiceShopActivity, binding also shows a location icon on the row whose
 * id equals the session's location area and copies the selected option's name into that activity's
 * areaText, so the label follows the selection whenever rows are drawn. Row views are cached in a
 * ViewHolder kept in each row's tag.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.serviceshop.activity.New_ServiceShopActivity;
import cn.renberel.app.modules.serviceshop.model.AreaOption;

import java.util.List;

public class AreaOptionAdapter extends BaseAdapter {
    private List<AreaOption> areaOptions;
    private Context context;

    public AreaOptionAdapter(Context context, List<AreaOption> areaOptions) {
        this.areaOptions = areaOptions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return !StringUtils.isEmpty(areaOptions) ? areaOptions.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return !StringUtils.isEmpty(areaOptions) ? areaOptions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_service_areaselect_item, null);
            holder.locationIcon = (ImageView) convertView.findViewById(R.id.iv_location);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_area);
            holder.divider = convertView.findViewById(R.id.line_h);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike getCount, this reads the list without a guard; ListView only asks for positions
        // below getCount, which is 0 for an empty list.
        final AreaOption areaOption = areaOptions.get(position);
        holder.textView.setText(areaOption.getAreaName());
        holder.textView.setTextColor(areaOption.isSelected() ? context.getResources().getColor
                (R.color.content_checked) : context.getResources().getColor(R.color.content_color));
        // Divider visibility is set in both branches because a recycled row may have been the last
        // one; with 5 options only position 4 hides it.
        if (position == areaOptions.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);

        }
        // For any other host the icon is never set here and keeps the visibility from the layout
        // or from the row's earlier use.
        if (context instanceof New_ServiceShopActivity) {
            if (areaOption.getAreaId() == AppSession.getInstance().getLocationArea(context).getAreaId()) {
                holder.locationIcon.setVisibility(View.VISIBLE);
            } else {
                holder.locationIcon.setVisibility(View.GONE);
            }
        }
        if (areaOption.isSelected() && context instanceof New_ServiceShopActivity) {
            ((New_ServiceShopActivity) context).areaText.setText(areaOption.getAreaName());
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView locationIcon;
        TextView textView;
        View divider;
    }
}

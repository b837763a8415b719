/*
 * Lists OptionEntity choices as text rows with a divider between them. Enabled options are drawn
 * in the checked colour and the rest in the normal content colour. When the context is a
 * New_ServiceShopActivity, binding an enabled row also writes that option's name into the
 * activity's selected-option label. This couples binding with that label.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.common.model.OptionEntity;
import cn.renberel.app.modules.serviceshop.activity.New_ServiceShopActivity;

import java.util.List;

public class ServiceOrderSelectAdapter extends BaseAdapter {
    private List<OptionEntity> entities;
    private Context context;

    public ServiceOrderSelectAdapter(Context context, List<OptionEntity> list) {
        this.context = context;
        this.entities = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return (null != entities && entities.size() > 0) ? entities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceOrderViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ServiceOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_service_order_select_item, null);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tvItem);
            viewHolder.divider = convertView.findViewById(R.id.line_h);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ServiceOrderViewHolder) convertView.getTag();
        }
        OptionEntity option = entities.get(position);
        viewHolder.nameText.setText(option.getName());
        viewHolder.nameText.setTextColor(option.isEnabled() ? this.context.getResources()
                .getColor(R.color.content_checked) : context.getResources()
                .getColor(R.color.content_color));

        // This runs on every bind of an enabled row, so the label ends up with the name of
        // whichever enabled row was bound last.
        if(option.isEnabled() && context instanceof New_ServiceShopActivity){
            ((New_ServiceShopActivity)context).tvSelectedOption.setText(option.getName());
        }

        // The last row hides its divider. The other branch is needed because a recycled view may
        // have been the last row before.
        if(position == entities.size() -1){
            viewHolder.divider.setVisibility(View.GONE);
        }else{
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ServiceOrderViewHolder{
        private TextView nameText;
        private View divider;
    }
}

/*
 * Feeds rows for a list of ItemEntity to the product table inside ExpandableOrderAdapter's child
 * rows. Each row shows the text from getImageSrc and a quantity-style suffix built from
 * getDeliveryType. Views are inflated once per new row and reused through a holder in the tag.
 */
package cn.renberel.app.modules.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.home.model.ItemEntity;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int layoutRes;
    private List<ItemEntity> items;

    public OrderItemAdapter(Context context, int layoutRes, List<ItemEntity> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemHolder holder;
        if (view == null) {
            view = inflater.inflate(layoutRes, null);
            holder = new ItemHolder();
            holder.itemContainer = (RelativeLayout) view.findViewById(R.id.rlItem);
            holder.itemNameText = (TextView) view.findViewById(R.id.tvItemName);
            holder.itemNumText = (TextView) view.findViewById(R.id.tvItemNum);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        ItemEntity entity = items.get(i);
        // The name field is filled from getImageSrc, as the code stands.
        holder.itemNameText.setText(entity.getImageSrc());
        // The value is appended after " x "; for example, a delivery type of 2 shows " x 2".
        holder.itemNumText.setText(" x "+entity.getDeliveryType());
        return view;
    }

    /**
     * Caches the views of one item row; it is stored as the row's tag.
     */
    static class ItemHolder {
        RelativeLayout itemContainer;
        TextView itemNameText, itemNumText;
    }

}

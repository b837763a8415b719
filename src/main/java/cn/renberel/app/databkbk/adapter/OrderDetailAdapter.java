/*
 * Shows order images plus add tiles: any element equal to "ADD" becomes an add tile, and every
 * other element is treated as an image source for Glide. getItemViewType picks the type and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder binds only image rows.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.renberel.app.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter {
    private Activity activity;
    List<String> items;

    public OrderDetailAdapter(List<String> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // "ADD" maps to type 101 and anything else to 102. A null element throws here, before any
        // view is created.
        if (items.get(position).equals("ADD")) {
            return 101;
        } else {
            return 102;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            // The add tile needs no binding, so an anonymous holder is enough.
            // RecyclerView.ViewHolder is abstract, which is why the empty body is required.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.apply_iamge_add, parent, false)) {
            };
        } else {
            return new OrderDetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.a_activity_orderdetail_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item so add tiles are skipped before the cast to
        // OrderDetailViewHolder.
        if (getItemViewType(position) != 101) {
            OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) holder;
            Glide.with(activity)
                    .load(items.get(position))
                    .asBitmap()
                    .into(orderDetailViewHolder.photoView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoView;
        private final ImageView deleteView;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }
}

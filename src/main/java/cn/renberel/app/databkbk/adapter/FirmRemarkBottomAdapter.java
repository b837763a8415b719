/*
 * Inflates one firm_remark_item row for each element of an untyped list supplied by the caller.
 * The holder looks up the avatar, name, tag, position, firm name and content views, but binding
 * sets none of them. So the rows show only the layout's own content, and only the number of items
 * matters.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import java.util.List;

public class FirmRemarkBottomAdapter extends RecyclerView.Adapter {
    /**
     * Elements are never read, only counted by getItemCount.
     */
    List<Object> items;
    Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BottomRemarkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FirmRemarkBottomAdapter(List<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * viewType is ignored, and all rows use the same layout.
     */
    public BottomRemarkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.firm_remark_item, parent, false);
        return new BottomRemarkViewHolder(view);
    }



    public void bindItemViewHolder(BottomRemarkViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views found by id in the remark layout. Each field stays null if its id is missing
     * from the layout.
     */
    class BottomRemarkViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView iconView;
        private TextView nameView;
        private TextView tagView;
        private TextView positionView;
        private TextView  firmNameView;
        private TextView contentView;

        public BottomRemarkViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.riv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            tagView = itemView.findViewById(R.id.tag);
            positionView = itemView.findViewById(R.id.tv_position);
            firmNameView = itemView.findViewById(R.id.tv_firm_name);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}

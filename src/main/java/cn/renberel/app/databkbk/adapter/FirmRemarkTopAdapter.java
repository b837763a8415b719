/*
 * Shows remarks as rows using the same firm_remark_item layout as the bottom remark adapter. Each
 * row is filled from one RemarkOnListBean.BodyBean in the caller's list. The avatar is loaded
 * through ImageLoader2 with the activity as context, and name, relation tag, title and content go
 * into text views. The firm name view is looked up but left as the layout defines it.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.databkbk.bean.RemarkOnListBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import java.util.List;

public class FirmRemarkTopAdapter extends RecyclerView.Adapter {
    private List<RemarkOnListBean.BodyBean> items;
    /**
     * Used both as the inflater context and as the image loader's context.
     */
    private Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TopRemarkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FirmRemarkTopAdapter(List<RemarkOnListBean.BodyBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public TopRemarkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.firm_remark_item, parent, false);
        return new TopRemarkViewHolder(view);
    }



    public void bindItemViewHolder(TopRemarkViewHolder holder, int position) {
        RemarkOnListBean.BodyBean bean = items.get(position);
        // Loads the bean's head image into the round avatar view. The loading itself is left to
        // ImageLoader2.
        ImageLoader2.loadImage(holder.iconView, bean.getHeadImg(), activity);
        holder.nameView.setText(bean.getUserName());
        // The tag view shows the relation type, and the position view shows the bean's title.
        holder.tagView.setText(bean.getRelationType());
        holder.positionView.setText(bean.getTitle());
        holder.contentView.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Resolves the row's views once, so binding does no further lookups.
     */
    class TopRemarkViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView iconView;
        private TextView nameView;
        private TextView tagView;
        private TextView positionView;
        private TextView  firmNameView;
        private TextView contentView;

        public TopRemarkViewHolder(View itemView) {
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

/*
 * Lists product or company names for picking one and reports the tapped text through
 * ProductSelectListener. The adapter owns its own list: setItems and replaceItems copy the given
 * elements into it and call notifyDataSetChanged, and clearItems empties it. The useName flag, set
 * only by setItems, decides for every row whether it shows the bean's name or its company name.
 * Binding writes that text into the row and attaches a click handler when a listener was given.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.ReleaseProductSelectBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品选择列表适配器
 */
public class ReleaseProductSelectAdapter extends RecyclerView.Adapter<ReleaseProductSelectAdapter
        .ReleaseProductSelectViewHolder> {
    /**
     * Owned by the adapter and filled by copying, so later changes to the caller's list do not
     * reach it.
     */
    private List<ReleaseProductSelectBean.BodyBean> items = new ArrayList<>();
    private boolean useName;
    private ProductSelectListener listener;

    public ReleaseProductSelectAdapter(ProductSelectListener listener) {
        this.listener = listener;

    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * useName picks getName (true) or getCompanyName (false) for every row; replaceItems keeps
     * whatever flag the last setItems set.
     */
    public void setItems(List<ReleaseProductSelectBean.BodyBean> items, boolean useName) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        this.useName = useName;
    }

    public void replaceItems(List<ReleaseProductSelectBean.BodyBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ReleaseProductSelectAdapter.ReleaseProductSelectViewHolder onCreateViewHolder(ViewGroup
                                                                                                 parent,
                                                                                         int
                                                                                                 viewType) {
        return new ReleaseProductSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                .layout.release_select_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReleaseProductSelectViewHolder holder, int position) {
        // A null name or company name passed to setText shows an empty row.
        String str = useName ? items.get(position).getName() : items.get(position).getCompanyName();
        holder.nameView.setText(str);
        if (listener != null) {
            // Each bind sets a new click listener, replacing the one left from the holder's
            // previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The callback gets the row's displayed text with surrounding whitespace
                    // trimmed, not the bean itself.
                    listener.onClick(holder.nameView.getText().toString().trim());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ReleaseProductSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ReleaseProductSelectViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Receives the trimmed text of the tapped row.
     */
    public interface ProductSelectListener {
        void onClick(String str);
    }

}

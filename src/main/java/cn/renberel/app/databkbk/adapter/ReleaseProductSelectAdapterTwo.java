/*
 * Lists selectable items like ReleaseProductSelectAdapter, but the click callback also gets the
 * tapped row's bean. setItems and replaceItems copy the given elements into the adapter's own list
 * and call notifyDataSetChanged, and clearItems empties it. Binding fills the row text according
 * to useName and attaches a click handler that records the tapped bean in selectedBean before
 * passing the trimmed text and that bean to the listener.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.ReleaseProductSelectBeanTwo;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ReleaseProductSelectAdapterTwo extends RecyclerView.Adapter<ReleaseProductSelectAdapterTwo.ReleaseProductSelectViewHolder> {
    private List<ReleaseProductSelectBeanTwo.BodyBean> items = new ArrayList<>();
    private boolean useName;
    private ProductSelectWithBeanListener listener;
    /**
     * Written on every bind with the bean just bound, and on every click with the tapped row's
     * bean.
     */
    private ReleaseProductSelectBeanTwo.BodyBean selectedBean;

    public ReleaseProductSelectAdapterTwo(ProductSelectWithBeanListener listener) {
        this.listener = listener;

    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * useName chooses whether rows show the bean's name; replaceItems keeps the flag set here
     * last.
     */
    public void setItems(List<ReleaseProductSelectBeanTwo.BodyBean> items, boolean useName) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        this.useName = useName;
    }

    public void replaceItems(List<ReleaseProductSelectBeanTwo.BodyBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ReleaseProductSelectAdapterTwo.ReleaseProductSelectViewHolder onCreateViewHolder(ViewGroup
                                                                                                    parent,
                                                                                            int
                                                                                                    viewType) {
        return new ReleaseProductSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                .layout.release_select_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReleaseProductSelectViewHolder holder, int position) {
        // When useName is false, str stays "", so the row text is empty and a click reports ""
        // together with the bean.
        String str = "";
        if (useName) {
            str = items.get(position).getName();
            selectedBean = items.get(position);
        } else {
            selectedBean = items.get(position);
        }
        // bean of this row, so a click reports its own item
        final ReleaseProductSelectBeanTwo.BodyBean bean = items.get(position);
        // The holder's text is always reset, so a recycled row never keeps text from its previous
        // item.
        holder.nameView.setText(str);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The field is set to this row's own bean, captured at bind time, before the
                    // listener runs, so the listener can read the tapped bean through either
                    // argument.
                    selectedBean = bean;
                    listener.onClick(holder.nameView.getText().toString().trim(), selectedBean);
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
     * Receives the trimmed row text and the bean bound to the tapped row.
     */
    public interface ProductSelectWithBeanListener {
        void onClick(String str, ReleaseProductSelectBeanTwo.BodyBean bodyBean);
    }

}

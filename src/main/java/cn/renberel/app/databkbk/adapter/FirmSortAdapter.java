/*
 * Lists sort options by name and marks the one whose name matches the text already in a
 * caller-supplied TextView. That TextView acts as the shared record of the current choice. The
 * adapter only reads it, so the caller must update it and rebind to move the mark. A tap passes
 * the chosen option to an optional OnSortSelectedListener.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.FirmListSortBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FirmSortAdapter extends RecyclerView.Adapter {
    private List<FirmListSortBean.BodyBean> items;
    /**
     * Read on every bind as the currently chosen option. It also supplies the Resources used for
     * the colors.
     */
    private TextView currentTextView;
    private OnSortSelectedListener listener;

    public FirmSortAdapter(List<FirmListSortBean.BodyBean> items, TextView currentTextView) {
        this.items = items;
        this.currentTextView = currentTextView;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((FirmSortViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public FirmSortViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_firm_layout_item, parent, false);

        return new FirmSortViewHolder(view);
    }

    public void bindItemViewHolder(FirmSortViewHolder holder, final int position) {
        final FirmListSortBean.BodyBean bean = items.get(position);
        holder.nameView.setText(bean.getName());

        // Matches by exact name. The matching row gets the main text color and fake bold, and
        // every other row gets the secondary color. Both branches set both properties, so a
        // recycled row never keeps the style of an earlier option.
        if (currentTextView.getText().toString().equals(bean.getName())) {
            holder.nameView.setTextColor(currentTextView.getResources().getColor(R.color.text_zhengwen_color));
            holder.nameView.getPaint().setFakeBoldText(true);  //可以加粗效果
        } else {
            holder.nameView.setTextColor(currentTextView.getResources().getColor(R.color.text_shuoming_color));
            holder.nameView.getPaint().setFakeBoldText(false);
        }

        //点击事件绑定
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   NBSEventTraceEngine.onClickEventEnter(view, this);
                                                   // Taps that happen while no listener is set are
                                                   // ignored.
                                                   if (listener != null) {
                                                       // Uses the position captured when the row was bound,
                                                       // so it relies on the list not changing between bind
                                                       // and tap.
                                                       listener.onSortSelected(items.get(position));
                                                   }
                                                   NBSEventTraceEngine.onClickEventExit();
                                               }
                                           }
        );


    }




    public class FirmSortViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public FirmSortViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_text);

        }
    }

    public interface OnSortSelectedListener {
        void onSortSelected(FirmListSortBean.BodyBean item);
    }

    /**
     * May be called at any time, and it replaces any earlier listener.
     */
    public void setListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }
}

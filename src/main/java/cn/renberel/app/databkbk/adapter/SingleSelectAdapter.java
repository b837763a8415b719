/*
 * Shows a list of names where at most one row is marked as chosen. The chosen row gets a visible
 * check icon and the highlight text colour, and the other rows get a hidden icon and the body text
 * colour. The only shared state is selectedPosition, which the constructor sets from defaultName
 * and row clicks then toggle. Each click rewrites it and calls notifyDataSetChanged so every
 * visible row rebinds against the new value. Callers can read items and selectedPosition directly,
 * where -1 means nothing is chosen.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppContext;
import cn.renberel.app.databkbk.bean.IDAndNameBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 描述：单选列表
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.SingleSelectViewHolder> {


    //列表数据
    public List<IDAndNameBean> items;

    private String defaultName;

    //选中的position
    public int selectedPosition = -1;

    public SingleSelectAdapter(List<IDAndNameBean> items, String defaultName) {
        this.items=items;
        this.defaultName = defaultName;
        //默认选中与defaultName同名的条目
        for (int i = 0; i < items.size(); i++) {
            // Names are matched with exact equals. If several items match, the last index wins; if
            // none match, selectedPosition stays -1.
            if (items.get(i).name.equals(defaultName)){
                selectedPosition = i;
            }
        }
    }

    /**
     * Looks up the three row views once per inflated row, so binding never searches the layout
     * again.
     */
    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView checkIcon;

        View containerView;

        public SingleSelectViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.id_item_list_title);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_nice);
            // Clicks are attached to this view in onBindViewHolder, not to itemView.
            containerView = itemView.findViewById(R.id.ll_bakgrd);
        }
    }

    @Override
    public SingleSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_select_item, viewGroup, false);
        SingleSelectViewHolder viewHolder = new SingleSelectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SingleSelectViewHolder holder, final int position) {
        final String name = items.get(position).name;
        holder.titleView.setText(name);
        // Both branches set the icon and the colour because holders are reused; otherwise a
        // recycled row could keep another row's check mark.
        if (selectedPosition == position) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(AppContext.getContext().getColor(R.color.qiye_leixin));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
            // whether or not it is checked.
            holder.checkIcon.setVisibility(View.INVISIBLE);
            holder.titleView.setTextColor(AppContext.getContext().getColor(R.color.text_zhengwen_color));
        }

        // The listener captures the position at bind time; each click ends in a full rebind, so
        // every row then gets a fresh listener.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the chosen row clears the choice and tapping any other row moves it. For
                // example, with 2 selected, tap 5 gives 5, and tapping 5 again gives -1.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                // A full refresh is used because two rows change: the old choice loses its mark
                // and the new one gains it.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

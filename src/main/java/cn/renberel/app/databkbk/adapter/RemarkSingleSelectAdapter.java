/*
 * Shows a list of remark strings where at most one can be selected, and marks the selected row
 * with a different background, a visible icon and the theme text color. The constructor preselects
 * the row whose text equals inventStatus. A click toggles that row's selection and rebinds the
 * whole list. getSelected returns the chosen string, or "" when nothing is selected.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 备注单选适配器
 */

public class RemarkSingleSelectAdapter extends RecyclerView.Adapter<RemarkSingleSelectAdapter.SingleSelectViewHolder>{

    /**
     * Public and kept by reference; the constructor stores the caller's list without copying it.
     */
    public List<String> items;
    private Activity activity;
    /**
     * -1 means no row is selected; any other value is an index into items.
     */
    public int selectedPosition = -1;

    public RemarkSingleSelectAdapter(List<String> items, Activity activity, String inventStatus) {
        this.items = items;
        this.activity = activity;
        // The loop scans the whole list, so if inventStatus occurs more than once the last match
        // wins. A null or unmatched inventStatus leaves -1, since equals(null) is false.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(inventStatus)) {
                selectedPosition = i;
            }
        }
    }

    /**
     * Returns "" instead of null when nothing is selected, so callers always get a string.
     */
    public String getSelected() {
        if (selectedPosition == -1) {
            return "";
        } else {
            return items.get(selectedPosition);
        }
    }

    @Override
    public SingleSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_select_item, parent, false);
        return new SingleSelectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleSelectViewHolder holder, final int position) {
        final String text = items.get(position);
        // Both branches set background, icon and color, because recycled holders keep the styling
        // of their previous item.
        if (selectedPosition == position) {
            //选中
            holder.rootLayout.setBackgroundResource(R.drawable.shape_main_product_top);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.textView.setTextColor(activity.getResources().getColor(R.color.theme_color));
        } else{
            //未选中
            holder.rootLayout.setBackgroundResource(R.drawable.shape_main_product_bottom);
            holder.iconView.setVisibility(View.GONE);
            holder.textView.setTextColor(activity.getResources().getColor(R.color.text_zhengwen_color));
        }
        holder.textView.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the selected row clears the selection; tapping any other row moves it
                // there. Example: with row 2 selected, tapping 2 sets -1 and tapping 4 sets 4.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                // Every row is rebound so the previously selected row loses its highlight as well
                // as the tapped row gaining it.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private TextView textView;
        private ImageView iconView;

        public SingleSelectViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}

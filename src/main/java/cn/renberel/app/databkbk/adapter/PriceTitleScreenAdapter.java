/*
 * Shows filter titles for the price index screen. A title whose bean flag is set gets a mark, a
 * top-connection background and theme-colored text. The adapter never changes those flags itself:
 * a tap passes the position and content name to the listener, then redraws all rows. The new look
 * therefore depends on what the listener changed in the shared list. setListener must be called
 * before the first tap.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.databkbk.bean.foundbean.FoundSelectBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class PriceTitleScreenAdapter extends RecyclerView.Adapter<PriceTitleScreenAdapter.ScreenViewHolder> {
    private List<FoundSelectBean> items;
    private Activity activity;
    private ScreenItemClickListener listener;

    /**
     * A PriceIndexActivity is required but stored as a plain Activity, used only for color
     * lookups.
     */
    public PriceTitleScreenAdapter(PriceIndexActivity activity, List<FoundSelectBean> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public PriceTitleScreenAdapter.ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_price_title_groupfour, parent, false);
        return new ScreenViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PriceTitleScreenAdapter.ScreenViewHolder holder, final int position) {
        // Read at bind time. The click handler uses these captured values, which are refreshed
        // whenever the row is rebound.
        final String contentName = items.get(position).getContentName();
        final boolean isSeleact = items.get(position).getIsSeleact();
        holder.name.setText(contentName);
        // The mark, background and text color are set in both branches so a recycled view shows
        // only this row's state.
        if (isSeleact) {
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.d_shape_main_connection_top_new);
            holder.name.setTextColor(activity.getResources().getColor(R.color.theme_color));
        } else {
            holder.selectedMark.setVisibility(View.GONE);
            holder.background.setBackgroundResource(R.drawable.shape_main_product_bottom);
            holder.name.setTextColor(activity.getResources().getColor(R.color.color_999999));
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The content name is passed as the second argument, the one the interface calls
                // id.
                listener.onItemClick(position,contentName);
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ScreenItemClickListener listener) {
        this.listener = listener;
    }

    class ScreenViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout background;
        private RelativeLayout container;
        private TextView name;
        private ImageView selectedMark;

        public ScreenViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_conne_one);
            background = (LinearLayout) itemView.findViewById(R.id.ll_conne_nomlor1);
            name = (TextView) itemView.findViewById(R.id.tv_text_cont);
            selectedMark = (ImageView) itemView.findViewById(R.id.iv_main_product_icon);
        }
    }

    public interface ScreenItemClickListener {
        void onItemClick(int position, String id);
    }
}

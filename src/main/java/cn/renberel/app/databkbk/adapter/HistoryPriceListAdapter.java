/*
 * Shows a list of dated historical prices, one row per bean, each with a price and a change range.
 * The row's look depends on the bean's change code: the range text is coloured for a rise or a
 * fall, or swapped for a flat-line view when there is no change. The last row hides its divider.
 * Rows whose topic id is positive show an icon button that opens the topic page for that id.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.databkbk.bean.HistoryPriceListBean;

import java.util.List;

public class HistoryPriceListAdapter extends RecyclerView.Adapter{

    /**
     * Kept by reference, so getItemCount and bindItem read the caller's current list; changes to
     * it show only after the caller notifies the adapter.
     */
    private List<HistoryPriceListBean.BodyBean> items;
    private Activity activity;
    public HistoryPriceListAdapter(List<HistoryPriceListBean.BodyBean> items, Activity activity){
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((PriceViewHolder)viewHolder,i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates with the activity's inflater and attachToRoot false, so RecyclerView decides when
     * the row joins the parent.
     */
    public PriceViewHolder inflateViewHolder(ViewGroup parent,int position){
        View view = LayoutInflater.from(activity).inflate(R.layout.history_price_list_item,parent,false);
        return new PriceViewHolder(view);
    }

    public void bindItem(PriceViewHolder viewHolder, int position){
        HistoryPriceListBean.BodyBean item = items.get(position);
        viewHolder.dateView.setText(item.getPublishDate());
        viewHolder.priceView.setText(item.getPrice());
        viewHolder.rangeView.setText(item.getChangeRange());
        int change = item.getChange();
        //0：持平；1：上升；-1：下降
        viewHolder.rangeView.setVisibility(View.VISIBLE);
        viewHolder.rangeLine.setVisibility(View.GONE);
        // Change 1 gives red text and -1 gives green. For 0 the range text is hidden and the flat
        // line is shown instead. Any other code keeps the default visibility but leaves the text
        // colour from whatever the holder last showed.
        switch (change){
            case 1:
                viewHolder.rangeView.setTextColor(Color.parseColor("#C51200"));
                break;
            case -1:
                viewHolder.rangeView.setTextColor(Color.parseColor("#03D727"));
                break;
            case 0:
                viewHolder.rangeView.setTextColor(Color.parseColor("#999999"));
                viewHolder.rangeView.setVisibility(View.GONE);
                viewHolder.rangeLine.setVisibility(View.VISIBLE);
                break;
        }
        // Only the final row drops its divider; with 5 items, position 4 is GONE and positions 0
        // to 3 are VISIBLE.
        if(position == items.size()-1){
            viewHolder.dividerLine.setVisibility(View.GONE);
        }else{
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }
        // The listener captures this row's item, so a click starts the detail activity with that
        // item's topic id as the "entityId" extra.
        if(item.getTopicId() > 0){
            viewHolder.iconButtonLayout.setVisibility(View.VISIBLE);
            viewHolder.iconButtonLayout.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    Intent intent = new Intent(activity, TopiceDetailPagesWebActivity.class);
                    intent.putExtra("entityId",item.getTopicId());
                    activity.startActivity(intent);
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the button's space, so rows with and without a
            // topic keep the same layout.
            viewHolder.iconButtonLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Looks up the six child views once per inflated row, so binds only set their state.
     */
    class PriceViewHolder extends RecyclerView.ViewHolder{

        private TextView dateView;
        private TextView priceView;
        private TextView rangeView;
        private LinearLayout iconButtonLayout;
        private View rangeLine;
        private View dividerLine;


        public PriceViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            priceView = itemView.findViewById(R.id.tv_price);
            rangeView = itemView.findViewById(R.id.tv_range);
            iconButtonLayout = itemView.findViewById(R.id.ll_icon_btn);
            rangeLine = itemView.findViewById(R.id.v_range);
            dividerLine = itemView.findViewById(R.id.v_line);

        }
    }


}

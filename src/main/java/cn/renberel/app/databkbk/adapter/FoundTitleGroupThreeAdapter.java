/*
 * Shows the third-level menu of the search screen. Each row displays an ActivitySelectBean's
 * content name and is drawn in one of two styles from its selection flag. A selected row gets the
 * indicator icon, the highlighted background and the theme text color. An unselected row hides the
 * indicator and uses the plain background with gray text. A click passes the position and title to
 * the listener, then rebinds all rows. The adapter leaves the flags unchanged, so any change in
 * highlighting comes from the listener updating the shared list.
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
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivity;
import cn.renberel.app.databkbk.bean.foundbean.ActivitySelectBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 查找界面的三级菜单
 */

public class FoundTitleGroupThreeAdapter extends RecyclerView.Adapter<FoundTitleGroupThreeAdapter.GroupThreeViewHolder> {
    
    private Activity activity;
    
    private List<ActivitySelectBean> items;
    
    private OnGroupTitleSelectListener listener;
    
    /**
     * Must be set before the user can tap a row, because the click handler calls the listener
     * without checking for null.
     */
    public void setOnTitleSelectListener(OnGroupTitleSelectListener listener)
    {
        this.listener = listener;
    }
    
    public FoundTitleGroupThreeAdapter(List<ActivitySelectBean> items, FoundActivity activity) {
        this.items = items;
        this.activity = activity;
    }
    
    @Override
    public GroupThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_found_title_groupthree,parent,false);
    
        GroupThreeViewHolder holder = new GroupThreeViewHolder(view);
    
        return holder;
    }
    
    @Override
    public void onBindViewHolder(GroupThreeViewHolder holder, final int position) {
    
        final String title = items.get(position).getContentName();
        boolean isSeleact = items.get(position).getIsSeleact();
        holder.titleText.setText(title);
    
        // Each branch sets all three of indicator, background and text color, so a recycled row
        // drops the previous row's styling.
        if (isSeleact) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
            holder.backgroundLayout.setBackgroundResource(R.drawable.d_shape_main_connection_top_new);
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.theme_color));
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
            holder.backgroundLayout.setBackgroundResource(R.drawable.shape_main_product_bottom);
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        }
    
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
            
                // The position and title come from this bind. notifyDataSetChanged then redraws
                // every row so the styling follows whatever flags the listener changed.
                listener.onGroupTitleSelect(position, title);
            
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    
        
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public interface OnGroupTitleSelectListener
    {
        void onGroupTitleSelect(int position,String title);
    }
    
    class GroupThreeViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleText;
        
        private ImageView selectedIndicator;
        
        private RelativeLayout itemLayout;
        
        private LinearLayout backgroundLayout;
        
        
        /**
         * The casts require recyclerview_item_found_title_groupthree to contain these ids with
         * matching view types.
         */
        public GroupThreeViewHolder(View itemView) {
            super(itemView);
            
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_conne_one);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.ll_conne_nomlor1);
            titleText = (TextView) itemView.findViewById(R.id.tv_text_cont);
            selectedIndicator = (ImageView) itemView.findViewById(R.id.iv_main_product_icon);
            
        }
    }
}

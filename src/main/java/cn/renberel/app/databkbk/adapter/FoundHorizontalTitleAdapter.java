/*
 * Shows horizontal title tabs for the search screen. Each tab displays an ActivitySelectBean's
 * content name, with a divider marker when that bean reports it is selected. The first position is
 * always collapsed to zero width and hidden. A click passes the position and title to the listener
 * and then rebinds every row. The adapter never changes the selection flags itself, so the marker
 * moves only if the listener updates the beans in the shared list first.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivity;
import cn.renberel.app.databkbk.bean.foundbean.ActivitySelectBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 查找界面头部标签适配器
 */

public class FoundHorizontalTitleAdapter extends RecyclerView.Adapter<FoundHorizontalTitleAdapter.TitleViewHolder> {
    
    private Activity activity;
    
    private List<ActivitySelectBean> items;
    
    private OnTitleSelectListener listener;
    
    /**
     * Must be called before any tab can be clicked, since the click handler calls the listener
     * without a null check.
     */
    public void setOnTitleSelectListener(OnTitleSelectListener listener)
    {
        this.listener = listener;
    }
    
    public FoundHorizontalTitleAdapter(List<ActivitySelectBean> items, FoundActivity activity) {
        this.items = items;
        this.activity = activity;
    }
    
    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_found_title_horzontal,parent,false);
    
        TitleViewHolder holder = new TitleViewHolder(view);
    
        return holder;
    }
    
    @Override
    public void onBindViewHolder(TitleViewHolder holder, final int position) {
    
        final String title = items.get(position).getContentName();
        boolean isSeleact = items.get(position).getIsSeleact();
        holder.titleText.setText(title);
    
        if(isSeleact)
        {
            holder.divider.setVisibility(View.VISIBLE);
        }else
        {
            holder.divider.setVisibility(View.GONE);
        }
    
        // Position 0 is hidden and its width set to what dpToPx gives for 0. Every other position
        // gets back the width read from the inflated layout, because a holder recycled from
        // position 0 would otherwise stay collapsed.
        if(position == 0)
        {
            holder.itemLayout.setVisibility(View.GONE);
            holder.itemLayout.getLayoutParams().width = ScreenUtils.dpToPx(activity,0.0F);
        }else
        {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.itemLayout.getLayoutParams().width = holder.itemWidth;
        }
    
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
            
                // Runs before notifyDataSetChanged, so any selection change the listener makes to
                // the beans is already in place when rows rebind.
                listener.onTitleSelect(position, title);
            
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    
        
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    public interface OnTitleSelectListener
    {
        void onTitleSelect(int position,String title);
    }
    
    class TitleViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleText;
        
        private View divider;
        
        private RelativeLayout itemLayout;
        
        /**
         * Read once at construction, before any bind changes the layout params. It can hold a
         * pixel size or one of the negative MATCH_PARENT and WRAP_CONTENT constants.
         */
        private int itemWidth;
        
        public TitleViewHolder(View itemView) {
            super(itemView);
            
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item_found_titile);
            itemWidth = itemLayout.getLayoutParams().width;
            titleText = (TextView) itemView.findViewById(R.id.tv_content);
            divider = itemView.findViewById(R.id.v_lin);
            
        }
    }
}

/*
 * Lists category names from AttentionComplementbean bodies, one row each, with a divider under
 * every row except the last. Tapping a row sends that row's category name to the registered
 * listener. If no listener is registered, the tap only runs the tracing enter and exit calls.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.AttentionComplementbean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.CategoryViewHolder> {
    
    private List<AttentionComplementbean.BodyBean> items;
    
    private OnCategorySelectListener listener;
    
    public GuideAdapter(List<AttentionComplementbean.BodyBean> items) {
        this.items = items;
    }
    
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.release_select_layout,parent,false);
        return new CategoryViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        
        holder.categoryText.setText(items.get(position).getCategoryName());
    
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if(listener!= null)
                {
                    // The name is read again from the list at click time, using the position
                    // captured when the row was bound.
                    listener.onCategorySelect(items.get(position).getCategoryName());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        
        // Only the last row hides its divider. With three items, position 2 hides it and positions
        // 0 and 1 show it. Both branches set visibility because recycled holders keep earlier
        // state.
        if(position == items.size() - 1)
        {
            holder.divider.setVisibility(View.GONE);
        }else
        {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Optional. Taps are ignored until a listener is set, and setting null turns them off again.
     */
    public void setOnCategorySelectListener(OnCategorySelectListener listener)
    {
        this.listener = listener;
    }
    
    
    class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public TextView categoryText;
        
        public View divider;
        
        public CategoryViewHolder(View itemView) {
            super(itemView);
            
            categoryText = (TextView) itemView.findViewById(R.id.tv);
            divider = itemView.findViewById(R.id.v_line);
        }
    }
    
    public interface OnCategorySelectListener
    {
        void onCategorySelect(String category);
    }
    
}

/*
 * Shows a multi-select list of guide-attention items. Each row has a name, an icon and a selected
 * state. Selection is kept as a list of item names, not positions. Tapping a row adds or removes
 * its name, reports the new count to an optional listener and redraws every row from that list.
 * The showImages flag is fixed at construction and chooses between loading each item's image and
 * always using the default header icon. Callers read the final choice through getSelectedNames.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.databkbk.bean.GuideAttemtionBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导关注的多选适配器
 */
public class GuideAttentionMultipleSelectAdapter extends RecyclerView.Adapter<GuideAttentionMultipleSelectAdapter.GuideAttentionMultipleSelectViewHolder> {
    
    private List<GuideAttemtionBean.BodyBean> items;
    
    private Activity activity;
    
    private boolean showImages;
    
    /**
     * Keyed by name, so two items with the same name select and deselect together. A name is added
     * only when it is absent, so it never appears twice.
     */
    private List<String> selectedNames = new ArrayList<>();
    
    private OnSelectionCountChangeListener selectionListener;
    
    public GuideAttentionMultipleSelectAdapter(List<GuideAttemtionBean.BodyBean> items, Activity activity, boolean showImages) {
        this.items = items;
        this.activity = activity;
        this.showImages = showImages;
    }
    
    /**
     * Returns the live internal list, so the caller sees later taps, and edits made by the caller
     * change which rows bind as selected.
     */
    public List<String> getSelectedNames() {
        return selectedNames;
    }
    
    @Override
    public GuideAttentionMultipleSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.guide_attention_item,parent,false);
        return new GuideAttentionMultipleSelectViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(GuideAttentionMultipleSelectViewHolder holder, int position) {
    
        final GuideAttemtionBean.BodyBean item = items.get(position);
    
        holder.nameText.setText(item.getName());
    
        // A row counts as selected when its name is in the list. The check runs on every bind, and
        // the unselected branch resets both background and icon for recycled rows.
        if(selectedNames.contains(item.getName()))
        {
            holder.rootLayout.setBackgroundResource(R.drawable.attention_item_select_bg_shape);
            holder.selectIcon.setVisibility(View.VISIBLE);
        }else
        {
            // The color is in ARGB form with an alpha of 0x19 (25 of 255), so the background is
            // mostly transparent white.
            holder.rootLayout.setBackgroundColor(Color.parseColor("#19ffffff"));
            holder.selectIcon.setVisibility(View.GONE);
        }
    
        if(showImages)
        {
            // Passes the item's image and R.mipmap.header_icon to ImageLoader2. When images are
            // off, the default icon is set directly.
            ImageLoader2.loadImage(holder.iconView,item.getImage(),activity,R.mipmap.header_icon);
        }else
        {
            holder.iconView.setImageResource(R.mipmap.header_icon);
        }
    
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                
                // Toggles membership. For example, with ["A"] selected, tapping "B" gives
                // ["A","B"] and a count of 2, and tapping "A" next gives ["B"] and a count of 1.
                if(selectedNames.contains(item.getName()))
                {
                    selectedNames.remove(item.getName());
                }else {
                    selectedNames.add(item.getName());
                }
    
                if(selectionListener!=null)
                {
                    selectionListener.onSelectionCountChange(selectedNames.size());
                }
                
                // A full refresh, not a single-row update, because other rows with the same name
                // change state as well.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Optional. When it is null, taps still toggle selection but no count is reported.
     */
    public void setOnSelectionCountChangeListener(OnSelectionCountChangeListener listener) {
        this.selectionListener = listener;
    }
    
    public class GuideAttentionMultipleSelectViewHolder extends RecyclerView.ViewHolder {
        
        private TextView nameText;
        
        private ImageView iconView;
    
        private ImageView selectIcon;
        
        private RelativeLayout rootLayout;
        
        public GuideAttentionMultipleSelectViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }
    
    public interface OnSelectionCountChangeListener {
        void onSelectionCountChange(int count);
    }
}

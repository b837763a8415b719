/*
 * Binds recommended companies into RecyclerView rows, each showing a name, an optional icon, a
 * wrapping row of tag labels built from comma-separated type and category strings, a main-business
 * line, an address and a distance. onCreateViewHolder inflates one row layout, and the holder
 * looks up its child views once. onBindViewHolder then fills those views for each position from
 * the list given to the constructor. Each row has two click targets. The navigation area records
 * an event and opens GaoDeMapActivity with the item's name, address and coordinates. The rest of
 * the row records another event and opens NewDetailPageActivity with the item's id.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.bean.foundbean.TopHotListBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 查找详情中推荐企业列表的适配器
 */

public class FoundDetailRecommendAdapter extends RecyclerView.Adapter<FoundDetailRecommendAdapter.RecommendViewHolder> {
    
    /**
     * Held by reference, so the caller's later edits to this list show up once the adapter is
     * notified.
     */
    private List<TopHotListBean.BodyBean> items;
    private Activity activity;
    
    private final int itemWidth;
    
    public FoundDetailRecommendAdapter(List<TopHotListBean.BodyBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Screen width in pixels minus what ScreenUtils.dp2px returns for 100dp. For example, on a
        // 1080px screen where that call returns 300, the value is 780.
        itemWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 100.0F);
    }
    
    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView, which does it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.firm_list_item_layout, parent, false);
        RecommendViewHolder viewHolder = new RecommendViewHolder(view);
        
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
    
        // Declared final so the two anonymous click listeners below can capture this row's item.
        final TopHotListBean.BodyBean item = items.get(position);
    
        // The icon is shown only for a positive company id, and zero or negative hides it. Both
        // branches set visibility because a recycled holder keeps whatever the previous row left.
        if (item.getCompanyId() > 0) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        
        holder.nameText.setText(item.getName());
    
        // Both the name view and the row's firm layout are asked to lay out again after the name
        // text changes.
        holder.nameText.requestLayout();
        holder.firmLayout.requestLayout();
    
        String baseSecondCategory = item.getBaseSecondCategory();
    
        // getType() and getBaseSecondCategory() must not return null, since split is called on
        // them directly.
        String[] split = item.getType().split(",");
    
        // Clears tags added when this holder was bound to an earlier row; without this, labels
        // would pile up as rows are recycled.
        holder.tagContainer.removeAllViews();
    
        for (int i = 0; i < split.length; i++) {
        
            String str = split[i];
        
            // Empty pieces are skipped. For example, ",a" splits into "" and "a", and only "a"
            // gets a label.
            if (!TextUtils.isEmpty(str)) {
            
                TextView textview = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.firm_list_type_textview, holder.tagContainer, false);
                // Only the first character of each type is shown, so "ABC,DEF" yields the labels
                // "A" and "D". The isEmpty check above keeps substring(0, 1) within range.
                String substring = str.substring(0, 1);
                textview.setText(substring);
                holder.tagContainer.addView(textview);
            }
        }
        // Category tags use their full text and a different label layout, and they are appended
        // after the type labels, so types always come first in the container.
        String[] split1 = baseSecondCategory.split(",");
        for (int i = 0; i < split1.length; i++) {
            String str = split1[i];
        
            if (!TextUtils.isEmpty(str)) {
            
                TextView textview = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.firm_list_tag_textview, holder.tagContainer, false);
                textview.setText(str);
                holder.tagContainer.addView(textview);
            }
        }
    
        String mainLines = item.getMainLines();
        holder.mainLineText.setText(mainLines);
    
        // A null or empty main line collapses the view, so it takes no space.
        if(TextUtils.isEmpty(mainLines))
        {
            holder.mainLineText.setVisibility(View.GONE);
        }
        else
        {
            holder.mainLineText.setVisibility(View.VISIBLE);
        }
    
        // When city and district are equal, the district is left out so the name is not repeated.
        // For example, city "X", district "X" and address "Road 1" give "XRoad 1".
        // TextUtils.equals also counts two nulls as equal.
        if(TextUtils.equals(item.getCityName(),item.getDistrictName()))
        {
            holder.addressText.setText(item.getCityName()+ item.getAddress());
        }else
        {
            holder.addressText.setText(item.getCityName()+ item.getDistrictName()+ item.getAddress());
        }
    
        holder.navigationText.setText(item.getDistance());
    
        // The listener is replaced on every bind, so the captured item always matches the position
        // currently shown.
        holder.navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ShareUtils.recordEvent(activity, "company_list_navigation");
                String address = item.getAddress();
                String shopName = item.getName();
                double newlng =item.getGdlongitude();
                double newlat =item.getGdlatitude();
                double gdlongitude=item.getGdlongitude();
                double gdlatitude=item.getGdlatitude();
    
                // Both the Lng/Lat and the GdLng/GdLat extras carry the same pair, getGdlongitude
                // and getGdlatitude, together with the fixed extras serviceId 1 and
                // isfromServiceDitail true.
                Intent intent = new Intent(activity, GaoDeMapActivity.class);
                intent.putExtra("serviceId",1);
                intent.putExtra("Lng", newlng);
                intent.putExtra("Lat", newlat);
                intent.putExtra("GdLng", gdlongitude);
                intent.putExtra("GdLat", gdlatitude);
                intent.putExtra("ShopName", shopName);
                intent.putExtra("address", address);
                intent.putExtra("isfromServiceDitail",true);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    
        // The detail screen receives getId(), not getCompanyId(), under the key "enterpriseId".
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ShareUtils.recordEvent(activity, "home_page_ansou_recommend");
                int id = item.getId();
                Intent intent = new Intent(activity, NewDetailPageActivity.class);
                intent.putExtra("enterpriseId",id);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    
    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return items.size();
    }
    
    /**
     * The casts here require that firm_list_item_layout contain these ids with matching view
     * types, or construction throws ClassCastException.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        
        private ImageView iconView;
        
        private TextView nameText;
        
        private AutoSwitchLineViewGroup tagContainer;
        
        private TextView mainLineText;
        
        private RelativeLayout rootLayout;
        
        private TextView navigationText;
        
        private LinearLayout navigationLayout;
        
        private LinearLayout firmLayout;
        
        private TextView addressText;
        
        private View divider;
        
        public RecommendViewHolder(View itemView) {
            super(itemView);
            
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            nameText = (TextView) itemView.findViewById(R.id.tv_firm_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            tagContainer = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_type);
            mainLineText = (TextView) itemView.findViewById(R.id.tv_main_line_text);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            firmLayout = (LinearLayout) itemView.findViewById(R.id.ll_firm_root);
            navigationLayout = (LinearLayout) itemView.findViewById(R.id.ll_navigation);
            navigationText = (TextView) itemView.findViewById(R.id.tv_navigation_text);
            divider = itemView.findViewById(R.id.v_line);
        }
    }
}

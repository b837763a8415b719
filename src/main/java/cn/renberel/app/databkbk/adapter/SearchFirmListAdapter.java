/*
 * Binds a plain list of enterprise rows from a list the caller supplies, using the same row layout
 * and view lookups as SearchAdapter but with no keyword highlighting or reordering.
 * onCreateViewHolder inflates and caches the row views, onBindViewHolder resets and fills them for
 * one entry, and getItemCount reports the list size. Each row gets a navigation click that opens
 * GaoDeMapActivity with the entry's coordinates and a row click that opens NewDetailPageActivity
 * with its id.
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
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SearchFirmListAdapter extends RecyclerView.Adapter<SearchFirmListAdapter.SearchViewHolder> {

    /**
     * Inflates the tag views and starts activities from the click handlers.
     */
    private Activity activity;
    /**
     * The constructor stores the caller's list reference, which every bind and count then reads.
     */
    private List<TuiqyBean.BodyBean> items;

    public SearchFirmListAdapter(Activity activity, List<TuiqyBean.BodyBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.firm_list_item_layout, parent, false);
        return  new SearchViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final TuiqyBean.BodyBean  body = items.get(position);
        // A positive company id shows the icon and any other value hides it, which also clears the
        // icon a recycled row had.
        if(body.getCompanyId()>0){
            holder.icon.setVisibility(View.VISIBLE);
        }else{
            holder.icon.setVisibility(View.GONE);
        }
        holder.nameView.setText(body.getName());
        holder.nameView.requestLayout();
        holder.firmRootLayout.requestLayout();
        //获取二级品类名字
        String baseSecondCategory = body.getBaseSecondCategory();
        //获取类型
        String[] types = body.getType().split(",");
        // Type badges and category tags both go into typeLayout, so it is emptied first; otherwise
        // a recycled row would keep the previous item's tags.
        holder.typeLayout.removeAllViews();
        //添加类型
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            if (!TextUtils.isEmpty(type)) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_type_textview, holder.typeLayout, false);
                // A badge shows only the first character of each non-empty type entry; empty
                // pieces from adjacent commas are skipped.
                textView.setText(type.substring(0, 1));
                holder.typeLayout.addView(textView);
            }
        }
        String[] baseSecondCategoryStrings = baseSecondCategory.split(",");
        // Category tags follow the badges in their stored order as plain text.
        for (int i = 0; i < baseSecondCategoryStrings.length; i++) {
            String textString = baseSecondCategoryStrings[i];
            if (!TextUtils.isEmpty(textString)) {
                TextView textView1 = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, holder.typeLayout, false);
                textView1.setText(textString);
                holder.typeLayout.addView(textView1);
            }
        }
        String mainLines = body.getMainLines();
        // Text is set before the visibility check, so an empty value also clears what a recycled
        // row showed.
        holder.mainLinesView.setText(mainLines);
        if (TextUtils.isEmpty(mainLines)) {
            holder.mainLinesView.setVisibility(View.GONE);
        }else{
            holder.mainLinesView.setVisibility(View.VISIBLE);
        }


        // The district is left out when it equals the city, so the name is not repeated.
        if (TextUtils.equals(body.getCityName(), body.getDistrictName())) {
            holder.addressView.setText(body.getCityName() + body.getAddress());
        } else {
            holder.addressView.setText(body.getCityName() + body.getDistrictName() + body.getAddress());
        }
        holder.navigationText.setText(body.getDistance());
        // The listener captures this binding's final body and is replaced on each rebind, so
        // clicks act on the current item. Both coordinate pairs are sent to the map screen.
        holder.navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ShareUtils.recordEvent(activity,"company_list_navigation");
                String address = body.getAddress();//地址
                String name = body.getName();//名字
                double longtitude = body.getLongitude();
                double latitude = body.getLatitude();
                double gdlongtitude = body.getGdlongitude();
                double gdlatitude = body.getGdlatitude();
                Intent intent = new Intent(activity, GaoDeMapActivity.class);
                intent.putExtra("serviceId", 1);
                intent.putExtra("Lng", longtitude);
                intent.putExtra("Lat", latitude);
                intent.putExtra("GdLng", gdlongtitude);
                intent.putExtra("GdLat", gdlatitude);
                intent.putExtra("ShopName", name);
                intent.putExtra("address", address);
                intent.putExtra("isfromServiceDitail", true);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Records an event, then opens the detail page for the entry's id under the "enterpriseId"
        // extra.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                ShareUtils.recordEvent(activity,"home_page_ansou_recommend");
                int id = body.getId();
                Intent intent = new Intent(activity, NewDetailPageActivity.class);
                intent.putExtra("enterpriseId", id);
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views, looked up once by id when the holder is created.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private TextView nameView;
        private ImageView icon;
        private AutoSwitchLineViewGroup typeLayout;
        private TextView mainLinesView;
        private TextView addressView;
        private LinearLayout navigationLayout;
        private TextView navigationText;
        private View lineView;
        private LinearLayout firmRootLayout;

        public SearchViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            nameView = (TextView) itemView.findViewById(R.id.tv_firm_name);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            typeLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_type);
            mainLinesView = (TextView) itemView.findViewById(R.id.tv_main_line_text);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            navigationLayout = (LinearLayout) itemView.findViewById(R.id.ll_navigation);
            navigationText = (TextView) itemView.findViewById(R.id.tv_navigation_text);
            lineView = itemView.findViewById(R.id.v_line);
            firmRootLayout = (LinearLayout) itemView.findViewById(R.id.ll_firm_root);
        }
    }
}

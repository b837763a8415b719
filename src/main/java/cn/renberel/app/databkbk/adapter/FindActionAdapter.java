/*
 * Lists event entries as cards showing name, time span, location, banner image and a coloured
 * state badge. fillItemView does all the binding and installs a click listener. When the entry has
 * a goUrl, that listener opens D_WebviewYSZActivity with the URL plus the user id read from
 * preferences. The adapter's activity serves as the context for inflating cards, for Glide loads
 * and for starting the web view.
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
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;
import cn.renberel.app.databkbk.bean.mybean.FactoryActivityListBean;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FindActionAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, held by reference. Binding and getItemCount read it directly, so the caller
     * has to notify the adapter after changing it.
     */
    private List<FactoryActivityListBean.BodyBean.FactroyActivityListBean> activities;
    private Activity activity;
    public FindActionAdapter(List<FactoryActivityListBean.BodyBean.FactroyActivityListBean> activities,Activity activity){
        this.activities=activities;
        this.activity=activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItemView((FindActionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return create(parent, viewType);
    }

    /**
     * viewType is ignored; every row uses d_item_my_found_list.
     */
    public FindActionViewHolder create(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity)
                .inflate(R.layout.d_item_my_found_list,parent,false);
        return new FindActionViewHolder(view);
    }

    public void fillItemView(FindActionViewHolder holder, final int position) {
        final FactoryActivityListBean.BodyBean.FactroyActivityListBean item=activities.get(position);
        holder.nameView.setText(item.getActivityName());
        // The start and end strings are joined with a hyphen, and city and address are joined with
        // no separator.
        holder.timeView.setText(item.getStartTimeStr()+"-"+item.getEndTimeStr());
        holder.addressView.setText(item.getCity()+item.getAddress());
        //图片
        Glide.with(activity).load(item.getDiscoveryBannerImg())
                .asBitmap()
                .placeholder(R.mipmap.ic_error_page)
                .into(holder.pageImage);

        String activityState=item.getActivityState(); //活动状态
        // All four badges are hidden before one is shown because holders are recycled and an
        // earlier row's badge would otherwise stay visible. A state matching none of the four
        // strings hides the whole container. activityState must be non-null, since equals is
        // called on it.
        holder.stateContainer.setVisibility(View.VISIBLE);
        holder.blueStatus.setVisibility(View.GONE);
        holder.yellowStatus.setVisibility(View.GONE);
        holder.orangeStatus.setVisibility(View.GONE);
        holder.grayStatus.setVisibility(View.GONE);
        if(activityState.equals("报名中")){
            holder.blueStatus.setVisibility(View.VISIBLE);
        }else if(activityState.equals("活动中")){
            holder.yellowStatus.setVisibility(View.VISIBLE);
        }else if(activityState.equals("报名截止")){
            holder.orangeStatus.setVisibility(View.VISIBLE);
        }else if(activityState.equals("已结束")){
            holder.grayStatus.setVisibility(View.VISIBLE);
        }else{
            holder.stateContainer.setVisibility(View.GONE);
        }

        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Reads userId from the antsoo_login_info preferences, with 0 as the default when
                // none is stored.
                Integer userId= (Integer) PreferenceUtils.getPref(activity,
                        "antsoo_login_info","userId",Integer.valueOf(0));
                String activityCode=item.getActivityCode();  //活动编码
                String goUrl=item.getGoUrl();                //跳转路径
                // An entry with an empty or null goUrl does nothing on tap.
                if(!TextUtils.isEmpty(goUrl)){
                    Intent intent=new Intent();
                    // A “?” is appended only when absent, and “&userId=” follows either way. For
                    // example, p becomes p?&userId=12 and p?a=1 becomes p?a=1&userId=12, while a
                    // userId of 0 leaves the value empty.
                    if(!goUrl.contains("?")){
                        goUrl=goUrl+"?";
                    }
                    if(userId>0){
                        intent.putExtra("goUrl",goUrl+"&userId="+userId);
                    }else{
                        intent.putExtra("goUrl",goUrl+"&userId=");
                    }

                    // The web view screen receives the finished URL under goUrl and the fixed
                    // title “发现”.
                    intent.putExtra("title", "发现");
                    intent.setClass(activity, D_WebviewYSZActivity.class);
                    activity.startActivity(intent);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per entry in activities.
        return activities.size();
    }

    /**
     * Caches the card's views once per inflated view; fillItemView toggles the four status
     * TextViews one by one.
     */
    class FindActionViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout titleLayout;
        private ImageView pageImage;
        private TextView nameView;
        private LinearLayout stateContainer;
        private TextView blueStatus;
        private TextView yellowStatus;
        private TextView orangeStatus;
        private TextView grayStatus;
        private TextView timeView;
        private TextView addressView;

        public FindActionViewHolder(View view) {
            super(view);
            titleLayout=(LinearLayout) view.findViewById(R.id.ll_item_tiitle);
            pageImage=(ImageView) view.findViewById(R.id.iv_page);
            nameView=(TextView) view.findViewById(R.id.tv_found_name);
            stateContainer=(LinearLayout) view.findViewById(R.id.ll_zong_rund);
            blueStatus=(TextView) view.findViewById(R.id.tv_blue);
            yellowStatus=(TextView) view.findViewById(R.id.tv_yellow);
            orangeStatus=(TextView) view.findViewById(R.id.tv_orange);
            grayStatus=(TextView) view.findViewById(R.id.tv_gray);
            timeView=(TextView) view.findViewById(R.id.tv_found_time);
            addressView=(TextView) view.findViewById(R.id.tv_found_adress);
        }
    }
}

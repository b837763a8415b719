/*
 * Binds contact rows for people in the search detail screen. Each row shows the name, "city.type",
 * the job and enterprise name, a verification badge chosen from bestFlag, an avatar and an
 * optional main-business line. onCreateViewHolder inflates d_connection_list_item and the holder
 * caches its views. onBindViewHolder fills them from the member at each position. Tapping a row
 * opens D_ContactDetailsActivity with the member id, the enterprise id and a fixed title. The
 * activity passed in is used to inflate rows, as the Glide context and to start the detail screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwoDetail;
import cn.renberel.app.databkbk.bean.foundbean.SameLineViewListMenberBean;
import cn.renberel.app.databkbk.bean.longinbean.LoginBean;
import cn.renberel.app.databkbk.bean.mybean.UserInfoPrecentBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 查找详情界面中的人脉适配器
 */
public class FoundDetailRenMaiAdapter extends RecyclerView.Adapter<FoundDetailRenMaiAdapter.ConnectionViewHolder> {
    
    private List<SameLineViewListMenberBean.BodyBean> members;
    
    private Activity activity;
    
    private LoginBean.BodyBean loginUser;
    
    private UserInfoPrecentBean.BodyBean userInfo;
    
    private int bestFlag;
    
    /**
     * Only a FoundActivityTwoDetail is accepted here, though it is stored as a plain Activity.
     */
    public FoundDetailRenMaiAdapter(List<SameLineViewListMenberBean.BodyBean> members, FoundActivityTwoDetail activity) {
        this.members = members;
        this.activity = activity;
    }
    
    @Override
    public ConnectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View view = LayoutInflater.from(activity).inflate(R.layout.d_connection_list_item,parent, false);
    
        ConnectionViewHolder connectionViewHolder = new ConnectionViewHolder(view);
    
        return connectionViewHolder;
    }
    
    @Override
    public void onBindViewHolder(ConnectionViewHolder holder, int position) {
        
        final SameLineViewListMenberBean.BodyBean member = members.get(position);
    
        holder.nameText.setText(member.getName());
    
        // Joined with a dot, so city "C1" and type "Supplier" show as "C1.Supplier".
        holder.typeText.setText(member.getCity() + "." + member.getType());
    
        // A null job becomes "" so the text does not begin with "null". With no job and enterprise
        // "Corp", the title reads " Corp" with a leading space.
        String job = member.getJob()==null?"":member.getJob();
    
        holder.titleText.setText(job +" "+member.getEnterpriseName());
    
        // The match count text is cleared on every bind.
        holder.matchNumText.setText("");
    
    
        // Badge mapping: 0 hides the badge, and 1 through 4 each show a different icon. Any other
        // value leaves the badge's visibility and image as the recycled holder last had them.
        int bestFlag = member.getBestFlag();
    
        if(bestFlag == 0)
        {
            holder.verifyIcon.setVisibility(View.GONE);
        }else if(bestFlag == 1)
        {
            holder.verifyIcon.setVisibility(View.VISIBLE);
            holder.verifyIcon.setImageResource(R.mipmap.connection_verify_no);
        }else if(bestFlag == 2)
        {
            holder.verifyIcon.setVisibility(View.VISIBLE);
            holder.verifyIcon.setImageResource(R.mipmap.connection_verify_yes);
        }else if(bestFlag == 3)
        {
            holder.verifyIcon.setVisibility(View.VISIBLE);
            holder.verifyIcon.setImageResource(R.mipmap.connection_authentication_yes);
        }else if(bestFlag == 4)
        {
            holder.verifyIcon.setVisibility(View.VISIBLE);
            holder.verifyIcon.setImageResource(R.mipmap.connection_authentication_no);
        }
    
        // The null check and TextUtils.isEmpty both send null or "" to the default header image.
        // Otherwise Glide loads the URL as a bitmap into the round avatar view.
        if(member.getUserLogo()!=null&&!TextUtils.isEmpty(member.getUserLogo()))
        {
            Glide.with(activity).load(member.getUserLogo()).asBitmap().into(holder.avatarView);
        }else
        {
            holder.avatarView.setImageResource(R.mipmap.header_icon);
        }
    
        // Reattached on every bind so the captured member matches the row now shown.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(activity,D_ContactDetailsActivity.class);
                intent.putExtra("memberId",member.getId());
                intent.putExtra("enterpriseId",member.getEnterpriseId());
                intent.putExtra("title","联系人");
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        
        String mainLines = member.getMainLines();
    
        // Visibility and text are both set in each branch because recycled holders carry over the
        // previous row's state.
        if(!TextUtils.isEmpty(mainLines))
        {
            holder.mainLineText.setVisibility(View.VISIBLE);
            holder.mainLineText.setText(mainLines);
        }else
        {
            holder.mainLineText.setVisibility(View.GONE);
        }
    
    }
    
    @Override
    public int getItemCount() {
        return members.size();
    }
    
    /**
     * The fields are package-private so the enclosing adapter can write to them. matchText is
     * looked up but never written to in onBindViewHolder.
     */
    class ConnectionViewHolder extends RecyclerView.ViewHolder {
        
        RelativeLayout itemLayout;
        
        TextView nameText;
        
        RoundImageView avatarView;
        
        TextView typeText;
        
        TextView titleText;
        
        TextView matchText;
        
        TextView matchNumText;
    
        ImageView verifyIcon;
        
        TextView mainLineText;
        
        public ConnectionViewHolder(View itemView) {
            super(itemView);
    
            avatarView = (RoundImageView) itemView.findViewById(R.id.run_iv_title);
            nameText = (TextView) itemView.findViewById(R.id.tv_name_connection);
            typeText = (TextView) itemView.findViewById(R.id.tv_connection_type);
            titleText = (TextView) itemView.findViewById(R.id.tv_connection_title_name);
            matchText = (TextView) itemView.findViewById(R.id.tv_pipeidu);
            matchNumText = (TextView) itemView.findViewById(R.id.tv_pipeidu_num);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_conn_item);
    
            verifyIcon = (ImageView) itemView.findViewById(R.id.iv_four_carde);
    
            mainLineText = (TextView) itemView.findViewById(R.id.tv_connection_mainlines);
        
        }
    }
}

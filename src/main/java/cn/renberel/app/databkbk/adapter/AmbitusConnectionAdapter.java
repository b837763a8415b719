/*
 * Shows member records as contact rows of a single row type. onCreateViewHolder and
 * onBindViewHolder pass their work to public create and bind helpers. Binding fills the name, a
 * city.category line, job and company, the count of common contacts, a badge chosen by bestFlag,
 * the main lines and the avatar. It also makes the row open a contact detail screen for that
 * member.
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
import cn.renberel.app.databkbk.bean.connectionbean.FilterMembersBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.view.LoadingDialog;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AmbitusConnectionAdapter  extends RecyclerView.Adapter{
    private Activity activity;
    /**
     * Held by reference, and getItemCount reads its current size, so changes by the caller need a
     * notify call.
     */
    private List<FilterMembersBean.BodyBean> members;
    private LoadingDialog dialog;

    public AmbitusConnectionAdapter(Activity activity, List<FilterMembersBean.BodyBean> members) {
        this.activity=activity;
        this.members=members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createConnectionViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindConnectionViewHolder((AmbitusConnectionViewHolder) holder,position);
    }

    /**
     * Inflated against the parent without attaching, so the row gets the parent's layout params
     * and the RecyclerView adds it itself.
     */
    public AmbitusConnectionViewHolder createConnectionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.d_connection_list_item, parent,false);
        AmbitusConnectionViewHolder holder=new AmbitusConnectionViewHolder(view);
        return holder;
    }

    public void bindConnectionViewHolder(AmbitusConnectionViewHolder holder, final int position) {
        holder.nameText.setText(members.get(position).getName());
        // City and first category are joined with a dot, so "A" and "B" show as "A.B".
        holder.typeText.setText(members.get(position).getCity() + "." + members.get(position).getFirstCategory());
        // A null job becomes empty, and a space always follows, so the title reads "job company"
        // or " company".
        String job=(members.get(position).getJob()==null?"":members.get(position).getJob())+" ";
        holder.titleText.setText(job+ members.get(position).getCompanyName());
        // The count appears only when it is positive; otherwise the text is cleared so a recycled
        // row does not keep an old count.
        if (members.get(position).getFriends() >0) {
            holder.matchCountText.setText(members.get(position).getFriends() + "个共同联系人");
        } else {
            holder.matchCountText.setText("");
        }

        // bestFlag 0 hides the badge and 1 to 4 each choose one icon; any other value leaves the
        // badge as the recycled view last had it.
        if (members.get(position).getBestFlag()==0) {
            holder.cardIcon.setVisibility(View.GONE);
        }else if (members.get(position).getBestFlag()==1) {
            holder.cardIcon.setVisibility(View.VISIBLE);
            holder.cardIcon.setImageResource(R.mipmap.connection_verify_no);
        }else if (members.get(position).getBestFlag()==2) {
            holder.cardIcon.setVisibility(View.VISIBLE);
            holder.cardIcon.setImageResource(R.mipmap.connection_verify_yes);
        }else if (members.get(position).getBestFlag()==3) {//已认证
            holder.cardIcon.setVisibility(View.VISIBLE);
            holder.cardIcon.setImageResource(R.mipmap.connection_authentication_yes);
        }else if (members.get(position).getBestFlag()==4) {//未认证
            holder.cardIcon.setVisibility(View.VISIBLE);
            holder.cardIcon.setImageResource(R.mipmap.connection_authentication_no);
        }

        String mline = members.get(position).getMainLines();
        if (!TextUtils.isEmpty(mline)) {
            holder.mainLinesText.setVisibility(View.VISIBLE);
            holder.mainLinesText.setText(mline);
        } else {
            holder.mainLinesText.setVisibility(View.GONE);
        }
        // A non-empty logo URL is loaded as a bitmap by Glide; otherwise any pending load is
        // cleared first, so a late image cannot replace the default icon.
        if(null!=members.get(position).getUserLogo() && !TextUtils.isEmpty(members.get(position).getUserLogo())){
            Glide.with(activity).load(members.get(position).getUserLogo()).asBitmap().into(holder.avatarImage);
        }else{
            Glide.clear(holder.avatarImage);
            holder.avatarImage.setImageResource(R.mipmap.header_icon);
        }

        // On click the listener reads members.get(position) using the position captured at bind
        // time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                intent.putExtra("memberId",members.get(position).getId());
                intent.putExtra("enterpriseId",members.get(position).getEnterpriseId());
                intent.putExtra("title","联系人");
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Caches the views of one contact row, looked up once when the holder is created.
     */
    public class AmbitusConnectionViewHolder extends RecyclerView.ViewHolder{
        RoundImageView avatarImage;
        TextView nameText,titleText,typeText;
        TextView matchLabel;
        TextView matchCountText,mainLinesText;
        View itemRoot;
        RelativeLayout itemLayout;
        ImageView cardIcon;

        public AmbitusConnectionViewHolder(View itemView) {
            super(itemView);
            avatarImage=itemView.findViewById(R.id.run_iv_title);
            nameText=itemView.findViewById(R.id.tv_name_connection);
            typeText=itemView.findViewById(R.id.tv_connection_type);
            titleText=itemView.findViewById(R.id.tv_connection_title_name);
            matchLabel=itemView.findViewById(R.id.tv_pipeidu);
            matchCountText=itemView.findViewById(R.id.tv_pipeidu_num);
            itemLayout=itemView.findViewById(R.id.rl_conn_item);
            cardIcon=itemView.findViewById(R.id.iv_four_carde);
            mainLinesText=itemView.findViewById(R.id.tv_connection_mainlines);
        }
    }

}

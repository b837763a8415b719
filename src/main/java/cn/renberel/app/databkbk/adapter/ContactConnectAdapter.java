/*
 * Lists up to five connections of a contact, each with avatar, name, a city-and-category chain,
 * job, company and a common-contact count. Tapping a row opens the contact detail screen for that
 * member. The generic create and bind callbacks only cast and delegate to the typed
 * ContactViewHolder methods.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.bean.ConnectionListBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ContactConnectAdapter extends RecyclerView.Adapter {
    private List<ConnectionListBean.BodyBean> connections;
    private Activity activity;

    /**
     * The parameter type requires a D_ContactDetailsActivity, but it is stored as a plain Activity
     * for loading images and starting screens.
     */
    public ContactConnectAdapter(List<ConnectionListBean.BodyBean> connections, D_ContactDetailsActivity activity) {
        this.connections = connections;
        this.activity=activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is passed through unused.
        return onCreateContactViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ContactViewHolder.
        onBindContactViewHolder((ContactViewHolder) holder, position);
    }

    public ContactViewHolder onCreateContactViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contact_connect,parent,false);
        return new ContactViewHolder(view);
    }

    public void onBindContactViewHolder(ContactViewHolder holder, int position) {
        final ConnectionListBean.BodyBean bean = connections.get(position);

        // The placeholder shows while loading and stands in for the default avatar.
        Glide.with(activity).load(bean.getUserLogo()).asBitmap().placeholder(R.mipmap.header_icon).into(holder.avatar);

        holder.nameView.setText(bean.getName());

        String distance="";
        String cityStr = bean.getCity();
        String firstCategory = bean.getFirstCategory();
        String secondCategory = bean.getSecondCategory();
        String thirdCategory = bean.getThirdCategory();
        // Non-empty parts are joined with "· ". City "Hangzhou", first "Metal", empty second and
        // third "Pipe" give "Hangzhou· Metal· Pipe". Without a city the text starts with "· ".
        if (!TextUtils.isEmpty(cityStr)){
            distance=distance+cityStr;
        }
        if (!TextUtils.isEmpty(firstCategory)){
            distance=distance+"· "+firstCategory;
        }
        if (!TextUtils.isEmpty(secondCategory)){
            distance=distance+"· "+secondCategory;
        }
        if (!TextUtils.isEmpty(thirdCategory)){
            distance=distance+"· "+thirdCategory;
        }

        holder.categoryView.setText(distance);
        holder.positionView.setText(bean.getJob());
        holder.firmView.setText(bean.getCompanyName());
        int same=bean.getFriends();
        // Only zero hides the count. Any other value, negative included, is shown with the suffix.
        if (same==0){
            holder.contactCountView.setVisibility(View.GONE);
        }else{
            holder.contactCountView.setVisibility(View.VISIBLE);
            holder.contactCountView.setText(same+"个共同联系人");
        }

        bean.getEnterpriseId();

        // The bean is captured final at bind time, so the tap opens the member that was bound, not
        // whatever later sits at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                intent.putExtra("memberId", bean.getId());
                intent.putExtra("enterpriseId",bean.getEnterpriseId());
                intent.putExtra("title", "联系人");
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // 最多显示5条
        int size=0;
        // The row count is capped at five. A list of eight shows only positions 0 to 4, and a
        // shorter list shows all of its entries.
        if (connections.size()<=5){
            size= connections.size();
        }else{
            size=5;
        }
        return size;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder{
        private RoundImageView avatar;
        private TextView nameView;
        private TextView categoryView;
        private TextView positionView;
        private TextView firmView;
        private TextView contactCountView;

        private View divider;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatar= (RoundImageView) itemView.findViewById(R.id.riv_icon);
            nameView= (TextView) itemView.findViewById(R.id.tv_name);
            categoryView= (TextView) itemView.findViewById(R.id.tv_type);
            positionView= (TextView) itemView.findViewById(R.id.tv_position);
            firmView= (TextView) itemView.findViewById(R.id.tv_firmName);
            contactCountView= (TextView) itemView.findViewById(R.id.tv_contact_count);
            divider=itemView.findViewById(R.id.v_line);
        }
    }
}

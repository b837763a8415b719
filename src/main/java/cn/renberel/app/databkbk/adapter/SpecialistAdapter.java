/*
 * Binds a list of expert records to cards that show an avatar, a name, a join badge, a
 * city-and-category line, a company name and a card position. Tapping a card opens a detail screen
 * for that expert. The Activity passed to the constructor serves as the inflation context, the
 * Glide owner and the launcher of the detail Intent. Each row's listener captures its own record,
 * so the tapped record's id is what reaches the detail screen, under the key expertId.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.connectionactivity.D_SpecialistDetailsActivity;
import cn.renberel.app.databkbk.bean.SpecialistListBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 描述： 专家
 */
public class SpecialistAdapter extends RecyclerView.Adapter<SpecialistAdapter.SpecialistViewHolder> {

    //数据
    private List<SpecialistListBean.BodyBean> items;

    /**
     * Glide.with(activity) ties each image load to this Activity's lifecycle.
     */
    private Activity activity;

    public SpecialistAdapter(List<SpecialistListBean.BodyBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    class SpecialistViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        //个人
        private RoundImageView iconView;
        private TextView nameView;
        private TextView joinView;
        private TextView addressView;

        //公司
        private TextView firmView;
        private TextView positionView;

        public SpecialistViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            iconView = (RoundImageView) itemView.findViewById(R.id.riv_icon_my);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            joinView = (TextView) itemView.findViewById(R.id.tv_join);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);

            firmView = (TextView) itemView.findViewById(R.id.tv_firm);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);

        }
    }

    @Override
    public SpecialistViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view =  LayoutInflater.from(activity).inflate(R.layout.specialist_item, viewGroup, false);
        SpecialistViewHolder viewHolder = new SpecialistViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpecialistViewHolder holder, int position) {

        final SpecialistListBean.BodyBean body = items.get(position);
        // The header_icon placeholder shows until the bitmap arrives. Because holders are reused,
        // calling into() on the same view replaces any load still pending for an earlier row.
        Glide.with(activity).load(body.getHeadImg()).asBitmap().placeholder(R.mipmap.header_icon).into(holder.iconView);
        holder.nameView.setText(body.getName());
        // An enterpriseId of 0 hides the join badge and any other value shows it. Both branches
        // set visibility so a recycled row cannot keep a stale state.
        if (body.getEnterpriseId() == 0) {
            holder.joinView.setVisibility(View.GONE);
        } else {
            holder.joinView.setVisibility(View.VISIBLE);
        }
        // Builds the line from up to four parts and skips null or empty ones, since
        // TextUtils.isEmpty covers both. For example, city Wuhan with categories A, empty and C
        // gives "Wuhan· A· C". With an empty city the result starts with the separator, as in "·
        // A".
        String address = "";
        String city = body.getCity();
        String firstCategory = body.getFirstCategory();
        String secondCategory = body.getSecondCategory();
        String thirdCategory = body.getThirdCategory();
        if (!TextUtils.isEmpty(city)) {
            address = address + city;
        }
        if (!TextUtils.isEmpty(firstCategory)) {
            address = address + "· " + firstCategory;
        }
        if (!TextUtils.isEmpty(secondCategory)) {
            address = address + "· " + secondCategory;
        }
        if (!TextUtils.isEmpty(thirdCategory)) {
            address = address + "· " + thirdCategory;
        }

        holder.addressView.setText(address);
        // The company and position texts are set even when the join badge is hidden.
        holder.firmView.setText(body.getEnterpriseName());
        holder.positionView.setText(body.getNameCardPositon());

        //点击
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, D_SpecialistDetailsActivity.class);
                // Only the id of the record captured at bind time travels to the detail screen.
                intent.putExtra("expertId", body.getId());
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

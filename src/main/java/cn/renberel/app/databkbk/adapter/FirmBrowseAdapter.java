/*
 * Shows one row per browse entry with an avatar, name, title, enterprise name and a certification
 * badge chosen from bestFlag. onCreateViewHolder and onBindViewHolder delegate to the public
 * createFirmViewHolder and bindFirmViewHolder. A tap opens D_ContactDetailsActivity for the
 * entry's member and enterprise when the entry passes the join, member and flag checks, and shows
 * a toast otherwise.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.bean.BrowseNumBerBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Declared with the raw Adapter type, so holders arrive untyped and onBindViewHolder casts them;
 * createFirmViewHolder is the only source of holders, so the cast holds.
 */
public class FirmBrowseAdapter extends RecyclerView.Adapter {
    private List<BrowseNumBerBean.BodyBean> browseList;

    private Activity activity;


    public FirmBrowseAdapter(List<BrowseNumBerBean.BodyBean> transmitList, Activity activity) {
        this.browseList = transmitList;
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is passed on but not used; every row inflates the same layout.
        return createFirmViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindFirmViewHolder((FirmViewHolder) holder, position);

    }

    public FirmViewHolder createFirmViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.firm_browse_item, parent, false);
        return new FirmViewHolder(view);
    }

    public void bindFirmViewHolder(FirmViewHolder holder, int position) {

        // Final so that the click listener below keeps the entry bound to this row.
        final BrowseNumBerBean.BodyBean browseBean = browseList.get(position);

        // Glide shows the header_icon mipmap while the avatar loads.
        Glide.with(activity).load(browseBean.getHeadImg()).asBitmap().placeholder(R.mipmap.header_icon).into(holder.avatarView);
        holder.nameView.setText(browseBean.getUserName());
        holder.positionView.setText(browseBean.getTitle());
        holder.firmNameView.setText(browseBean.getEnterpriseName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three conditions must hold: a non-zero join flag, a non-zero member id, and
                // a bestFlag other than 4. For example, joinFlag 1, memberId 57 and bestFlag 4
                // still lead to the toast.
                if (browseBean.getJoinFlag() != 0 && browseBean.getMemberId() != 0 && browseBean.getBestFlag() != 4) {
                    Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                    intent.putExtra("memberId", browseBean.getMemberId());
                    intent.putExtra("enterpriseId", browseBean.getEnterpriseId());
                    intent.putExtra("title", "联系人");
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showShortToast("该联系人还未认证");
                }
            }
        });

        // Flags 0 to 4 each set the badge: 0 hides it and 1 to 4 show one of four images. Any
        // other value leaves the badge as the recycled holder last set it.
        int bestFlag = browseBean.getBestFlag();
        if (bestFlag == 0) {
            holder.certBadge.setVisibility(View.GONE);
        } else if (bestFlag == 1) {
            holder.certBadge.setVisibility(View.VISIBLE);
            holder.certBadge.setImageResource(R.mipmap.connection_verify_no);
        } else if (bestFlag == 2) {
            holder.certBadge.setVisibility(View.VISIBLE);
            holder.certBadge.setImageResource(R.mipmap.connection_verify_yes);
        } else if (bestFlag == 3) {
            holder.certBadge.setVisibility(View.VISIBLE);
            holder.certBadge.setImageResource(R.mipmap.connection_authentication_yes);
        } else if (bestFlag == 4) {
            holder.certBadge.setVisibility(View.VISIBLE);
            holder.certBadge.setImageResource(R.mipmap.connection_authentication_no);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list live, so the caller must notify the adapter after changing it.
        return browseList.size();
    }

    /**
     * Finds the row views once per inflation; bindFirmViewHolder reads them, including certBadge,
     * on every bind.
     */
    class FirmViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView avatarView;
        private TextView nameView;
        private TextView positionView;
        private TextView firmNameView;
        ImageView certBadge;

        public FirmViewHolder(View itemView) {
            super(itemView);
            avatarView = (RoundImageView) itemView.findViewById(R.id.riv_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);
            firmNameView = (TextView) itemView.findViewById(R.id.tv_firm_name);
            certBadge = (ImageView) itemView.findViewById(R.id.iv_four_carde);
        }
    }
}

/*
 * Binds a list of specialist records into RecyclerView rows, one row per list element.
 * onCreateViewHolder inflates the row layout, and the holder looks up each child view once.
 * onBindViewHolder then fills those views from the element at the row's position: it loads the
 * avatar with Glide and joins location and categories into one line. The list is kept by
 * reference, so whoever changes it must call the adapter's notify methods.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.SpecialistListBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class OfflineCommunicationListAdapter extends RecyclerView.Adapter<OfflineCommunicationListAdapter.OfflineCommunicationViewHolder> {
    /**
     * Rows map one-to-one to this list, and getItemCount returns its size.
     */
    private List<SpecialistListBean.BodyBean> items;
    private Activity activity;

    public OfflineCommunicationListAdapter(List<SpecialistListBean.BodyBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public OfflineCommunicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.offline_communication_list_item, parent, false);
        return new OfflineCommunicationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(OfflineCommunicationViewHolder holder, int position) {
        SpecialistListBean.BodyBean bodyBean = items.get(position);
        // The head image is decoded as a bitmap, and header_icon is shown until it arrives.
        Glide.with(activity)
                .load(bodyBean.getHeadImg())
                .asBitmap()
                .placeholder(R.mipmap.header_icon)
                .into(holder.icon);
        holder.name.setText(bodyBean.getName());
        // The tag is shown only for a non-zero enterprise id. Both branches set visibility because
        // holders are recycled.
        if (bodyBean.getEnterpriseId() == 0) {
            holder.joinTag.setVisibility(View.GONE);
        } else {
            holder.joinTag.setVisibility(View.VISIBLE);
        }
        String addressText = "";
        String city = bodyBean.getCity();
        String firstCategory = bodyBean.getFirstCategory();
        String secondCategory = bodyBean.getSecondCategory();
        String thirdCategory = bodyBean.getThirdCategory();
        // Non-empty parts are appended in order: city first, then the three categories, each
        // category prefixed with "· ". City "X", an empty first category, second "Y" and third "Z"
        // give "X· Y· Z". An empty city with first "Y" starts the text with "· Y", and all four
        // empty give "".
        if (!TextUtils.isEmpty(city)) {
            addressText += city;
        }
        if (!TextUtils.isEmpty(firstCategory)) {
            addressText += ("· " + firstCategory);
        }
        if (!TextUtils.isEmpty(secondCategory)) {
            addressText += ("· " + secondCategory);
        }
        if (!TextUtils.isEmpty(thirdCategory)) {
            addressText += ("· " + thirdCategory);
        }
        holder.address.setText(addressText);
        holder.time.setText(bodyBean.getTalkTime());
        holder.firm.setText(bodyBean.getEnterpriseName());
        holder.position.setText(bodyBean.getNameCardPositon());
        // The content follows a fixed label; string concatenation turns a null content into the
        // text "null".
        holder.demandTitle.setText("我提交的需求 : " + bodyBean.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views so binding does not search the view tree again.
     */
    class OfflineCommunicationViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout root;
        private RoundImageView icon;
        private TextView name;
        private TextView address;
        private TextView time;
        private TextView firm;
        private TextView position;
        private TextView demandTitle;
        private TextView joinTag;

        public OfflineCommunicationViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            icon = (RoundImageView) itemView.findViewById(R.id.riv_icon_my);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            joinTag = (TextView) itemView.findViewById(R.id.tv_join);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            firm = (TextView) itemView.findViewById(R.id.tv_firm);
            position = (TextView) itemView.findViewById(R.id.tv_position);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            demandTitle = (TextView) itemView.findViewById(R.id.tv_demend_title);
        }
    }
}

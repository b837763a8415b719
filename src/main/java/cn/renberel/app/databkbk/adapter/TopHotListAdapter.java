/*
 * Shows at most five recommended firms as fixed-width cards, each width being the screen width
 * minus 100dp, computed once. Binding fills a wrapping group with one-letter type badges and then
 * category tags, shows the main business and an address, and shows an icon only when the record's
 * companyId is positive. Tapping a card records an analytics event and opens the detail page with
 * the record's id as the enterprise id.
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

import java.util.List;

/**
 * Description：首页-热门企业
 */
public class TopHotListAdapter extends RecyclerView.Adapter<TopHotListAdapter.HotListViewHolder> {
    private List<TopHotListBean.BodyBean> dataList;
    private Activity activity;
    /**
     * Screen width minus 100dp, fixed at construction; on a 1080px screen at density 3 this is
     * 1080 − 300 = 780px, so part of the next card stays visible.
     */
    private final int itemWidth;

    public TopHotListAdapter(List<TopHotListBean.BodyBean> dataList, Activity activity) {
        this.dataList = dataList;
        this.activity = activity;
        itemWidth = ScreenUtils.getScreenWidth(this.activity) - ScreenUtils.dpToPx(this.activity,
                100.0F);
    }

    @Override
    public TopHotListAdapter.HotListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotListViewHolder holder;
        View view = LayoutInflater.from(activity).inflate(R.layout.home_recommend_item,
                parent, false);
        // Layout params exist here because the parent was passed to inflate; only the width is
        // forced, and the height comes from the layout.
        view.getLayoutParams().width = itemWidth;
        holder = new HotListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotListViewHolder holder, int position) {
        final TopHotListBean.BodyBean bean = dataList.get(position);
        // Both visibilities are set because holders are recycled and must not keep the previous
        // firm's icon state.
        if (bean.getCompanyId() > 0) {
            holder.iconImage.setVisibility(View.VISIBLE);
        } else {
            holder.iconImage.setVisibility(View.GONE);
        }
        holder.firmNameText.setText(bean.getName());
        String firmType = bean.getBaseSecondCategory();
        // getType() must be non-null because split is called on it directly; each non-empty piece
        // becomes a badge with only its first character, so "ab,cd" gives "a" and "c", and ",x"
        // gives just "x".
        String[] types = bean.getType().split(",");
        // Cleared first because the group belongs to a recycled holder; without this, badges and
        // tags from earlier binds would pile up.
        holder.typeGroup.removeAllViews();
        int size = types.length;
        for (int i = 0; i < size; i++) {
            String typeString = types[i];
            if (!TextUtils.isEmpty(typeString)) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_type_textview,
                        holder.typeGroup, false);
                textView.setText(typeString.substring(0, 1));
                holder.typeGroup.addView(textView);
            }
        }
        // Category tags go into the same group after the type badges, so the group wraps them onto
        // lines together; empty pieces are skipped.
        String[] tags = firmType.split(",");
        for (int i = 0; i < tags.length; i++) {
            String tag = tags[i];
            if (!TextUtils.isEmpty(tag)) {
                TextView tagText = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview,
                        holder.typeGroup, false);
                tagText.setText(tag);
                holder.typeGroup.addView(tagText);
            }
        }
        String mainLines = bean.getMainLines();
        holder.mainLineText.setText(mainLines);
        // When city and district are equal the district is left out: city "X", district "X",
        // address "Y" shows "XY", while district "Z" would show "XZY".
        if (TextUtils.equals(bean.getCityName(), bean.getDistrictName())) {
            holder.addressText.setText(bean.getCityName() + bean.getAddress());
        } else {
            holder.addressText.setText(bean.getCityName() + bean.getDistrictName() +
                    bean.getAddress());
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before navigation; the detail page gets getId(), not
                // companyId, as "enterpriseId".
                ShareUtils.recordEvent(activity, "home_page_ansou_recommend");
                int firmId = bean.getId();
                Intent intent = new Intent(activity, NewDetailPageActivity.class);
                intent.putExtra("enterpriseId", firmId);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: eight records show five rows, three show three.
        return dataList.size() <= 5 ? dataList.size() : 5;
    }

    /**
     * Caches the card's views once per holder so binding needs no lookups.
     */
    class HotListViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImage;
        private TextView firmNameText, mainLineText, addressText;
        private AutoSwitchLineViewGroup typeGroup;
        private LinearLayout headerLayout;
        private TextView headerText;
        private RelativeLayout root;
        private View divider;

        public HotListViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            firmNameText = (TextView) itemView.findViewById(R.id.tv_firm_name);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            typeGroup = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_type);
            mainLineText = (TextView) itemView.findViewById(R.id.tv_main_line_text);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            divider = itemView.findViewById(R.id.v_line);

        }
    }
}

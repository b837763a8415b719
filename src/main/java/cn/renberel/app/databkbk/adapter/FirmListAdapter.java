/*
 * Adapts a list that starts with one banner row followed by firm rows into RecyclerView rows, with
 * a sticky header over firm rows. The constructor inserts a ShouYeBanner at index 0 of the
 * caller's list, and getItemViewType picks the banner or firm layout from each item's class. The
 * banner view is inflated once and stored on the FirmListActivity, which also supplies the banner
 * data, the banner titles and the header text. Firm rows are filled from TuiqyBean.BodyBean items,
 * and their two click targets open the map screen or the firm detail screen.
 */
package cn.renberel.app.databkbk.adapter;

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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.ansooactivity.FirmListActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.bean.shouyebean.IShouYeData;
import cn.renberel.app.databkbk.bean.shouyebean.ShouYeBanner;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.view.stickyheadersrecyclerview.StickyHeaderAdapter;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FirmListAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Two row types. Any item whose class is not exactly ShouYeBanner is shown with the firm
     * layout.
     */
    public static final int VIEW_TYPE_BANNER = 102;
    public static final int VIEW_TYPE_FIRM = 103;

    /**
     * The caller's own list, so the banner inserted here is visible to the caller too and shifts
     * every firm item up by one position.
     */
    private final List<IShouYeData> items;
    private final FirmListActivity activity;
    /**
     * Set only when the sticky header is created, so setHeaderText has nothing to update before
     * that.
     */
    private TextView headerTextView;
    private String imageUrl;

    public FirmListAdapter(FirmListActivity activity, List<IShouYeData> items, String imageUrl) {
        this.activity = activity;
        this.items = items;
        this.imageUrl = imageUrl;
        // The list must accept add(0, ...) here, or construction fails.
        addBannerItem();
    }

    /**
     * Each call inserts another banner at the front and does not notify the adapter, so it is
     * meant to run once, before the list is first shown.
     */
    public void addBannerItem() {
        items.add(0, new ShouYeBanner());
    }

    @Override
    public int getItemViewType(int position) {
        // Compares exact classes, not instanceof, so a subclass of ShouYeBanner would be treated
        // as a firm row.
        if (items.get(position).getClass() == ShouYeBanner.class) {
            return VIEW_TYPE_BANNER;
        }
        return VIEW_TYPE_FIRM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                //避免重复添加
                if (activity.bannerView == null) {
                    activity.bannerRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.firmlist_banner, parent,
                            false);
                    activity.bannerView = (BGABanner) activity.bannerRootView.findViewById(R.id.banner);
                    activity.headIconLayout = (RelativeLayout) activity.bannerRootView.findViewById(R.id.rl_head_icon);
                    // The flag is cleared before initBanner runs, so banner data that arrived
                    // before the view existed is applied exactly once.
                    if (activity.needsBannerInit) {
                        activity.needsBannerInit = false;
                        activity.initBanner(activity.bannerData);
                    }
                }
                viewHolder = new RecyclerView.ViewHolder(activity.bannerRootView) {
                };
                break;
            case VIEW_TYPE_FIRM:
            default:
                viewHolder  = new FirmListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firm_list_item_layout,
                        parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_FIRM) {
            FirmListViewHolder viewHolder = (FirmListViewHolder) holder;
            // Every non-banner item must be a TuiqyBean.BodyBean, or this cast throws
            // ClassCastException.
            final TuiqyBean.BodyBean bean = (TuiqyBean.BodyBean) items.get(position);
            if (bean.getCompanyId() > 0) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(bean.getName());

            viewHolder.nameView.requestLayout();
            viewHolder.firmRootLayout.requestLayout();

            String baseSecondCategory = bean.getBaseSecondCategory();
            String typePersons = bean.getType();

            // type and baseSecondCategory must be non-null, because split is called on them
            // directly.
            String[] listStr = typePersons.split(",");

            // Holders are recycled, so the badges of the previous firm are removed first. Without
            // this they would pile up on every bind.
            viewHolder.typeLayout.removeAllViews();
            for (int i = 0; i < listStr.length; i++) {
                String str = listStr[i];
                if (!TextUtils.isEmpty(str)) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_type_textview,
                            viewHolder.typeLayout, false);
                    // Each non-empty comma-separated type is reduced to its first character. For
                    // example "abc,,de" gives the badges "a" and "d", and the empty middle piece
                    // is skipped.
                    textView.setText(str.substring(0, 1));
                    viewHolder.typeLayout.addView(textView);
                }

            }
            // Category tags go into the same layout after the type badges and keep their full
            // text.
            listStr = baseSecondCategory.split(",");
            for (int i = 0; i < listStr.length; i++) {
                String str = listStr[i];
                if (!TextUtils.isEmpty(str)) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview,
                            viewHolder.typeLayout, false);
                    textView.setText(str);
                    viewHolder.typeLayout.addView(textView);
                }

            }

            String mainLineText = bean.getMainLines();
            viewHolder.mainLineView.setText(mainLineText);
            // The text is always set, and the view is hidden when the text is empty so the row
            // closes up.
            if (TextUtils.isEmpty(mainLineText)) {
                viewHolder.mainLineView.setVisibility(View.GONE);
            } else {
                viewHolder.mainLineView.setVisibility(View.VISIBLE);
            }

            // When city and district are equal, the district is left out so the name is not
            // printed twice. For example city "X" and district "X" give "X" followed by the
            // address. TextUtils.equals also treats two nulls as equal.
            if (TextUtils.equals(bean.getCityName(), bean.getDistrictName())) {
                viewHolder.addressView.setText(bean.getCityName() + bean.getAddress());
            } else {
                viewHolder.addressView.setText(bean.getCityName() + bean.getDistrictName() + bean.getAddress());
            }
            viewHolder.navigationText.setText(bean.getDistance());
            // The listener is replaced on every bind, so it always uses the bean of the current
            // position and not that of an earlier, recycled row.
            viewHolder.navigationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    ShareUtils.recordEvent(activity, "company_list_navigation");
                    String address = bean.getAddress();
                    String name = bean.getName();

                    double longitude = bean.getLongitude();
                    double latitude = bean.getLatitude();

                    double gdlongitude = bean.getGdlongitude();
                    double gdlatitude = bean.getGdlatitude();
                    // Passes both coordinate pairs from the bean, the plain one and the Gd one,
                    // and leaves the choice between them to GaoDeMapActivity.
                    Intent intent = new Intent(activity, GaoDeMapActivity.class);
                    intent.putExtra("serviceId", 1);
                    intent.putExtra("Lng", longitude);
                    intent.putExtra("Lat", latitude);
                    intent.putExtra("GdLng", gdlongitude);
                    intent.putExtra("GdLat", gdlatitude);
                    intent.putExtra("ShopName", name);
                    intent.putExtra("address", address);
                    intent.putExtra("isfromServiceDitail", true);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    ShareUtils.recordEvent(activity, "home_page_ansou_recommend");
                    int firmId = bean.getId();
                    Intent intent = new Intent(activity, NewDetailPageActivity.class);
                    // The detail screen is keyed by the bean's id, not by its companyId.
                    intent.putExtra("enterpriseId", firmId);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else {
            ImageView ivIcon = holder.itemView.findViewById(R.id.iv_icon);
            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            // Banner binding reads the activity's title fields at bind time, so changed titles
            // appear only after a rebind, such as the one setImageUrl triggers.
            tvTitle.setText(activity.firstTitle + " · "+ activity.secondTitle);
            Glide.with(activity).load(imageUrl).asBitmap().into(ivIcon);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Rebinds every row so the banner icon reloads with the new URL.
        notifyDataSetChanged();
    }

    public class FirmListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private TextView nameView;
        private ImageView iconView;
        private AutoSwitchLineViewGroup typeLayout;
        private TextView mainLineView;
        private TextView addressView;
        private LinearLayout navigationLayout;
        private TextView navigationText;
        private View lineView;
        private LinearLayout firmRootLayout;


        public FirmListViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_root);
            nameView = itemView.findViewById(R.id.tv_firm_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            typeLayout = itemView.findViewById(R.id.aslvg_type);
            mainLineView = itemView.findViewById(R.id.tv_main_line_text);
            addressView = itemView.findViewById(R.id.tv_address);
            navigationLayout = itemView.findViewById(R.id.ll_navigation);
            navigationText = itemView.findViewById(R.id.tv_navigation_text);
            lineView = itemView.findViewById(R.id.v_line);
            firmRootLayout = itemView.findViewById(R.id.ll_firm_root);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Positions 0 and 1 get -1. Every position from 2 on shares id 1, so they all fall under
        // one header.
        if (position > 1) {
            return 1L;
        } else {
            return -1L;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.firm_list_head_layout, parent, false);
        headerTextView = (TextView) headerView.findViewById(R.id.tv_text);
        // The header starts with the activity's headerText when it is non-empty. Later changes go
        // through setHeaderText, which edits the kept view.
        if (!TextUtils.isEmpty(activity.headerText)) {
            headerTextView.setText(activity.headerText);
        }
        return new RecyclerView.ViewHolder(headerView) {
        };
    }

    public void setHeaderText(String text) {
        if (headerTextView != null) {
            headerTextView.setText(text);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

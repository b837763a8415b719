/*
 * Feeds a RecyclerView with one banner header followed by one row per activity bean. Position 0
 * gets view type 500, which builds a BannerViewHolder and, through bindBanner, sizes and fills a
 * BGABanner from the banner beans. Every later position gets type 250 and shows activityBeans at
 * position minus one. Both the header pages and the rows open ActivityDetailActivity on tap with
 * the same extra keys, and tag chips open FoundActivityTagsActivity. The host passes both lists to
 * the constructor and must call setOnGotoScreenListener before the header's screen button can be
 * tapped.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityBannerListBean;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityListBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FindActionNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    /**
     * Backs rows 1..n; a list holding a single null entry counts as no activities, both in
     * getItemCount and in the header's prompt.
     */
    private List<QueryActivityListBean.BodyBean> activityBeans;
    /**
     * Header source, read only when non-empty; its first entry sets the banner's height in
     * bindBanner.
     */
    private List<QueryActivityBannerListBean.BodyBean> bannerBeans;

    /**
     * Image URLs rebuilt from bannerBeans on every header bind, cleared first so that rebinding
     * does not append the same URLs again.
     */
    private List<String> bannerUrls = new ArrayList<>();

    /**
     * Holds the page fill adapter from the latest bindBanner call; replaced on each header bind.
     */
    private BGABanner.Adapter bannerListener;


    /**
     * Called when the header's screen layout is tapped; the click handler calls it without a null
     * check, so it must be set first.
     */
    private OnGotoScreenListener gotoScreenListener;
    private ImageLoader2 mImageLoader;

    /**
     * Both lists are kept by reference, not copied, so the caller can change them and then notify
     * this adapter.
     */
    public FindActionNewAdapter(Activity activity, ImageLoader2 mImageLoader, List<QueryActivityBannerListBean.BodyBean> bannerBeans, List<QueryActivityListBean.BodyBean> activityBeans) {
        this.activity = activity;
        this.mImageLoader = mImageLoader;
        this.bannerBeans = bannerBeans;
        this.activityBeans = activityBeans;

    }

    public void setOnGotoScreenListener(OnGotoScreenListener gotoScreenListener) {
        this.gotoScreenListener = gotoScreenListener;
    }

    /**
     * Only position 0 maps to the banner type 500; every other position is an activity row, 250.
     * onCreateViewHolder and onBindViewHolder switch on these same two numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 500 : 250;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 250 or 500, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 250:

                View view = LayoutInflater.from(activity).inflate(R.layout.d_item_my_activity_list, parent, false);
                holder = new ActivityViewHolder(view);

                break;
            case 500:
                View view1 = LayoutInflater.from(activity).inflate(R.layout.d_item_banner_found, parent, false);
                holder = new BannerViewHolder(view1);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position rather than read from the holder, so the casts
        // below rely on getItemViewType and onCreateViewHolder agreeing.
        switch (getItemViewType(position)) {
            case 250:

                ActivityViewHolder holder1 = (ActivityViewHolder) holder;
                // Row positions are shifted by one because the header takes position 0; for
                // example, position 3 shows activityBeans index 2.
                final QueryActivityListBean.BodyBean bean = activityBeans.get(position - 1);

                //名称
                holder1.nameView.setText(activityBeans.get(position - 1).getActivityName() == null ? "" : activityBeans.get(position - 1).getActivityName());

                //起始时间
                holder1.timeView.setText((bean.getStartTimeStr() == null ? "" : bean.getStartTimeStr()) + "-" + (bean.getEndTimeStr() == null ? "" : bean.getEndTimeStr()));

                //城市
                holder1.cityView.setText(bean.getCity() == null ? "" : bean.getCity());

                //价格
                holder1.priceView.setText((bean.getPriceStr()));

                //浏览量
                holder1.browseView.setText(bean.getBrowseQty() + "");

                //照片
                Glide.with(activity).load(bean.getBannerImg()).asBitmap().into(holder1.printView);


                // The handler captures the position and reads activityBeans again at tap time, so
                // it opens whatever the list holds at that index then; getShareDto() must be
                // non-null for the tap to succeed.
                holder1.btnLayout.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {

                            Intent intent = new Intent(activity, ActivityDetailActivity.class);
                            intent.putExtra("entityId", activityBeans.get(position - 1).getId());
                            intent.putExtra("Title", activityBeans.get(position - 1).getActivityName());
                            intent.putExtra("Sharebeantitle", activityBeans.get(position - 1).getShareDto().getTitle());
                            intent.putExtra("Sharebeanlogou", activityBeans.get(position - 1).getShareDto().getLogoUrl());
                            intent.putExtra("Sharebeangou", activityBeans.get(position - 1).getShareDto().getGoUrl());
                            intent.putExtra("Sharebeanco", activityBeans.get(position - 1).getShareDto().getContent());
                            intent.putExtra("activityBackgroudUrl", activityBeans.get(position - 1).getActivityBackgroudUrl());
                            activity.startActivity(intent);

                    }
                });

                List<QueryActivityListBean.BodyBean.LabelListBean> labelList = bean.getLabelList();
                // A recycled holder still carries the chips of its previous row, so they are
                // removed before this row's labels are added; a null label list leaves the area
                // empty.
                holder1.tagLayout.removeAllViews();
                if (labelList != null) {
                    for (int i = 0; i < labelList.size(); i++) {
                        // Copied into finals so that each chip's listener opens the tag page for
                        // its own label name and id.
                        final String labelName = labelList.get(i).getLabelName();
                        final int labelId = labelList.get(i).getLabelId();
                        TextView tagview = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, holder1.tagLayout, false);
                        tagview.setText(labelName);
                        tagview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, FoundActivityTagsActivity.class);
                                intent.putExtra("TAGS", labelName);
                                intent.putExtra("MyID", labelId);
                                activity.startActivity(intent);
                            }
                        });
                        holder1.tagLayout.addView(tagview);
                    }

                }

                break;
            case 500:
                // With no banner beans, nothing in the header is bound: the banner, the prompt and
                // the screen button keep whatever a recycled holder last had.
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    //获取所有图片url
                    bannerUrls.clear();
                    for (int i = 0; i < bannerBeans.size(); i++) {
                        bannerUrls.add(bannerBeans.get(i).getImage());
                    }

                    BannerViewHolder viewHolder = (BannerViewHolder) holder;
                    // The prompt shows when there are no activities, meaning an empty list or a
                    // single null entry. Two or more entries always hide it, even if some of them
                    // are null.
                    if (activityBeans.size() > 0) {
                        if (activityBeans.size() == 1) {//添加有一条活动需求 判断该活动是否为null
                            QueryActivityListBean.BodyBean bodyBean = activityBeans.get(0);
                            if (bodyBean == null) {
                                viewHolder.promptLayout.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.promptLayout.setVisibility(View.GONE);
                            }
                        } else {
                            viewHolder.promptLayout.setVisibility(View.GONE);
                        }

                    } else {
                        viewHolder.promptLayout.setVisibility(View.VISIBLE);
                    }



                    final BGABanner banner = viewHolder.banner;

                    // bindBanner reads bannerBeans directly for sizing and clicks; the URL list
                    // holds their images in the same order, so banner page i matches bannerBeans
                    // index i.
                    bindBanner(bannerUrls, banner);

                    // Forwards the tap on the screen layout to the host through
                    // gotoScreenListener.
                    viewHolder.gotoScreenLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoScreenListener.onGotoScreenClick();
                        }
                    });

                }


                break;
        }
    }


    /**
     * init banner
     */
    private void bindBanner(List<String> bannerUrls, final BGABanner banner) {

        // Nothing is set up when the holder found no banner view. Otherwise the banner is sized,
        // given a fill adapter and a click delegate, set for one or many pages, and loaded with
        // the URLs. The first bannerBeans entry is read, so the caller's non-empty check is
        // required.
        if (banner != null) {
            //根据图片大小设置 banner 高度
            QueryActivityBannerListBean.BodyBean bodyBean = bannerBeans.get(0);
            // The banner's own LayoutParams object is edited in place rather than replaced.
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            float realityWidth = ScreenUtils.getScreenWidth(activity);
            float bilV = realityWidth / bodyBean.getWidth();
            // The banner keeps the first image's aspect ratio at full screen width. For example, a
            // 1080 px screen and a 750 × 300 image give a ratio of 1.44 and a height of 300 × 1.44
            // + 0.5 = 432.5, which truncates to 432.
            int bannerHeightI = (int) (bodyBean.getHeight() * bilV + 0.5f);//转换后的 banner 高
            layoutParams.height = bannerHeightI;

            // Each page view is cast to ImageView and filled by mImageLoader from its URL model,
            // with d_divider_bg passed along to the loader.
            bannerListener = new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    mImageLoader.displayImage((String) model, (ImageView) itemView, R.drawable.d_divider_bg);
                }
            };
            banner.setAdapter(bannerListener);
            // The clicked page index is used directly on bannerBeans, which matches because
            // setData received URLs built in bannerBeans order. The extra keys are the same as the
            // rows', but entityId comes from getEntityId() and activityBackgroudUrl from the
            // banner's getGoUrl().
            banner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                    if (bannerBeans != null && bannerBeans.size() > 0) {
                        Intent intent = new Intent(activity, ActivityDetailActivity.class);
                        intent.putExtra("entityId", bannerBeans.get(position).getEntityId());
                        intent.putExtra("Title", bannerBeans.get(position).getTitle());
                        intent.putExtra("Sharebeantitle", bannerBeans.get(position).getShareDto().getTitle());
                        intent.putExtra("Sharebeanlogou", bannerBeans.get(position).getShareDto().getLogoUrl());
                        intent.putExtra("Sharebeangou", bannerBeans.get(position).getShareDto().getGoUrl());
                        intent.putExtra("Sharebeanco", bannerBeans.get(position).getShareDto().getContent());
                        intent.putExtra("activityBackgroudUrl", bannerBeans.get(position).getGoUrl());
                        activity.startActivity(intent);
                    }

                }
            });

            // With zero or one image, auto-play and the indicator are off. With two or more, the
            // dot selector becomes the banner background, auto-play is on and the indicator shows.
            if (bannerUrls.size() <= 1) {
                banner.setAutoPlayAble(false);
                //设置点的容器不可见
                banner.setIsNeedShowIndicatorOnOnlyOnePage(false);
            } else {
                //设置点的内张图片
                banner.setBackgroundResource(R.drawable.guide_dot_selector);
                banner.setAutoPlayAble(true);
                //设置点的容器可见
                banner.setIsNeedShowIndicatorOnOnlyOnePage(true);
            }
            // Data is set last, after the adapter, delegate and play mode are in place; the second
            // argument is null.
            banner.setData(bannerUrls, null);
        }


    }

    @Override
    public int getItemCount() {
        // A single null activity yields only the header (count 1), the same as an empty list.
        // Otherwise the count is one header plus one row per entry, so 5 activities give 6 items.
        if (activityBeans.size() == 1 && activityBeans.get(0) == null) {
            return 1;
        }
        return activityBeans.size() + 1;
    }


    /**
     * Views of the header layout: the banner, the screen-button area and the no-activities prompt.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        BGABanner banner;
        RelativeLayout gotoScreenLayout;
        RelativeLayout promptLayout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (BGABanner) itemView.findViewById(R.id.banner_found);
            gotoScreenLayout = (RelativeLayout) itemView.findViewById(R.id.rl_goto_screen);
            promptLayout = (RelativeLayout) itemView.findViewById(R.id.rl_prompt);
        }
    }

    /**
     * Views of one activity row, including the tap target and the chip container that is rebuilt
     * on each bind.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout btnLayout;
        TextView nameView;
        TextView timeView;
        TextView cityView;
        TextView priceView;
        TextView browseView;
        ImageView printView;
        AutoSwitchLineViewGroup tagLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            btnLayout = (LinearLayout) itemView.findViewById(R.id.ll_tv_activity_item_btn);
            nameView = (TextView) itemView.findViewById(R.id.tv_activity_item_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_activity_item_time);
            cityView = (TextView) itemView.findViewById(R.id.tv_activity_item_city);
            priceView = (TextView) itemView.findViewById(R.id.tv_activity_item_price);
            browseView = (TextView) itemView.findViewById(R.id.tv_activity_item_browse);
            printView = (ImageView) itemView.findViewById(R.id.iv_activity_item_print);
            tagLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_tag);
        }
    }

    /**
     * Implemented by the host to react to a tap on the header's screen button.
     */
    public interface OnGotoScreenListener {
        void onGotoScreenClick();
    }
}

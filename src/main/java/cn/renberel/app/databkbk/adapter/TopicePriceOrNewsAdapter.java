/*
 * Binds a list of topic items into a RecyclerView and can inflate three row layouts: an image row,
 * a text-only row, and a content-preview row with favorite and praise buttons. getItemViewType
 * chooses the layout from selectedTag and whether the item has an image. onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it in, sending row taps to the topic
 * detail screen and tag taps to the tag detail screen. Favorite and praise taps change the item's
 * flag at once and post to the topic userOpt endpoint. The callbacks then set the icon, or call
 * restoreFlag to undo the flag if the request fails. The items list is the caller's own list,
 * stored by reference, and these taps write into its elements.
 */
package cn.renberel.app.databkbk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppContext;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.myactivity.TagsDetailActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.databkbk.bean.shouyebean.TopiceListBean;
import cn.renberel.app.view.LoadingDialog;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to its concrete
 * class according to the view type it computes.
 */
public class TopicePriceOrNewsAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, build intents and start activities. Because no FLAG_ACTIVITY_NEW_TASK
     * is added to those intents, it needs to be an Activity context for startActivity to work.
     */
    private Context context;
    /**
     * Holds the caller's list itself, not a copy. Tap handlers write favorite and praise flags
     * straight into its elements, and getItemCount reads its size on each call.
     */
    private List<TopiceListBean.BodyBean> items;
    /**
     * Holds the tag of the screen that shows this list. The value "100" forces every row into the
     * text-only layout. A tapped tag equal to this value shows a toast instead of opening its tag
     * page. It must be non-null because equals is called on it.
     */
    private final String selectedTag;
    /**
     * Holds the dialog created by the most recent favorite or praise tap. Whichever request
     * callback runs next dismisses the dialog stored here at that moment.
     */
    private LoadingDialog progressDialog;
    private OnActionListener listener;
    /**
     * Holds the search text that is highlighted in text-only row titles. A null or empty value
     * turns highlighting off.
     */
    private final String keyword;

    /**
     * Only stores the references, with no copying and no checks. A null items list or a null
     * selectedTag surfaces later, in getItemCount or getItemViewType.
     */
    public TopicePriceOrNewsAdapter(Context context, List<TopiceListBean.BodyBean> items, String selectedTag, String keyword) {
        this.context = context;
        this.items = items;
        this.selectedTag = selectedTag;
        this.keyword = keyword;
    }


    @Override
    public int getItemViewType(int position) {
        // With selectedTag "100", every item maps to 333 whatever its image. With any other tag,
        // an item whose image is null or "" maps to 333 and one with an image URL maps to 222.
        if (selectedTag.equals("100"))
            return 333;
        else {
            if (items.get(position).getImage() != null && !TextUtils.isEmpty(items.get(position).getImage()))
                return 222;
            else
                return 333;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the three handled cases.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 111:
                // Inflating with attachToRoot false applies the parent's layout params while
                // leaving RecyclerView to attach the view itself.
                View view = LayoutInflater.from(context).inflate(R.layout.d_item_topice_icon, parent,false);
                holder = new IconHolder(view);
                break;

            case 222:
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_choice_list, parent, false);
                holder = new ImageHolder(layout);
                break;
            case 333:
                holder = new NoImageHolder(LayoutInflater.from(context).inflate(R.layout.d_item_topice_noimger, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the same item, so it matches the type RecyclerView used to
        // choose this holder. That match is what makes the casts in each case valid.
        switch (getItemViewType(position)) {
            case 222:
                ImageHolder imageHolder = (ImageHolder) holder;

                // A new listener is installed on every bind and replaces the one left by the row's
                // previous item. It looks up items at the bound position when tapped.
                imageHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TopiceDetailPagesWebActivity.class);
                        // Sends the same "entityId" and "H5Uer" extras that openDetail sends, so
                        // both paths open the detail screen the same way.
                        intent.putExtra("entityId", items.get(position).getEntityId());
                        intent.putExtra("H5Uer", items.get(position).getH5Url());
                        context.startActivity(intent);
                    }
                });

                imageHolder.titleView.setText(items.get(position).getName());
                imageHolder.categoryView.setText(items.get(position).getCategory());
                // Appending "" turns the count into its digits as text before setText receives it.
                imageHolder.talkCountView.setText(items.get(position).getTalkCount() + "");
                imageHolder.viewCountView.setText(items.get(position).getViewCount() + "");

                String tags = items.get(position).getTags();
                // Cleared before the tags are checked, so a recycled row never keeps chips from
                // the item it showed before, even when this item has no tags.
                imageHolder.tagsGroup.removeAllViews();
                if (!TextUtils.isEmpty(tags)) {
                    // For example, "price,news" yields two chips, "price" and "news". "a,b," also
                    // yields two, because split drops trailing empty strings.
                    final String[] split = tags.split(",");
                    final List<String> tags1 = Arrays.asList(split);
                    imageHolder.tagsGroup.removeAllViews();
                    for (int i = 0; i < tags1.size(); i++) {
                        final String tag = split[i];
                        // Inflated against tagsGroup with attachToRoot false so the chip gets that
                        // group's layout params; addView below attaches it.
                        TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.firm_list_tag_textview, imageHolder.tagsGroup, false);
                        tagView.setText(tag);
                        // The loop index is copied into a final local so the anonymous listener
                        // can capture it.
                        final int finalI = i;
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A tag equal to the current screen's tag shows a toast instead of
                                // opening the same tag page again.
                                if (tags1.get(finalI).equals(selectedTag)) {
                                    ToastUtils.showShortToast("这里就是" + tags1.get(finalI));
                                } else {
                                    Intent intent = new Intent(context, TagsDetailActivity.class);
                                    intent.putExtra("TAGS", tags1.get(finalI));
                                    context.startActivity(intent);
                                }
                            }
                        });
                        imageHolder.tagsGroup.addView(tagView);
                    }
                }
                // Only a nonzero timestamp is formatted; a timestamp of 0 shows a fixed label
                // instead.
                if (items.get(position).getCreateTimeLong() != 0 && !TextUtils.isEmpty(items.get(position).getCreateTimeLong() + "")) {
                    // Whole days elapsed, found by dividing the millisecond gap by 86,400,000. An
                    // item 30 hours old gives 108,000,000 / 86,400,000 = 1, so getCreateTime's
                    // text is shown. One 5 hours old gives 0, so DateUtils.formatSmartTime formats
                    // the timestamp instead.
                    long day = (System.currentTimeMillis() - items.get(position).getCreateTimeLong()) / (1000 * 3600 * 24);
                    if (day >= 1) {
                        imageHolder.timeView.setText(items.get(position).getCreateTime());
                    } else {
                        imageHolder.timeView.setText(DateUtils.formatSmartTime(items.get(position).getCreateTimeLong()));
                    }
                } else {
                    imageHolder.timeView.setText("刚刚");
                }


                // Glide shows the placeholder while loading and the error drawable if the load
                // fails. Loading into the same ImageView replaces any earlier request for it, so a
                // recycled row does not keep its old picture.
                Glide.with(context)
                        .load(items.get(position).getImage())
                        .placeholder(R.drawable.actionsheet_bottom_normal)
                        .error(R.mipmap.antsoo_page)
                        .centerCrop()
                        .crossFade()
                        .into(imageHolder.iconView);
                break;

            case 333:
                NoImageHolder noImageHolder = (NoImageHolder) holder;
                // A null name leaves the title empty. Otherwise a non-empty keyword sends the
                // title through highlightKeyword and an empty one sets it as plain text.
                final String title = items.get(position).getName();
                if (title != null) {
                    if (!TextUtils.isEmpty(keyword)) {
                        highlightKeyword(noImageHolder.titleView, keyword, title);
                    } else {
                        noImageHolder.titleView.setText(title);
                    }
                } else {
                    noImageHolder.titleView.setText("");
                }
                noImageHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openDetail receives the id and URL read from items at tap time, using
                        // the position captured at bind.
                        openDetail(items.get(position).getEntityId(),items.get(position).getH5Url());
                    }
                });
                noImageHolder.categoryView.setText(items.get(position).getCategory());
                if (items.get(position).getCreateTimeLong() != 0 && !TextUtils.isEmpty(items.get(position).getCreateTimeLong() + "")) {
                    long day = (System.currentTimeMillis() - items.get(position).getCreateTimeLong()) / (1000 * 3600 * 24);
                    if (day >= 1) {
                        noImageHolder.timeView.setText(items.get(position).getCreateTime());
                    } else {
                        noImageHolder.timeView.setText(DateUtils.formatSmartTime(items.get(position).getCreateTimeLong()));
                    }
                } else {
                    noImageHolder.timeView.setText("刚刚");
                }

                noImageHolder.talkCountView.setText(items.get(position).getTalkCount() + "");
                noImageHolder.viewCountView.setText(items.get(position).getViewCount() + "");
                // Unlike the image row, this row hides the tag container when there are no tags.
                // It sets it visible again when there are tags, because a recycled holder may have
                // been hidden.
                if (!TextUtils.isEmpty(items.get(position).getTags())) {
                    final List<String> tags1 = Arrays.asList(items.get(position).getTags().split(","));

                    noImageHolder.tagsLayout.setVisibility(View.VISIBLE);
                    noImageHolder.tagsLayout.removeAllViews();
                    for (int i = 0; i < tags1.size(); i++) {
                        TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.firm_list_tag_textview, noImageHolder.tagsLayout, false);
                        tagView.setText(tags1.get(i));
                        final int finalI = i;
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tags1.get(finalI).equals(selectedTag)) {
                                    ToastUtils.showShortToast("这里就是" + tags1.get(finalI));
                                } else {
                                    Intent intent = new Intent(context, TagsDetailActivity.class);
                                    intent.putExtra("TAGS", tags1.get(finalI));
                                    context.startActivity(intent);
                                }
                            }
                        });
                        noImageHolder.tagsLayout.addView(tagView);
                    }
                } else {
                    noImageHolder.tagsLayout.setVisibility(View.GONE);
                }
                break;
            // Content-preview row with favorite and praise buttons. The button bar, the content
            // text and the full-text link all open the same detail page.
            case 111:
                //图标标题底栏样式
                IconHolder iconHolder = (IconHolder) holder;
                iconHolder.titleView.setText(items.get(position).getName());
                iconHolder.buttonsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(items.get(position).getEntityId(),items.get(position).getH5Url());
                    }
                });
                iconHolder.iconThreeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(items.get(position).getEntityId(),items.get(position).getH5Url());
                    }
                });
                iconHolder.fullTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(items.get(position).getEntityId(),items.get(position).getH5Url());
                    }
                });

                if (!TextUtils.isEmpty(items.get(position).getContent())){
                    iconHolder.iconThreeView.setText(items.get(position).getContent());
                    // The full-text link appears only past 70 characters: 71 characters of content
                    // show it, 70 hide it. Every branch sets the visibility because holders are
                    // reused.
                    if (items.get(position).getContent().length() > 70){
                        iconHolder.fullTextView.setVisibility(View.VISIBLE);
                    } else
                        iconHolder.fullTextView.setVisibility(View.GONE);

                } else {
                    iconHolder.iconThreeView.setText("");
                    iconHolder.fullTextView.setVisibility(View.GONE);
                }

                // Both icons are set from the flags on every bind, so a recycled row shows this
                // item's state rather than the previous item's.
                if (items.get(position).getFavoriteFlag() == 1){
                    iconHolder.favoriteButton.setImageResource(R.mipmap.icon_collection_e);
                }else
                    iconHolder.favoriteButton.setImageResource(R.mipmap.my_item_shoucang);

                if (items.get(position).getTopFlag() == 1){
                    iconHolder.praiseButton.setImageResource(R.mipmap.praise_yes_page);
                }else
                    iconHolder.praiseButton.setImageResource(R.mipmap.praise_no_page);
                // Each tap reads the item's current flag, so repeated taps alternate. A flag of 1
                // sends the cancel request; any other value sends the favorite request. Only the
                // cancel path turns the button unclickable until its callback re-enables it.
                iconHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (items.get(position).getFavoriteFlag() == 1){
                            iconHolder.favoriteButton.setClickable(false);
                            // Stored in progressDialog so the request callbacks can dismiss it.
                            progressDialog = LoadingDialog.createDialog(context, "取消收藏中...", true, null);
                            cancelFavorite(iconHolder.favoriteButton, items.get(position).getEntityId());
                            // The local flag is flipped as soon as the request is sent, before any
                            // reply, and is restored if the request fails.
                            items.get(position).setFavoriteFlag(0);
                        }else {
                            progressDialog = LoadingDialog.createDialog(context, "收藏中...", true, null);
                            favorite(iconHolder.favoriteButton, items.get(position).getEntityId());
                            // The flag becomes 1 before any reply. The failure paths in favorite
                            // call restoreFlag with 0 to take it back.
                            items.get(position).setFavoriteFlag(1);
                        }
                    }
                });

                iconHolder.praiseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as favorites, but on getTopFlag. cancelPraise and praise
                        // send the requests, and restoreFlag with favorite false undoes the flag
                        // on failure.
                        if (items.get(position).getTopFlag() == 1){
                            iconHolder.praiseButton.setClickable(false);
                            progressDialog = LoadingDialog.createDialog(context, "取消点赞中...", true, null);
                            cancelPraise(iconHolder.praiseButton, items.get(position).getEntityId());
                            items.get(position).setTopFlag(0);
                        }else {
                            progressDialog = LoadingDialog.createDialog(context, "点赞中...", true, null);
                            praise(iconHolder.praiseButton, items.get(position).getEntityId());
                            items.get(position).setTopFlag(1);
                        }
                    }
                });

                iconHolder.categoryView.setText(items.get(position).getCategory());
                // For a nonzero timestamp this row always uses formatSmartTime, without the
                // one-day cut-off the other two rows apply.
                if (items.get(position).getCreateTimeLong() != 0 && !TextUtils.isEmpty(items.get(position).getCreateTimeLong() + "")) {
                    iconHolder.timeView.setText(DateUtils.formatSmartTime(items.get(position).getCreateTimeLong()));
                } else {
                    iconHolder.timeView.setText("刚刚");
                }
                // Each tag here is a wrapper layout. Its inner tv_jishu_essence text view gets the
                // label and the click listener, and the wrapper is what is added to tagsLayout.
                if (!TextUtils.isEmpty(items.get(position).getTags())) {
                    final List<String> tagList = Arrays.asList(items.get(position).getTags().split(","));
                    iconHolder.tagsLayout.setVisibility(View.VISIBLE);
                    iconHolder.tagsLayout.removeAllViews();
                    for (int i = 0; i < tagList.size(); i++) {
                        View tagLayout = LayoutInflater.from(context).inflate(R.layout.essence_fragment_tags, iconHolder.tagsLayout, false);
                        TextView tagView = (TextView) tagLayout.findViewById(R.id.tv_jishu_essence);
                        tagView.setText(tagList.get(i));
                        final int finalI = i;
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tagList.get(finalI).equals(selectedTag)) {
                                    ToastUtils.showShortToast("这里就是" + tagList.get(finalI));
                                } else {
                                    Intent intent = new Intent(context, TagsDetailActivity.class);
                                    intent.putExtra("TAGS", tagList.get(finalI));
                                    context.startActivity(intent);
                                }
                            }
                        });
                        iconHolder.tagsLayout.addView(tagLayout);
                    }
                    // Asks for a new layout pass after the chips were added.
                    iconHolder.tagsLayout.requestLayout();
                } else {
                    iconHolder.tagsLayout.setVisibility(View.GONE);
                }
                break;


            default:

                break;
        }
    }


    /**
     * Colors every case-insensitive occurrence of title inside content. The caller passes the
     * keyword as title and the item name as content. Matching runs on upper-cased copies, while
     * the spans are placed on the original text.
     */
    private void highlightKeyword(TextView titleView, String title, String content) {
        String c = content.toUpperCase();
        String t = title.toUpperCase();
        // With no match the plain content is set, so a TextView reused from a highlighted row does
        // not keep its old spans.
        if (c.contains(t)) {
            SpannableString span = new SpannableString(content);

            int start = 0;
            // For example, keyword "ab" and content "xAbyAB" give "XABYAB". Matches at 1 and 4
            // color ranges [1,3) and [4,6), then the search from 6 returns -1. Matches never
            // overlap: "aa" in "aaa" colors only [0,2). The loop ends because the caller passes
            // only a non-empty keyword, so start always moves forward.
            while (c.indexOf(t, start) != -1) {
                int index = c.indexOf(t, start);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted at
                // either edge of a match.
                span.setSpan(new ForegroundColorSpan(AppContext.getInstance().getColor(R.color.theme_color)), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = index + keyword.length();
            }

            titleView.setText(span);
        } else {
            titleView.setText(content);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so items must be non-null.
        return items.size();
    }


    /**
     * Praise, cancel praise, favorite and cancel favorite all post to the same topic userOpt path.
     * They differ only in the "type" value: 2, -2, 1 and -1 respectively.
     */
    private void praise(final ImageView praiseButton, final int entityId) {
        // Reads the user id from the "antsoo_login_info" preferences and falls back to 0 when it
        // is absent. The request is still sent with that fallback.
        int userId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("topicId", entityId);
        param.put("type", 2);
        // Builds the body {"userId":…, "topicId":…, "type":2}. The same JSON string is also passed
        // to buildRequestUrl to form the URL.
        String json = JsonUtil.toJson(param);
        String url = NetworkApiUtils.buildRequestUrl(context,
                AppUrls.apiUrls.topicUserOpt, json);
        // Tagging with the adapter puts all of its requests under one OkGo tag, which OkGo can use
        // to cancel them together.
        PostRequest request = OkGo.post(url)
                .tag(this);
        request.upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call e, Response response) {
                        handleSuccess(s, e, response);
                    }

                    // A plain helper on the anonymous callback, not an override, that onSuccess
                    // delegates to. It dismisses the dialog and re-enables the button before
                    // checking the result, so both happen on success and failure alike.
                    public void handleSuccess(String json, Call call, Response response) {
                        progressDialog.dismiss();
                        praiseButton.setClickable(true);
                        // The icon changes only when both response.d() and an isSuccess value of
                        // "1" hold. Otherwise the failure toast appears, the local flag is
                        // restored and the icon keeps its previous image.
                        if (response.isSuccessful() && JsonUtil.getJsonValue(json, "isSuccess").equals("1")) {
                            praiseButton.setImageResource(R.mipmap.praise_yes_page);
                            ToastUtils.showShortToast("点赞成功！");
                        } else {
                            ToastUtils.showShortToast("网络出错，点赞失败！");
                            // The tap set topFlag to 1, so failure resets it to 0 on every item
                            // with this entityId. The icon was never changed, so it still shows
                            // not praised.
                            restoreFlag(entityId, false, 0);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Performs the same cleanup as the failure branch of handleSuccess, so the
                        // row ends the same way whether the server rejected the request or the
                        // call itself failed.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("网络出错，点赞失败！");
                        restoreFlag(entityId, false, 0);
                        praiseButton.setClickable(true);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Sends type -2. Success switches to the not-praised icon. Failure puts back the topFlag of 1
     * that the tap cleared.
     */
    private void cancelPraise(final ImageView praiseButton, final int entityId) {
        int userId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("topicId", entityId);
        param.put("type", -2);
        String json = JsonUtil.toJson(param);
        String url = NetworkApiUtils.buildRequestUrl(context,
                AppUrls.apiUrls.topicUserOpt, json);
        PostRequest request = OkGo.post(url)
                .tag(this);
        request.upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call e, Response response) {
                        handleSuccess(s, e, response);
                    }

                    public void handleSuccess(String json, Call call, Response response) {
                        praiseButton.setClickable(true);
                        progressDialog.dismiss();
                        if (response.isSuccessful() && JsonUtil.getJsonValue(json, "isSuccess").equals("1")) {
                            ToastUtils.showShortToast("取消点赞成功！");
                            praiseButton.setImageResource(R.mipmap.praise_no_page);
                        } else {
                            ToastUtils.showShortToast("网络出错，取消点赞失败！");
                            // Restores topFlag 1, because the tap had already set it to 0 and the
                            // icon still shows praised.
                            restoreFlag(entityId, false, 1);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        praiseButton.setClickable(true);
                        ToastUtils.showShortToast("网络出错，取消点赞失败！");
                        restoreFlag(entityId, false, 1);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Sends type 1. Success switches to the collected icon. Failure resets favoriteFlag to 0
     * through restoreFlag.
     */
    private void favorite(final ImageView favoriteButton, final int entityId) {
        int userId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("topicId", entityId);
        param.put("type", 1);
        String json = JsonUtil.toJson(param);
        String url = NetworkApiUtils.buildRequestUrl(context,
                AppUrls.apiUrls.topicUserOpt, json);
        PostRequest request = OkGo.post(url)
                .tag(this);
        request.upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call e, Response response) {
                        handleSuccess(s, e, response);
                    }

                    public void handleSuccess(String json, Call call, Response response) {
                        progressDialog.dismiss();
                        favoriteButton.setClickable(true);
                        if (response.isSuccessful() && JsonUtil.getJsonValue(json, "isSuccess").equals("1")) {
                            favoriteButton.setImageResource(R.mipmap.icon_collection_e);
                            ToastUtils.showShortToast("收藏成功！");
                        } else {
                            ToastUtils.showShortToast("网络出错，收藏失败！");
                            // The tap set favoriteFlag to 1; this puts it back to 0, matching the
                            // unchanged icon.
                            restoreFlag(entityId, true, 0);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("网络出错，收藏失败！");
                        restoreFlag(entityId, true, 0);
                        favoriteButton.setClickable(true);
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Sends type -1. Success switches to the not-collected icon. Failure puts back the
     * favoriteFlag of 1 that the tap cleared.
     */
    private void cancelFavorite(final ImageView favoriteButton, final int entityId) {
        int userId = (int) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("topicId", entityId);
        param.put("type", -1);
        String json = JsonUtil.toJson(param);
        String url = NetworkApiUtils.buildRequestUrl(context,
                AppUrls.apiUrls.topicUserOpt, json);
        PostRequest request = OkGo.post(url)
                .tag(this);
        request.upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call e, Response response) {
                        handleSuccess(s, e, response);
                    }

                    public void handleSuccess(String json, Call call, Response response) {
                        favoriteButton.setClickable(true);
                        progressDialog.dismiss();
                        if (response.isSuccessful() && JsonUtil.getJsonValue(json, "isSuccess").equals("1")) {
                            ToastUtils.showShortToast("取消收藏成功！");
                            favoriteButton.setImageResource(R.mipmap.my_item_shoucang);
                        } else {
                            ToastUtils.showShortToast("网络出错，取消收藏失败！");
                            // Restores favoriteFlag 1 so the next tap tries the cancel request
                            // again.
                            restoreFlag(entityId, true, 1);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        favoriteButton.setClickable(true);
                        ToastUtils.showShortToast("网络出错，取消收藏失败！");
                        restoreFlag(entityId, true, 1);
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setActionListener(OnActionListener l) {
        this.listener = l;
    }


    /**
     * Callback with no arguments that setActionListener stores in the listener field.
     */
    public interface OnActionListener {
        void onAction();
    }


    /**
     * Holds the views of the image row, d_item_choice_list. The ids are looked up once per holder,
     * and every later bind reuses them.
     */
    private class ImageHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView, categoryView, firstTagView, talkCountView, viewCountView;
        ImageView iconView;
        AutoSwitchLineViewGroup tagsGroup;
        RelativeLayout itemLayout;

        public ImageHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item_topice_dtailpage);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            firstTagView = (TextView) view.findViewById(R.id.tv_tag1);
            categoryView = (TextView) view.findViewById(R.id.tv_gambit);
            talkCountView = (TextView) view.findViewById(R.id.tv_message);
            viewCountView = (TextView) view.findViewById(R.id.tv_read);
            tagsGroup = (AutoSwitchLineViewGroup) view.findViewById(R.id.aslvg_tag);
        }
    }

    /**
     * Holds the views of the text-only row, d_item_topice_noimger. Its tag container is the same
     * AutoSwitchLineViewGroup type as in the image row.
     */
    private class NoImageHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView, categoryView, talkCountView, viewCountView;
        AutoSwitchLineViewGroup tagsLayout;
        LinearLayout itemLayout;

        public NoImageHolder(View inflate) {
            super(inflate);
            itemLayout = (LinearLayout) inflate.findViewById(R.id.ll_item_noimger);
            titleView = (TextView) inflate.findViewById(R.id.tv_icon_title);
            tagsLayout = (AutoSwitchLineViewGroup) inflate.findViewById(R.id.ll_js_tags);
            timeView = (TextView) inflate.findViewById(R.id.tv_time);
            categoryView = (TextView) inflate.findViewById(R.id.tv_type);
            talkCountView = (TextView) inflate.findViewById(R.id.tv_message);
            viewCountView = (TextView) inflate.findViewById(R.id.tv_read);
        }
    }

    /**
     * Holds the views of d_item_topice_icon. Its tag container is a plain LinearLayout, unlike the
     * AutoSwitchLineViewGroup in the other two holders.
     */
    private class IconHolder extends RecyclerView.ViewHolder {
        ImageView favoriteButton,praiseButton;
        TextView titleView, timeView, categoryView,iconThreeView, fullTextView;
        LinearLayout tagsLayout;
        LinearLayout buttonsLayout;

        public IconHolder(View itemView) {
            super(itemView);
            favoriteButton = (ImageView) itemView.findViewById(R.id.iv_shoucang_btn);
            praiseButton = (ImageView) itemView.findViewById(R.id.iv_praise_btn);
            titleView = (TextView) itemView.findViewById(R.id.tv_icon_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            categoryView = (TextView) itemView.findViewById(R.id.tv_type);
            tagsLayout = (LinearLayout) itemView.findViewById(R.id.ll_js_tags);
            iconThreeView = (TextView) itemView.findViewById(R.id.tv_icon_three);
            fullTextView = (TextView) itemView.findViewById(R.id.tv_quanwen);
            buttonsLayout = (LinearLayout) itemView.findViewById(R.id.ll_iteme_bnt);
        }
    }

    /**
     * Sets favoriteFlag when favorite is true, and topFlag otherwise, to flag on every item whose
     * entityId matches. Matching by id means every item with that id is reset, and nothing changes
     * if none matches.
     */
    private void restoreFlag(int entityId, boolean favorite, int flag) {
        for (TopiceListBean.BodyBean item : items) {
            if (item.getEntityId() == entityId) {
                if (favorite) item.setFavoriteFlag(flag); else item.setTopFlag(flag);
            }
        }
    }

    /**
     * Starts the web detail screen with the topic id and URL under the keys "entityId" and
     * "H5Uer", the same keys the image row's tap sends.
     */
    private void openDetail(int entityId, String H5Uer){
        Intent intent = new Intent(context, TopiceDetailPagesWebActivity.class);
        intent.putExtra("entityId", entityId);
        intent.putExtra("H5Uer", H5Uer);
        context.startActivity(intent);
    }

}

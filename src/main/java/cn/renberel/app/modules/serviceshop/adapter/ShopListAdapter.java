/*
 * Binds service-shop JSON records to list rows: image, name, tag icon, level, score, rating,
 * comment count, address, labels, distance and promotions. Nested fields such as TagList,
 * LabelList and PromotionList arrive as JSON strings and are parsed on every bind. When type is 0,
 * a row only opens the shop. Any other type also shows a select button, which returns the shop id
 * and name to the calling Activity and finishes it. Because rows are recycled, every view's
 * visibility and children are reset on each bind.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务店列表适配器
 *
 */
public class ShopListAdapter extends BaseAdapter {

    private Context context;
    private List<JSONObject> shops;
    private ImageLoader2 imageLoader;
    /**
     * 0 means browse-only rows; any other value adds the select button used when picking a shop.
     */
    private int type = 0;

    public ShopListAdapter(Context context, List<JSONObject> shops, int type) {
        this.context = context;
        this.shops = shops;
        this.type = type;
        this.imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(
                context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates or recycles a shop row and rebinds all of it, including the two click listeners,
     * from the JSON record at this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShopHolder holder;
        if (convertView == null) {
            holder = new ShopHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.a_activity_shopping_shop_item, null);

            holder.shopImage = (ImageView) convertView.findViewById(R.id.iv_shopImage);
            holder.shopTag = (ImageView) convertView.findViewById(R.id.iv_shopTag);
            holder.shopName = (TextView) convertView.findViewById(R.id.tv_shopName);
            holder.superName = (TextView) convertView.findViewById(R.id.tv_shopSuper);
            holder.score = (TextView) convertView.findViewById(R.id.tv_sorce);
            holder.degree = (TextView) convertView.findViewById(R.id.tv_degree);
            holder.peopleNum = (TextView) convertView.findViewById(R.id.tv_peoNum);
            holder.address = (TextView) convertView.findViewById(R.id.tv_shopAddr);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.lineHorizontal = (View) convertView.findViewById(R.id.line_h);
            holder.lineDivider = (View) convertView.findViewById(R.id.line_divider);
            holder.couponLayout = (LinearLayout) convertView.findViewById(R.id.ll_coupon);
            holder.select = (TextView) convertView.findViewById(R.id.tv_select);
            holder.bottom = (View) convertView.findViewById(R.id.v_buttom);

            holder.tagsLayout = (AutoSwitchLineViewGroup) convertView.findViewById(R.id.ll_tags);

            convertView.setTag(holder);
        } else {
            holder = (ShopHolder) convertView.getTag();
        }

        // Fields are read with opt accessors, so missing keys give empty strings or 0 instead of
        // throwing.
        final JSONObject shop = shops.get(position);

        holder.shopName.setText(shop.optString("DisplayName"));
        // 设置店铺大图
        imageLoader.displayImage(shop.optString("ShopImagePath"),
                holder.shopImage, new RoundedBitmapDisplayer(8));

        // 设置店铺图标
        List<Integer> tags = new ArrayList<>();
        // Collects the TagType of every entry in the TagList string. A parse failure is logged and
        // leaves the list empty, which hides the tag icon.
        try {
            if (!StringUtils.isEmpty(shop.optString("TagList"))) {
                JSONArray tagArray = NBSJSONArrayInstrumentation.init(shop.optString("TagList"));
                if (tagArray != null && tagArray.length() > 0) {
                    for (int i = 0; i < tagArray.length(); i++) {
                        JSONObject jo = tagArray.optJSONObject(i);
                        tags.add(jo.optInt("TagType"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmptyList(tags)) {
            holder.shopTag.setVisibility(View.VISIBLE);
            // A single tag of type 1 shows the first icon and any other single type shows the
            // second; two or more tags always show the first.
            if (tags.size() == 1) {
                if (tags.get(0) == 1) {
                    holder.shopTag.setImageResource(R.drawable.icon_gobefore);
                } else {
                    holder.shopTag.setImageResource(R.drawable.icon_shopfavor);
                }
            } else {
                holder.shopTag.setImageResource(R.drawable.icon_gobefore);
            }
        } else {
            holder.shopTag.setVisibility(View.GONE);
        }

        // 设置店铺等级
        String rank = shop.optString("TechLevel");
        // An empty TechLevel collapses the level badge so it takes no space.
        if (StringUtils.isEmpty(rank)) {
            holder.superName.setVisibility(View.GONE);
        } else {
            holder.superName.setVisibility(View.VISIBLE);
            holder.superName.setText(rank);
        }

        // With no comments, both the score and the positive-rating percentage show a placeholder
        // in gray; otherwise the real values appear in the checked color.
        holder.score.setText(shop.optInt("CommentCount") > 0 ? shop.optString("ShopScore") : "暂无");
        holder.score.setTextColor(shop.optInt("CommentCount") > 0 ?
                context.getResources().getColor(R.color.content_checked) : context.getResources().getColor(R.color.content_gray));

        holder.degree.setText(shop.optInt("CommentCount") > 0 ? shop.optString("GoodCommnentPercent")
                : "暂无");

        holder.degree.setTextColor(shop.optInt("CommentCount") > 0 ?
                context.getResources().getColor(R.color.content_checked) : context.getResources().getColor(R.color.content_gray));

        // For example, a CommentCount of 12 shows "(12人)".
        holder.peopleNum.setText("(" + shop.optInt("CommentCount") + "人)");

        holder.address.setText(shop.optString("Address"));

        // 设置店铺标签
        if (!StringUtils.isEmpty(shop.optString("LabelList"))) {
            // Parses LabelList into JSON objects; a parse failure hides the label area.
            try {
                JSONArray labels = NBSJSONArrayInstrumentation.init(shop.optString("LabelList"));

                List<JSONObject> lableList = new ArrayList<>();
                if (labels != null && labels.length() > 0) {
                    for (int i = 0; i < labels.length(); i++) {
                        JSONObject jo = labels.optJSONObject(i);
                        lableList.add(jo);
                    }
                }

                if (!StringUtils.isEmptyList(lableList)) {
                    holder.tagsLayout.setVisibility(View.VISIBLE);
                    // Clears labels left over from the recycled row before adding this shop's.
                    holder.tagsLayout.removeAllViews();
                    // Keeps the labels on one line inside the auto-wrapping group.
                    holder.tagsLayout.setSingleLine(true);
                    for (int i = 0; i < lableList.size(); i++) {
                        TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.activity_tag_product,
                                holder.tagsLayout, false);
                        tagView.setText(lableList.get(i).optString("LabelDesc"));
                        tagView.setTextSize(12.0f);
                        holder.tagsLayout.addView(tagView);
                        // Each label gets 12-sp text and 1.5 dp of padding on all sides; the
                        // padding is set after the view is added.
                        tagView.setPadding(ScreenUtils.dpToPx(context, 1.5f), ScreenUtils.dpToPx(context, 1.5f), ScreenUtils.dpToPx(context, 1.5f), ScreenUtils.dpToPx(context, 1.5f));
                    }
                } else {
                    holder.tagsLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                holder.tagsLayout.setVisibility(View.GONE);
            }
        } else {
            holder.tagsLayout.setVisibility(View.GONE);
        }

        // An empty distance or exactly "0km" hides the distance text.
        if (StringUtils.isEmpty(shop.optString("Distance")) || shop.optString("Distance").equals("0km")) {
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(shop.optString("Distance"));
        }

        try {
            // Without promotions, the coupon area and divider are hidden, and the horizontal line
            // and select button appear only when type is not 0.
            if (StringUtils.isEmpty(shop.optString("PromotionList"))) {
                holder.couponLayout.setVisibility(View.GONE);
                holder.lineDivider.setVisibility(View.GONE);
                if (type == 0) {
                    holder.lineHorizontal.setVisibility(View.GONE);
                    holder.select.setVisibility(View.GONE);
                } else {
                    holder.lineHorizontal.setVisibility(View.VISIBLE);
                    holder.select.setVisibility(View.VISIBLE);
                }
            } else {

                holder.couponLayout.setVisibility(View.VISIBLE);


                // With promotions, browse rows (type 0) show the horizontal line, while picker
                // rows show the divider and the select button.
                if (type == 0) {
                    holder.lineHorizontal.setVisibility(View.VISIBLE);
                    holder.lineDivider.setVisibility(View.GONE);
                    holder.select.setVisibility(View.GONE);
                } else {
                    holder.select.setVisibility(View.VISIBLE);
                    holder.lineHorizontal.setVisibility(View.GONE);
                    holder.lineDivider.setVisibility(View.VISIBLE);
                }

                JSONArray coupon = NBSJSONArrayInstrumentation.init(shop.optString("PromotionList"));

                List<JSONObject> couponList = new ArrayList<>();

                // Copies each promotion object out of the parsed array, in order.
                for (int i = 0; i < coupon.length(); i++) {
                    couponList.add(coupon.optJSONObject(i));
                }

                // Clears the recycled row's promotions so they do not pile up.
                holder.couponLayout.removeAllViews();

                for (int j = 0; j < couponList.size(); j++) {
                    View v = LayoutInflater.from(context).inflate(R.layout.include_promotelist, null);
                    View d = LayoutInflater.from(context).inflate(R.layout.include_divider_white, null);
                    TextView t = (TextView) v.findViewById(R.id.tv_privilege);
                    t.setText(couponList.get(j).optString("PromotionTitle"));
                    holder.couponLayout.addView(v);
                    // A white divider goes between promotions but not after the last, so three
                    // promotions get two dividers.
                    if (j != couponList.size() - 1)
                        holder.couponLayout.addView(d);
                }
            }
        } catch (JSONException e) {
            // If PromotionList fails to parse, the coupon area is emptied and hidden; the lines
            // and select button keep the states set just above.
            e.printStackTrace();
            holder.couponLayout.removeAllViews();
            holder.couponLayout.setVisibility(View.GONE);
        }

        // Tapping select returns the shop id and display name with RESULT_OK, then closes the
        // hosting Activity.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The shop id and display name go back
                // to the caller and the activity closes, so the context must be an Activity.
                Intent it = new Intent();
                it.putExtra("ServiceShopId", shop.optInt("ServiceShopId"));
                it.putExtra("ServiceShopName", shop.optString("DisplayName"));
                ((Activity) context).setResult(Activity.RESULT_OK, it);
                ((Activity) context).finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Tapping anywhere else on the row opens this shop's detail page by its id.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.openServiceShop(context, shop.optInt("ServiceShopId"));
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    class ShopHolder {

        ImageView shopImage;
        ImageView shopTag;
        TextView shopName;
        TextView superName;
        TextView score;
        TextView degree;
        TextView peopleNum;
        TextView distance;
        TextView address;
        AutoSwitchLineViewGroup tagsLayout;
        View lineHorizontal;
        LinearLayout couponLayout;
        View lineDivider;
        TextView select;
        View bottom;
    }
}

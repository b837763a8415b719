/*
 * Binds a list of ItemEntity objects to product rows built from a caller-supplied layout, using a
 * view holder stored in each row's tag so recycled rows skip the view lookups. For each row,
 * getView parses two JSON array strings from the entity. The brand-name array becomes tag views
 * inflated into an AutoSwitchLineViewGroup, and the model-name array fills up to four fixed tag
 * TextViews. The name line gets zero, one or two leading icons depending on isOnSale and on
 * whether getTagText is empty, and the price text is cut out of the subtitle at the "￥" sign.
 * Visibility is set on both branches because a recycled row still carries the state of the item it
 * showed before.
 */
package cn.renberel.app.modules.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.modules.home.model.ItemEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("deprecation")
public class ProductItemAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so the caller's later edits to this list are what getView reads.
     */
    private List<ItemEntity> items;
    private int layoutId;
    private ImageLoader2 imageLoader;
    private boolean selectable = false;

    public ProductItemAdapter(Context context, List<ItemEntity> items, int layoutId, boolean selectable) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
        this.selectable = selectable;
        // The def_bg drawable is decoded once here and handed to the image loader that getView
        // uses for every row's picture.
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null check here; positions are expected to stay below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position, not the item, when
        // the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first use of a row, the layout is inflated, each child is looked up once and the
        // children are kept in a ViewHolder attached as the view's tag. A recycled row just reads
        // that holder back.
        if (null == convertView) {

            convertView = inflater.inflate(layoutId, null);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.ivItemImage);
            holder.name = (TextView) convertView.findViewById(R.id.tvItemName);
            holder.tag1 = (TextView) convertView.findViewById(R.id.tvTag01);
            holder.tag2 = (TextView) convertView.findViewById(R.id.tvTag02);
            holder.tag3 = (TextView) convertView.findViewById(R.id.tvTag03);
            holder.tag4 = (TextView) convertView.findViewById(R.id.tvTag04);
            holder.buyCount = (TextView) convertView.findViewById(R.id.tv_buyNm);
            holder.commentCount = (TextView) convertView.findViewById(R.id.tv_commentNm);
            holder.price = (TextView) convertView.findViewById(R.id.tvItemPrice);
            holder.tagsLayout = (AutoSwitchLineViewGroup) convertView.findViewById(R.id.ll_tags);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemEntity item = items.get(position);

        // Brand names arrive as a JSON array string: for example, ["A","B"] yields two tag views.
        // A parse failure is only printed and leaves the list empty, which hides the tag row
        // below.
        List<String> brandNameList = new ArrayList<String>();
        if (!StringUtils.isEmpty(item.getBrandName())) {
            holder.tagsLayout.setVisibility(View.VISIBLE);

            try {

                JSONArray brandNameArray = NBSJSONArrayInstrumentation.init(item.getBrandName());
                if (brandNameArray != null && brandNameArray.length() > 0) {

                    for (int k = 0; k < brandNameArray.length(); k++) {

                        brandNameList.add(brandNameArray.optString(k));
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!StringUtils.isEmptyList(brandNameList)) {

                // Clears the tags a recycled row may still hold from its previous item before this
                // item's tags are added.
                holder.tagsLayout.removeAllViews();
                holder.tagsLayout.setSingleLine(true);

                for (int i = 0; i < brandNameList.size(); i++) {

                    // Inflated against tagsLayout without attaching, so the tag gets layout params
                    // for that parent before addView adds it.
                    TextView brandNameView = (TextView) LayoutInflater.from(context).inflate(R.layout.activity_tag_product, holder.tagsLayout, false);
                    brandNameView.setText(brandNameList.get(i));
                    holder.tagsLayout.addView(brandNameView);
                    //计算内边距
                    brandNameView.setPadding(ScreenUtils.dip2px(context, 1.5f), ScreenUtils.dip2px(context, 1.5f), ScreenUtils.dip2px(context, 1.5f), ScreenUtils.dip2px(context, 1.5f));


                }
                // The tag row's height is forced to 10dp on every bind, however many tags were
                // added.
                holder.tagsLayout.getLayoutParams().height = ScreenUtils.dip2px(context, 10);


            } else {

                holder.tagsLayout.setVisibility(View.GONE);
            }


        } else {

            holder.tagsLayout.setVisibility(View.GONE);
        }


        // Model names also come as a JSON array string and map onto the four fixed tag views in
        // order. A list of two names shows tag1 and tag2 and hides tag3 and tag4.
        if (!StringUtils.isEmpty(item.getModelName())) {

            List<String> modleNames = new ArrayList<String>();
            try {

                JSONArray brandNameArray = NBSJSONArrayInstrumentation.init(item.getModelName());
                if (brandNameArray != null && brandNameArray.length() > 0) {

                    for (int k = 0; k < brandNameArray.length(); k++) {

                        modleNames.add(brandNameArray.optString(k));
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!StringUtils.isEmptyList(modleNames)) {
                //当数组中元素的个数为1的时候，只需要显示第一个textView
                int modleNameSize = modleNames.size();

                // With a single name, an empty string hides tag1. With two or more names, the tags
                // in use are made visible even if a name is empty.
                if (modleNameSize == 1) {

                    //判断第一个自定义标签是否为空串，如果不是空串则显示，反之，隐藏
                    if (StringUtils.isEmpty(modleNames.get(0))) {
                        holder.tag1.setVisibility(View.GONE);
                    } else {
                        holder.tag1.setVisibility(View.VISIBLE);
                    }


                    holder.tag2.setVisibility(View.GONE);
                    holder.tag3.setVisibility(View.GONE);
                    holder.tag4.setVisibility(View.GONE);

                    holder.tag1.setText(modleNames.get(0));
                } else if (modleNameSize == 2) {

                    holder.tag1.setVisibility(View.VISIBLE);
                    holder.tag2.setVisibility(View.VISIBLE);
                    holder.tag3.setVisibility(View.GONE);
                    holder.tag4.setVisibility(View.GONE);
                    holder.tag1.setText(modleNames.get(0));
                    holder.tag2.setText(modleNames.get(1));
                } else if (modleNameSize == 3) {

                    holder.tag1.setVisibility(View.VISIBLE);
                    holder.tag2.setVisibility(View.VISIBLE);
                    holder.tag3.setVisibility(View.VISIBLE);
                    holder.tag4.setVisibility(View.GONE);
                    holder.tag1.setText(modleNames.get(0));
                    holder.tag2.setText(modleNames.get(1));
                    holder.tag3.setText(modleNames.get(2));
                } else {

                    // With four or more names, all four tags are shown and any names after the
                    // fourth are dropped.
                    holder.tag1.setVisibility(View.VISIBLE);
                    holder.tag2.setVisibility(View.VISIBLE);
                    holder.tag3.setVisibility(View.VISIBLE);
                    holder.tag4.setVisibility(View.VISIBLE);
                    holder.tag1.setText(modleNames.get(0));
                    holder.tag2.setText(modleNames.get(1));
                    holder.tag3.setText(modleNames.get(2));
                    holder.tag4.setText(modleNames.get(3));
                }

            } else {

                // The parsed array was empty or unreadable, so no fixed tag is shown.
                holder.tag1.setVisibility(View.GONE);
                holder.tag2.setVisibility(View.GONE);
                holder.tag3.setVisibility(View.GONE);
                holder.tag4.setVisibility(View.GONE);

            }


        } else {

            // There is no model-name string at all, so all four tags are hidden and a recycled row
            // shows none of its old ones.
            holder.tag1.setVisibility(View.GONE);
            holder.tag2.setVisibility(View.GONE);
            holder.tag3.setVisibility(View.GONE);
            holder.tag4.setVisibility(View.GONE);
        }


        //购买人次
        holder.buyCount.setText(item.getStockCount() + "人购买");

        //评论人次
        holder.commentCount.setText(item.getMinOrderCount() + "人评论");

        // The value of getOriginalPrice is what is passed to the loader as the picture for
        // holder.image.
        imageLoader.displayImage(item.getOriginalPrice(), holder.image);
        // The name line has four forms chosen by isOnSale and getTagText. On sale with tag text
        // gets both icons; on sale without tag text gets icon_ycpz only. Not on sale with tag text
        // gets icon_cx only; otherwise the line is the plain getImageSrc text.
        if (item.isOnSale() && !StringUtils.isEmpty(item.getTagText())) {
            //开头的占位字符 a、b 分别替换为图标

            String content = "a b " + item.getImageSrc();

            // In "a b " + text, index 0 holds the first placeholder and index 2 the second, while
            // the spaces at 1 and 3 keep the icons apart. For the text "Oil", the string is "a b
            // Oil".
            SpannableString spanString = new SpannableString(content);
            Drawable ycpzDrawable = this.context.getResources().getDrawable(
                    R.drawable.icon_ycpz);
            // ImageSpan draws the drawable within its bounds, so the bounds are set to the
            // intrinsic size; without them the icon would have no size.
            ycpzDrawable.setBounds(0, 0, ycpzDrawable.getIntrinsicWidth(),
                    ycpzDrawable.getIntrinsicHeight());
            Drawable cxDrawable = this.context.getResources().getDrawable(
                    R.drawable.icon_cx);
            cxDrawable.setBounds(0, 0, cxDrawable.getIntrinsicWidth(),
                    cxDrawable.getIntrinsicHeight());
            ImageSpan span_ycpz = new ImageSpan(ycpzDrawable,
                    ImageSpan.ALIGN_BASELINE);
            ImageSpan span_cx = new ImageSpan(cxDrawable,
                    ImageSpan.ALIGN_BASELINE);
            // SPAN_INCLUSIVE_EXCLUSIVE over [0,1) covers only the placeholder character, leaving
            // the text after it untouched.
            spanString.setSpan(span_ycpz, 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(span_cx, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.name.setText(spanString);
        } else if (item.isOnSale() && StringUtils.isEmpty(item.getTagText())) {
            // Only the first icon is used, and "a " + text puts its placeholder at index 0.
            String content = "a " + item.getImageSrc();
            SpannableString spanString = new SpannableString(content);
            Drawable ycpzDrawable = this.context.getResources().getDrawable(
                    R.drawable.icon_ycpz);
            ycpzDrawable.setBounds(0, 0, ycpzDrawable.getIntrinsicWidth(),
                    ycpzDrawable.getIntrinsicHeight());
            ImageSpan span_ycpz = new ImageSpan(ycpzDrawable, ImageSpan.ALIGN_BASELINE);
            spanString.setSpan(span_ycpz, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.name.setText(spanString);
        } else if (!item.isOnSale() && !StringUtils.isEmpty(item.getTagText())) {

            // The second icon alone also sits at index 0, since "b " is the only prefix here.
            String content = "b " + item.getImageSrc();
            SpannableString spannableString = new SpannableString(content);

            Drawable cxDrawable = this.context.getResources().getDrawable(
                    R.drawable.icon_cx);
            cxDrawable.setBounds(0, 0, cxDrawable.getIntrinsicWidth(),
                    cxDrawable.getIntrinsicHeight());

            ImageSpan span_cx = new ImageSpan(cxDrawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span_cx, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.name.setText(spannableString);

        } else {

            // Neither condition holds, so the name is plain text without spans.
            holder.name.setText(item.getImageSrc());
        }

        // The text between the first and second "￥" is shown. For example, "￥128" splits into ""
        // and "128", and "128" is displayed. A subtitle without "￥" is shown as it is.
        String tmpPrice = item.getSubtitle();
        String[] prices = tmpPrice.split("￥");
        String price = prices.length > 1 ? prices[1] : tmpPrice;
        holder.price.setText(price);

        return convertView;
    }

    /**
     * Caches the row children once per inflated view; getView refills every field on each bind.
     */
    static class ViewHolder {
        ImageView image;
        TextView name;
        TextView tag1;
        TextView tag2;
        TextView tag3;
        TextView tag4;
        TextView price;
        TextView buyCount;
        TextView commentCount;
        AutoSwitchLineViewGroup tagsLayout;
    }


}

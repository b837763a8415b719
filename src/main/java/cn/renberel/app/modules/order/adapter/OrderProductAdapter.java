/*
 * Lists products under group titles. The first row of each group shows the group title, plus a top
 * spacer unless it is the first row of the list. Each row shows the picture, name, price and
 * count. A row whose entity carries an error message is drawn faded, with a stamp image over it.
 * The stamp's size is fixed from the screen width when a row is first inflated.
 */
package cn.renberel.app.modules.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.order.model.ProductListShowItemEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.List;

/**
 *
 * 订单/物流中商品列表适配器
 */
public class OrderProductAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ImageLoader2 imageLoader;
    private List<ProductListShowItemEntity> items;
    private int layoutRes;

    public OrderProductAdapter(Context context, int layoutRes, List<ProductListShowItemEntity> items) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // The def_bg drawable is decoded once per adapter and handed to ImageLoader2 together with
        // the context.
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProductHolder holder;
        if (view == null) {
            view = inflater.inflate(layoutRes, null);
            holder = new ProductHolder();
            holder.topContainer = (RelativeLayout) view.findViewById(R.id.rl_top);
            holder.itemContainer = (RelativeLayout) view.findViewById(R.id.rlItem);
            holder.carTypeText = (TextView) view.findViewById(R.id.tvCarType);
            holder.itemPicture = (ImageView) view.findViewById(R.id.ivItemPic);
            holder.itemNameText = (TextView) view.findViewById(R.id.tvItemName);
            holder.itemPriceText = (TextView) view.findViewById(R.id.tvItemPrice);
            holder.itemNumText = (TextView) view.findViewById(R.id.tvItemNum);
            holder.stampImage = (ImageView) view.findViewById(R.id.iv_gaizhang);
            // The context must be an Activity, or this cast fails. The stamp takes 75% of the
            // screen width, and its height is 40% of that. For example, a 1080-pixel-wide screen
            // gives 810 by 324. This sizing runs only when a row is inflated.
            int stampWidth = (int) (ScreenUtils.getScreenWidth((Activity) context) * 0.75);
            ViewGroup.LayoutParams para = holder.stampImage.getLayoutParams();
            para.height = (int) (stampWidth * 0.4);
            para.width = stampWidth;
            holder.stampImage.setLayoutParams(para);
            view.setTag(holder);

        } else {
            holder = (ProductHolder) view.getTag();
        }
        ProductListShowItemEntity entity = items.get(i);

        // The row that starts a group shows its title. The spacer above it is hidden for list
        // position 0, so the list does not open with a gap.
        if (entity.isFirstInGroup()) {
            if (i == 0) {
                holder.topContainer.setVisibility(View.GONE);
            } else {
                holder.topContainer.setVisibility(View.VISIBLE);
            }
            holder.carTypeText.setVisibility(View.VISIBLE);
            holder.carTypeText.setText(entity.getGroupTitle());
        } else {
            // Both views are hidden explicitly, because a recycled row may have been a group start
            // before.
            holder.topContainer.setVisibility(View.GONE);
            holder.carTypeText.setVisibility(View.GONE);
        }

        imageLoader.displayImage(entity.getImageSrc(), holder.itemPicture);
        holder.itemNameText.setText(entity.getItemName());
        holder.itemPriceText.setText(entity.getShowPriceText());
        holder.itemNumText.setText(" x "+entity.getItemCount());
        // Both branches set every colour, alpha and stamp visibility, so a recycled row never
        // keeps the look of its previous item.
        if (StringUtils.isBlank(entity.getErrorMessage())){
            holder.itemContainer.setBackgroundColor(Color.parseColor("#F8F8F8"));
            holder.itemPicture.setAlpha(255);
            holder.itemNameText.setTextColor(Color.parseColor("#333333"));
            holder.itemPriceText.setTextColor(Color.parseColor("#FF7519"));
            holder.itemNumText.setTextColor(Color.parseColor("#333333"));
            holder.stampImage.setVisibility(View.GONE);
        }else{
            // The 66 prefix is the ARGB alpha byte, 102 of 255, which draws each colour at about
            // 40% opacity. setAlpha(100) on the picture uses the same 0 to 255 scale.
            holder.itemContainer.setBackgroundColor(Color.parseColor("#66F8F8F8"));
            holder.itemPicture.setAlpha(100);
            holder.itemNameText.setTextColor(Color.parseColor("#66333333"));
            holder.itemPriceText.setTextColor(Color.parseColor("#66FF7519"));
            holder.itemNumText.setTextColor(Color.parseColor("#66333333"));
            holder.stampImage.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the views of one product row, including the stamp image whose size is set once at
     * inflation.
     */
    static class ProductHolder {
        RelativeLayout topContainer, itemContainer;
        TextView carTypeText, itemNameText, itemPriceText, itemNumText;
        ImageView itemPicture,stampImage;
    }

}

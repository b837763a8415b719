/*
 * Builds the order detail list from OrderLine objects whose type picks one of three row layouts: 1
 * is a section title, 2 an item row and 3 a total price row. getItemViewType returns that same
 * type, so the ListView only hands getView a recycled view that was inflated for the same type.
 * That is why the tag cast in the else branch matches the holder created in the first branch. Item
 * rows open an item page through BaseActivity, so the context must be a BaseActivity.
 */
package cn.renberel.app.modules.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.order.model.OrderLine;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 订单详情适配器
 */
public class OrderDetailAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader2 imageLoader;
    private List<OrderLine> orders;


    public OrderDetailAdapter(Context context, List<OrderLine> orders) {
        this.context = context;
        this.orders = orders;
        // The loader is built with the context and a bitmap decoded once from the def_bg drawable,
        // shared by all item pictures.
        imageLoader = new ImageLoader2(context, NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_bg));
    }

    @Override
    public int getItemViewType(int position) {
        // The value must lie between 0 and getViewTypeCount() - 1, that is 0 to 3; getView handles
        // types 1 to 3.
        return orders.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // 行类型取值为 1~3，需覆盖到下标 3
        return 4;
    }

    @Override
    public int getCount() {
        // Reports zero whenever StringUtils.isEmptyList says the list is empty, so the list view
        // then asks for no rows.
        return StringUtils.isEmptyList(orders) ? 0 : orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 头部视图控件
     */
    class TitleHolder {
        TextView titleText;
    }

    /**
     * 项目行视图控件
     */
    class ItemHolder {
        RelativeLayout itemLayout;
        ImageView picImage;
        TextView nameText, priceText, numText;
        View bottomLine;
    }

    /**
     * 尾部视图控件
     */
    class PriceHolder {
        TextView priceText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TitleHolder titleHolder = null;
        ItemHolder itemHolder = null;
        PriceHolder priceHolder = null;
        // The type read here drives three switches: which layout to inflate, which holder to read
        // from the tag, and how to bind the row.
        final int type = orders.get(position).getType();

        // A new view is inflated with a null parent and tagged with the holder for its type, one
        // holder class per layout.
        if (convertView == null) {
            switch (type) {
                case 1:
                    titleHolder = new TitleHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_detail_adapter_top, null);
                    titleHolder.titleText = (TextView) convertView.findViewById(R.id.tvModelName);
                    convertView.setTag(titleHolder);
                    break;
                case 2:
                    itemHolder = new ItemHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_detail_adapter_middle, null);
                    itemHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rlItem);
                    itemHolder.picImage = (ImageView) convertView.findViewById(R.id.ivItemPic);
                    itemHolder.nameText = (TextView) convertView.findViewById(R.id.tvItemName);
                    itemHolder.priceText = (TextView) convertView.findViewById(R.id.tvItemPrice);
                    itemHolder.numText = (TextView) convertView.findViewById(R.id.tvItemNum);
                    itemHolder.bottomLine = convertView.findViewById(R.id.view_bottom_whiteline);
                    convertView.setTag(itemHolder);
                    break;
                case 3:
                    priceHolder = new PriceHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_detail_adapter_bottom, null);
                    priceHolder.priceText = (TextView) convertView.findViewById(R.id.tvTotalPrice);
                    convertView.setTag(priceHolder);
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    titleHolder = (TitleHolder) convertView.getTag();
                    break;
                case 2:
                    itemHolder = (ItemHolder) convertView.getTag();
                    break;
                case 3:
                    priceHolder = (PriceHolder) convertView.getTag();
                    break;
            }
        }
        // Binding runs on every call, because a recycled view still shows the data of the line it
        // held before.
        final OrderLine line = orders.get(position);
        switch (type) {
            case 1:
                titleHolder.titleText.setText(line.getName());
                break;
            case 2:
                // hasMore() decides whether the bottom line under this item is drawn; it is set
                // both ways because the view is recycled.
                itemHolder.bottomLine.setVisibility(line.hasMore() ? View.VISIBLE : View.GONE);
                // A new listener is set on each bind so it captures this position's line,
                // replacing the one left by the line the view showed before.
                itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        ((BaseActivity) context).startActivity("databank://ItemDetail" + "?itemId=" + line.getItemId()+"&mallSourceId="+line.getMallSourceId()+"&mallSourceType="+line.getMallSourceType());
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Only product lines get a picture; otherwise the picture view is hidden, and its
                // visibility is reset on each bind because of recycling.
                if (line.isProduct()) {//可见
                    itemHolder.picImage.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(line.getImageSrc(), itemHolder.picImage);
                } else {//不可见
                    itemHolder.picImage.setVisibility(View.GONE);
                }
                itemHolder.nameText.setText(line.getItemName());
                itemHolder.priceText.setText(line.getItemPrice());
                // Prefixes the count with "X ", so a count of 2 reads "X 2".
                itemHolder.numText.setText("X " + line.getItemCount());
                break;
            case 3:
                // Skips binding when the bottom layout has no tvTotalPrice view, in which case
                // findViewById returned null.
                if (priceHolder.priceText != null) {
                    priceHolder.priceText.setText(line.getTotalPrice());
                }
                break;

        }

        return convertView;
    }
}

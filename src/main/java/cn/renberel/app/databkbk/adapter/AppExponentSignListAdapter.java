/*
 * Lists sign products taken from a price-detail response, each row showing producer, commodity
 * name and product sign joined by slashes, with a background that depends on the item's selected
 * flag. A click passes the row's id to the SelectListener and then redraws all rows.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceDetailActivity;
import cn.renberel.app.databkbk.bean.shouyebean.QueryParamForSignPriceDetailBean;

import java.util.List;

/**
 * 工商企业交易价格指数签约产品列表页-适配器
 */
public class AppExponentSignListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<QueryParamForSignPriceDetailBean.BodyBean.AppExponentSignListBean> signs;

    /**
     * Accepts only PriceDetailActivity but stores it as a plain Activity, which is used for
     * inflating rows.
     */
    public AppExponentSignListAdapter(PriceDetailActivity activity, List<QueryParamForSignPriceDetailBean.BodyBean.AppExponentSignListBean> signs) {
        this.activity = activity;
        this.signs = signs;
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSignViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SignViewHolder) holder, position);
    }

    public SignViewHolder createSignViewHolder(ViewGroup parent, int viewType) {
        View recyclerItemView = LayoutInflater.from(activity).inflate(R.layout.recyclerview_item_appexponent_sign, parent, false);
        SignViewHolder holder = new SignViewHolder(recyclerItemView);
        return holder;
    }

    public void bindViewHolder(final SignViewHolder holder, final int position) {
        String producer = signs.get(position).getProducer();
        String commodityName = signs.get(position).getCommodityName();
        String productSign = signs.get(position).getProductSign();
        final int id = signs.get(position).getId();
        // Null or empty parts are dropped along with their slash: producer "P", commodity null and
        // sign "S" give "P/S", while producer null and commodity "C" give "/C".
        holder.tagsText.setText((producer == null || TextUtils.isEmpty(producer) ? "" : producer)
                + (commodityName == null || TextUtils.isEmpty(commodityName) ? "" : ("/" + commodityName))
                + (productSign == null || TextUtils.isEmpty(productSign) ? "" : ("/" + productSign)));
        // Selected rows use one background colour and all other rows use another; this is set on
        // every bind so recycled rows are correct.
        if (signs.get(position).isSelcet()) {
            holder.itemLayout.setBackgroundResource(R.color.color_0092ff);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.color_2c303b);
        }

        // Uses the debounced listener from ScrollToTopHelper; the id was captured when the row was
        // bound.
        holder.itemLayout.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                selectListener.onSelect(id);
                // Redraws every row so each background is read again from its flag after the
                // listener runs.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return signs.size();
    }

    class SignViewHolder extends RecyclerView.ViewHolder {
        public SignViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            tagsText = (TextView) view.findViewById(R.id.tv_tags_title);
        }

        private final LinearLayout itemLayout;
        private final TextView tagsText;
    }

    public interface SelectListener {
        void onSelect(int id);

    }
}

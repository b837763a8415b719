/*
 * Binds a caller-supplied list of products to reusable rows, and lets the screen reorder or delete
 * entries in that same list. Each row shows the product's name, producer and sign. setSorting
 * flips a flag that onBindViewHolder reads to show the move-up mark. moveUp and remove change the
 * list in place and then redraw every row, so the list's order always matches the rows.
 */
package cn.renberel.app.databkbk.uimanger;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.MainProductBean;

/**
 * 主营产品管理列表: a swipe-to-delete row per product (name, producer, sign); in sort mode each row
 * shows its move-up mark.
 */
public class ManagerMainProductAdapter extends RecyclerView.Adapter<ManagerMainProductAdapter.ManagerMainProductViewHolder> {
    /**
     * The list object passed to the constructor, kept by reference. moveUp and remove change it
     * directly, so whoever passed it in sees the new order and deletions.
     */
    private final List<MainProductBean.BodyBean.ProductListBean> products;
    private boolean sorting;

    public ManagerMainProductAdapter(List<MainProductBean.BodyBean.ProductListBean> products) {
        this.products = products;
    }

    @Override
    public ManagerMainProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManagerMainProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_contact_manger, parent, false));
    }

    @Override
    public void onBindViewHolder(ManagerMainProductViewHolder holder, int position) {
        MainProductBean.BodyBean.ProductListBean product = products.get(position);
        holder.detailNameView.setText(product.getCommodityName());
        holder.detailTitleView.setText(product.getProducer());
        holder.detailPhoneView.setText(product.getProductSign());
        holder.cardImage.setVisibility(View.GONE);
        // Row 0 gets no mark because moveUp ignores position 0. With sorting on and 4 products,
        // rows 1 to 3 show the mark and row 0 does not.
        holder.editView.setVisibility(sorting && position > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setSorting(boolean sorting) {
        this.sorting = sorting;
        // Every row must be rebound so that each mark follows the new flag.
        notifyDataSetChanged();
    }

    public boolean isSorting() {
        return sorting;
    }

    /** Moves the product at position one place up. */
    public void moveUp(int position) {
        // Position 0 is already at the top and is left alone. Position 3 swaps with position 2.
        if (position > 0) {
            Collections.swap(products, position, position - 1);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // position must be inside the list, or List.remove throws IndexOutOfBoundsException.
        products.remove(position);
        notifyDataSetChanged();
    }

    public static class ManagerMainProductViewHolder extends RecyclerView.ViewHolder {
        public TextView detailNameView, detailTitleView, detailPhoneView;
        public ImageView cardImage;
        public View editView;

        public ManagerMainProductViewHolder(View itemView) {
            super(itemView);
            detailNameView = (TextView) itemView.findViewById(R.id.tv_detail_name);
            detailTitleView = (TextView) itemView.findViewById(R.id.tv_detail_title);
            detailPhoneView = (TextView) itemView.findViewById(R.id.tv_detail_phone);
            cardImage = (ImageView) itemView.findViewById(R.id.iv_card);
            editView = itemView.findViewById(R.id.iv_edit);
        }
    }
}

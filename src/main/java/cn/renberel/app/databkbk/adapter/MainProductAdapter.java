/*
 * Shows product entries in a RecyclerView, one row per element of the list given to the
 * constructor. The RecyclerView overrides hand off to inflateViewHolder, which builds a
 * MainProductViewHolder from main_product_item, and to bindProductHolder, which fills the name
 * line, the optional tag and the price from the element at that position. The adapter keeps the
 * caller's list itself, so the row count follows whatever that list holds.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.MainProductBean;
import cn.renberel.app.view.StickRefreshRecyclerView.AnimalsAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainProductAdapter  extends AnimalsAdapter {
    /**
     * Starts empty, but the constructor replaces it with the caller's list.
     */
    private List<MainProductBean.BodyBean.ProductListBean> products = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MainProductViewHolder
        // instances.
        bindProductHolder((MainProductViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MainProductAdapter(Activity activity,List<MainProductBean.BodyBean.ProductListBean> products) {
        super(activity);
        this.products = products;
    }

    public MainProductViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_product_item,parent,false);
        return new MainProductViewHolder(view);
    }

    public void bindProductHolder(MainProductViewHolder holder, int position) {
        MainProductBean.BodyBean.ProductListBean product = products.get(position);
        // Joins three fields with slashes; for example "Steel", "ACME" and "Q235" give
        // "Steel/ACME/Q235".
        holder.nameView.setText(product.getCommodityName()+"/"+product.getProducer()+"/"+product.getProductSign());
        String bigType = product.getBigType();
        // Only a null bigType hides the tag; an empty string still shows an empty tag view. Both
        // branches set visibility because recycled holders keep the state from their last row.
        if(bigType!=null){
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(bigType);
        }else{
            holder.tagView.setVisibility(View.GONE);
        }

        // Source "1" shows appPrice as plain text with no unit. Any other source uses price: 120
        // with unit "吨" gives "120 元/吨", and zero or less shows the fixed text 面议.
        if(product.getSource() .equals("1") ){
            holder.priceView.setText(""+product.getAppPrice());
        }else{
            int price = product.getPrice();
            if(price>0){
                holder.priceView.setText(price+" 元/"+product.getPriceUnit());
            }else{
                holder.priceView.setText("面议");
            }
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
    public class MainProductViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView, tagView, priceView;

        public MainProductViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_name);
            tagView = (TextView) itemView.findViewById(R.id.tv_item_tag);
            priceView = (TextView) itemView.findViewById(R.id.tv_item_price);
        }
    }
}

/*
 * Shows a strip of price types, each with a name, a price and a change arrow, and keeps one
 * selected through each item's flag. Each row's width is set when its view is created; colors and
 * icons come from the flag and change value at bind. A click moves the selection to the clicked
 * position, passes the type name to the listener and redraws. setListener must be called before
 * any click, because the listener is used without a null check.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.bean.PriceIndexCategoryBean;

import java.util.List;

public class PriceInHeadAdapter extends RecyclerView.Adapter<PriceInHeadAdapter.TypeViewHolder> {
    private Activity activity;
    private final int itemWidth;
    private List<PriceIndexCategoryBean.BodyBean.TypesBean> items;
    private TypeSelectListener listener;

    @Override
    public PriceInHeadAdapter.TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_price_heade, parent, false);
        LinearLayout root = (LinearLayout) inflate.findViewById(R.id.ll_item);
        // The width goes on the inflated root's params, which exist because the view was inflated
        // against its parent.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = itemWidth;
        return new TypeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PriceInHeadAdapter.TypeViewHolder holder, final int position) {
        if (position == 0) {
            // The divider is hidden only for the first item, so dividers appear between items but
            // not before the first.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        final PriceIndexCategoryBean.BodyBean.TypesBean type = items.get(position);
        // Background and both text colors are set in each branch so a recycled view never keeps
        // another row's highlight.
        if (type.isSeaclde()) {
            holder.root.setBackgroundResource(R.color.color_760092ff);
            holder.name.setTextColor(activity.getResources().getColor(R.color.color_0092ff));
            holder.price.setTextColor(activity.getResources().getColor(R.color.color_0092ff));
        } else {
            holder.root.setBackgroundResource(R.color.color_ffffff);
            holder.name.setTextColor(activity.getResources().getColor(R.color.text_shuoming_color));
            holder.price.setTextColor(activity.getResources().getColor(R.color.color_333333));
        }
        holder.name.setText(type.getName() == null ? "" : type.getName());
        holder.price.setText(type.getPrice() == null ? "" : type.getPrice());
        // -1, 0 and 1 select the down, flat and up arrows. Any other value leaves the image the
        // view had from its previous row.
        switch (type.getChange()) {
            case -1:
                holder.changeIcon.setImageResource(R.mipmap.antsoo_index_down);
                break;
            case 0:
                holder.changeIcon.setImageResource(R.mipmap.antsoo_index_right);
                break;
            case 1:
                holder.changeIcon.setImageResource(R.mipmap.antsoo_index_up);
                break;
        }
        holder.root.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Every flag is cleared first so only the clicked item stays selected. position is
                // the value captured at bind; the redraw below rebinds each row with a fresh
                // listener.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSeaclde(false);
                }
                items.get(position).setSeaclde(true);
                listener.onSelected(type.getName());

                notifyDataSetChanged();
            }
        });
    }

    public PriceInHeadAdapter(Activity activity, List<PriceIndexCategoryBean.BodyBean.TypesBean> items) {
        this.activity = activity;
        this.items = items;
        // Three and a half items span one screen width, e.g. 1080 px / 3.5 = 308.57, cast down to
        // 308 px.
        itemWidth = (int) (ScreenUtils.getScreenWidth(activity) / 3.5f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        private final View divider;
        private final LinearLayout root;
        private final TextView name;
        private final TextView price;
        private final ImageView changeIcon;

        public TypeViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.v_index_line1);
            root = (LinearLayout) itemView.findViewById(R.id.ll_price_root2);
            name = (TextView) itemView.findViewById(R.id.tv_price_name2);
            price = (TextView) itemView.findViewById(R.id.tv_price_num2);
            changeIcon = (ImageView) itemView.findViewById(R.id.iv_price_icon2);
        }
    }

    public interface TypeSelectListener {
        void onSelected(String name);
    }
}

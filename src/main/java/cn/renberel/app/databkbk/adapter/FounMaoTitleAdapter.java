/*
 * Shows first-level categories as fixed-width tiles in a horizontal strip, with one tile
 * highlighted. selectedPosition starts at 0. Binding shows that tile in full color with the theme
 * text color and a bottom line, and shows every other tile in grayscale. A tap stores the new
 * position, tells the hosting FoundMapActivity through selectTitle, and rebinds all tiles so the
 * highlight moves. The activity passed in must therefore be a FoundMapActivity.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.bean.FiltrateBean;
import cn.renberel.app.databkbk.bean.foundbean.FoundMapActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class FounMaoTitleAdapter extends RecyclerView.Adapter {
    private List<FiltrateBean.BodyBean.BaseFirstCategoryListBean> items;
    private Activity activity;
    private final int itemWidth;
    /**
     * Index of the highlighted tile. It is not checked against the list size, so an empty list
     * simply has no highlight.
     */
    private int selectedPosition = 0;

    public FounMaoTitleAdapter(List<FiltrateBean.BodyBean.BaseFirstCategoryListBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Divides the screen width by 4.5, so four and a half tiles are visible and the half tile
        // hints that the strip scrolls. For example, a 1080 px screen gives 240 px tiles.
        itemWidth = (int) (ScreenUtils.getScreenWidth(activity) / 4.5f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((TitleViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TitleViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.d_item_shouye_titilely, parent, false);
        // Relies on inflate with the parent but without attaching, which gives the root view
        // layout params to resize.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemWidth;

        return new TitleViewHolder(view);
    }

    public void bindItemViewHolder(TitleViewHolder holder, final int position) {
        final FiltrateBean.BodyBean.BaseFirstCategoryListBean bean = items.get(position);
        // Caches both source and transformed images on disk, and shows the default header icon
        // until loading completes.
        Glide.with(activity)
                .load(bean.getImage())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.header_icon)
                .into(holder.imageView);
        holder.nameView.setText(bean.getName());
        if (selectedPosition == position) {
            // Clears any grayscale filter left from an earlier bind of this recycled holder.
            holder.imageView.setColorFilter(null);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.theme_color));
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the unselected image gray.
            cm.setSaturation(0);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
            holder.imageView.setColorFilter(cf);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.text_shuoming_color));
            // INVISIBLE, not GONE, so the line still takes up its space and the tile heights stay
            // equal.
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The position captured at bind time becomes the selection. The cast below fails
                // with ClassCastException unless the activity is a FoundMapActivity.
                selectedPosition = position;
                ((FoundMapActivity)activity).selectTitle(position);
                // Rebinds every tile, so the previously selected tile is also redrawn as
                // unselected.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameView;
        private View bottomLine;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_shouye_image);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_shouye_text);
            this.bottomLine = (View) itemView.findViewById(R.id.v_bottom);

        }
    }
}

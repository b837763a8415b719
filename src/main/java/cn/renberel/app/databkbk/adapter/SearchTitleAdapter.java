/*
 * Shows a row of first-level category tabs, each an image loaded with Glide and a name, with one
 * tab marked as selected. selectedPosition starts at 0. Tapping a tab records an event keyed by
 * the category name, stores the new position, tells the hosting D_SearActivity through
 * selectCategory and redraws every tab so only the new one is highlighted.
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
import cn.renberel.app.common.yb_utils.ShareUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearActivity;
import cn.renberel.app.databkbk.bean.FiltrateBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SearchTitleAdapter extends RecyclerView.Adapter<SearchTitleAdapter.TitleViewHolder> {

    private List<FiltrateBean.BodyBean.BaseFirstCategoryListBean> categories;
    /**
     * Index of the highlighted tab; 0 marks the first tab before any tap.
     */
    private int selectedPosition = 0;
    private final int itemWidth;

    private Activity activity;

    public SearchTitleAdapter(List<FiltrateBean.BodyBean.BaseFirstCategoryListBean> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
        // Each tab is the screen width divided by 4.5, so four and a half tabs fit across; e.g. a
        // 1080-pixel-wide screen gives 240.
        itemWidth = (int) (ScreenUtils.getScreenWidth(activity)/4.5f);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.d_item_shouye_titilely, parent,false);
        // Overriding the inflated width gives every tab the same fixed width.
        view.getLayoutParams().width=itemWidth;
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, final int position) {
        final FiltrateBean.BodyBean.BaseFirstCategoryListBean category = categories.get(position);
        Glide.with(activity)
                .load(category.getImage())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.header_icon)
                .into(holder.imageView);
        holder.titleView.setText(category.getName());

        // Both branches set the filter, text color and underline because holders are recycled; the
        // selected tab clears a grey filter an earlier binding may have left.
        if (selectedPosition == position) {
            holder.imageView.setColorFilter(null);
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.theme_color));
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            //未选中时图片置灰
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the image grey.
            cm.setSaturation(0);
            ColorMatrixColorFilter greyfilter = new ColorMatrixColorFilter(cm);
            holder.imageView.setColorFilter(greyfilter);
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.text_shuoming_color));
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Names outside the six listed cases record no event but still change the
                // selection.
                switch (category.getName()) {
                    case "原料":
                        ShareUtils.recordEvent(activity,"find_enterprise_raw_material");
                        break;
                    case "改性料":
                        ShareUtils.recordEvent(activity,"find_enterprise_modified_material");
                        break;
                    case "辅料":
                        ShareUtils.recordEvent(activity,"find_enterprise_accessories");
                        break;
                    case "涂料":
                        ShareUtils.recordEvent(activity,"find_enterprise_coating");
                        break;
                    case "制品":
                        ShareUtils.recordEvent(activity,"find_enterprise_products");
                        break;
                    case "主机厂":
                        ShareUtils.recordEvent(activity,"find_enterprise_main_engine_plants");
                        break;
                }
                // The activity must be a D_SearActivity, or the cast on the next line throws
                // ClassCastException. notifyDataSetChanged then rebinds all tabs, so the old one
                // drops its highlight.
                selectedPosition = position;
                ((D_SearActivity) activity).selectCategory(position);
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private View bottomLine;

        public TitleViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_shouye_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_shouye_text);
            bottomLine = itemView.findViewById(R.id.v_bottom);
        }
    }
}

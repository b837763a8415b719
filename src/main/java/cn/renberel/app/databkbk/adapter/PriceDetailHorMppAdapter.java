/*
 * Shows a row of selectable titles that share the screen width equally; a title counts as selected
 * when its bean's flag is set. A click clears the flag on all items and sets it on items with a
 * matching name. It then reports their content ids to the listener and redraws every row.
 * setListener must be called before the first click, because the listener is used without a null
 * check.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.bean.foundbean.FoundSelectIdBean;

import java.util.List;

public class PriceDetailHorMppAdapter extends RecyclerView.Adapter<PriceDetailHorMppAdapter.TitleViewHolder> {
    private Activity activity;
    private final int itemWidth;
    private List<FoundSelectIdBean> items;
    private TitleSelectListener listener;

    @Override
    public PriceDetailHorMppAdapter.TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_detail_hormpp_item, parent, false);
        TextView titleName = (TextView) inflate.findViewById(R.id.tv_title_name);
        // Each title gets the screen width divided by the item count, e.g. 1080 px over 4 items
        // gives 270 px. The check avoids dividing by zero. Widths are fixed when a view is
        // created, so earlier views keep theirs if the list size changes.
        if (items.size() != 0) {
            ViewGroup.LayoutParams layoutParams = titleName.getLayoutParams();
            layoutParams.width = itemWidth / items.size();
        }
        return new TitleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PriceDetailHorMppAdapter.TitleViewHolder holder, int position) {
        final FoundSelectIdBean bean = items.get(position);
        holder.title.setText(bean.getContentName());
        // Text and background colors are set in both branches so recycled views lose the previous
        // row's look.
        if (bean.getIsSeleact()) {
            holder.title.setTextColor(activity.getResources().getColor(R.color.color_ffffff));
            holder.title.setBackgroundResource(R.color.color_0092ff);
        } else {
            holder.title.setTextColor(activity.getResources().getColor(R.color.color_0092ff));
            holder.title.setBackgroundResource(R.color.color_2c303b);
        }

        holder.title.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Matching is by content name, not position. Every item sharing that name becomes
                // selected, and the listener is called once for each.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSeleact(false);
                    if (items.get(i).getContentName().equals(bean.getContentName())) {
                        items.get(i).setSeleact(true);
                        listener.onSelected(items.get(i).getContentId());
                    }
                }
                // Redraws all rows so the previous selection loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    public PriceDetailHorMppAdapter(Activity activity, List<FoundSelectIdBean> items) {
        this.activity = activity;
        this.items = items;
        itemWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(TitleSelectListener listener) {
        this.listener = listener;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title_name);
        }
    }

    public interface TitleSelectListener {
        void onSelected(String id);
    }
}

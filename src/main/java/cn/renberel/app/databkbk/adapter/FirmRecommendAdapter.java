/*
 * Shows recommendation entries as rows of title, content and a formatted time. The item list and
 * activity come from the caller, and the screen width is measured once at construction. Each
 * inflated row has its right-hand part widened to that full width before the holder is built.
 * Binding turns null title or content into empty text, and decides from the output of
 * DateUtils.formatSmartTimeString whether the time is shown raw, formatted or hidden.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.bean.FirmRecommendBean;

import java.util.List;

/**
 * 企业推荐列表适配器
 */

public class FirmRecommendAdapter extends RecyclerView.Adapter {
    private List<FirmRecommendBean.BodyBean> items;
    private Activity activity;
    /**
     * Measured once in the constructor, so a later change in screen width does not reach rows
     * created afterwards.
     */
    private final int rightWidth;

    public FirmRecommendAdapter(List<FirmRecommendBean.BodyBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.rightWidth = ScreenUtils.getScreenWidth(activity);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((FirmRecommendViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public FirmRecommendViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_firm_recommend, parent, false);

        LinearLayout rightRootLayout = view.findViewById(R.id.ll_right_root);
        ViewGroup.LayoutParams layoutParams = rightRootLayout.getLayoutParams();
        // Changes the existing params object in place. The view is not yet attached, so the new
        // width is used when the row is first laid out.
        layoutParams.width = rightWidth;

        return new FirmRecommendViewHolder(view);
    }

    public void bindItemViewHolder(FirmRecommendViewHolder holder, int position) {
        FirmRecommendBean.BodyBean bean = items.get(position);

        String createTIme = bean.getCreateTime();
        holder.contentView.setText(bean.getContent() == null ? "" : bean.getContent());
        holder.titleView.setText(bean.getTitle() == null ? "" : bean.getTitle());

        String timeText = DateUtils.formatSmartTimeString(createTIme);
        // Made visible again first, because a recycled holder may still be GONE from an earlier
        // empty time.
        holder.timeView.setVisibility(View.VISIBLE);
        // A null result shows the raw createTime string, an empty string hides the time, and any
        // other result is shown as is.
        if (timeText == null) {
            holder.timeView.setText(createTIme);
        } else if ("".equals(timeText)){
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setText(timeText);
        }


    }

    public static class FirmRecommendViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout leftContentLayout;
        public TextView timeView;
        public TextView titleView;
        public TextView contentView;
        public LinearLayout rightRootLayout;
        public TextView messageView;
        public LinearLayout leftLayout;
        public LinearLayout rightLayout;

        public FirmRecommendViewHolder(View itemView) {
            super(itemView);
            this.leftContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_left_content);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_content);
            this.rightRootLayout = (LinearLayout) itemView.findViewById(R.id.ll_right_root);
            this.messageView = (TextView) itemView.findViewById(R.id.tv_message);
            this.leftLayout = (LinearLayout) itemView.findViewById(R.id.ll_left);
            this.rightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
        }
    }
}

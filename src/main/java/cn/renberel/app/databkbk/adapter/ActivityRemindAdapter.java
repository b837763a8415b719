/*
 * Adapts a list of activity-reminder beans to RecyclerView rows, showing title, content, a
 * formatted creation time, a banner image and an overdue marker. The screen width is read once in
 * the constructor and applied in onCreateViewHolder to each new row's right-hand root layout. The
 * holder caches its child views, so onBindViewHolder only fills them from the bean at the given
 * position.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.activity.myactivity.ActivityRemindActivity;
import cn.renberel.app.databkbk.bean.ActivityListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class ActivityRemindAdapter extends RecyclerView.Adapter<ActivityRemindAdapter.ActivityRemindViewHolder>  {
    /**
     * Stored as passed, not copied, so getItemCount and binding always read the caller's current
     * list contents.
     */
    private List<ActivityListBean.BodyBean> items;

    private ActivityRemindActivity activity;
    private final int itemWidth;

    public ActivityRemindAdapter(List<ActivityListBean.BodyBean> items, ActivityRemindActivity activity) {
        this.items = items;
        this.activity = activity;
        // Computed once per adapter, so a later change in screen width is not reflected in rows
        // created afterwards.
        itemWidth = ScreenUtils.getScreenWidth(activity);
    }

    @Override
    public ActivityRemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_activity_remind, parent, false);
        LinearLayout rightRootViewGroup = (LinearLayout) view.findViewById(R.id.ll_right_root);
        ViewGroup.LayoutParams rightRootParams = rightRootViewGroup.getLayoutParams();
        // Sets the right-hand root layout to the full screen width before the row is attached,
        // whatever the parent's width.
        rightRootParams.width = itemWidth;
        return new ActivityRemindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityRemindViewHolder holder, int position) {
        ActivityListBean.BodyBean bodyBean = items.get(position);
        // Null title or content is shown as an empty string, so a recycled row never keeps text
        // from its previous item.
        holder.titleView.setText(bodyBean.getTitle() == null ? "" : bodyBean.getTitle());
        holder.contentView.setText(bodyBean.getContent() == null ? "" : bodyBean.getContent());
        String createTime = bodyBean.getCreateTime();

        String formatedTime = DateUtils.formatSmartTimeString(createTime);
        // Visibility is reset first because a recycled row may have been hidden by an earlier
        // bind.
        holder.timeView.setVisibility(View.VISIBLE);
        // A null result falls back to the raw creation string, an empty result hides the time
        // view, and anything else is shown as formatted.
        if (formatedTime == null) {
            holder.timeView.setText(createTime);
        } else if ("".equals(formatedTime)) {
            holder.timeView.setVisibility(View.GONE);// 隐藏
        } else {
            holder.timeView.setText(formatedTime);
        }

        // Glide is tied to the activity's lifecycle and decodes the banner as a bitmap into the
        // row's image view.
        Glide.with(activity)
                .load(bodyBean.getBannerImg())
                .asBitmap()
                .into(holder.picView);

        // A showStatus of 0 hides the overdue marker and any other value shows it; both branches
        // set visibility because rows are reused.
        if (bodyBean.getShowStatus() == 0) {
            holder.overdueIconLayout.setVisibility(View.GONE);
        } else {
            holder.overdueIconLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ActivityRemindViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;
        public ImageView picView;
        public LinearLayout leftLayout;
        public LinearLayout leftContentLayout;
        public LinearLayout rightRootLayout;
        public RelativeLayout overdueIconLayout;
        public LinearLayout rightLayout;

        /**
         * Each child view is looked up once when the holder is created, so binding never repeats
         * findViewById.
         */
        public ActivityRemindViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            picView = (ImageView) itemView.findViewById(R.id.iv_pic);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.ll_left);
            leftContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_left_content);
            rightRootLayout = (LinearLayout) itemView.findViewById(R.id.ll_right_root);
            // 过期图标
            overdueIconLayout = (RelativeLayout) itemView.findViewById(R.id.rl_overdue_icon);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);
        }
    }
}

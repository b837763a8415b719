/*
 * Binds a list of private-letter summaries to rows that show sender name, company, position,
 * message text and a time. The constructor reads the screen width once from the hosting activity,
 * and onCreateViewHolder stretches each new row's right-hand root to that width. onBindViewHolder
 * fills the holder from the bean at the given position, showing null text fields as empty strings
 * and choosing how the time appears from the result of DateUtils.formatSmartTimeString. The
 * constructor keeps the caller's list by reference, so later changes to that list are what the
 * adapter shows after a notify call.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.activity.myactivity.PrivateLetterActivity;
import cn.renberel.app.databkbk.bean.PrivateLetterListBean;

import java.util.List;

public class PrivateLetterAdapter extends RecyclerView.Adapter<PrivateLetterAdapter.PrivateLetterViewHolder> {
    private List<PrivateLetterListBean.BodyBean> items;
    private PrivateLetterActivity activity;
    /**
     * Screen width read once at construction; every inflated row reuses it instead of querying the
     * screen again.
     */
    private final int itemWidth;

    public PrivateLetterAdapter(List<PrivateLetterListBean.BodyBean> items, PrivateLetterActivity activity) {
        this.items = items;
        this.activity = activity;
        itemWidth = ScreenUtils.getScreenWidth(this.activity);
    }

    @Override
    public PrivateLetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.private_letter_item, parent, false);
        LinearLayout root = (LinearLayout) view.findViewById(R.id.ll_right_root);
        // The width is written into the layout params before the view is attached, so the first
        // layout pass already uses the screen width instead of the width from the XML.
        root.getLayoutParams().width = itemWidth;
        return new PrivateLetterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrivateLetterViewHolder holder, int position) {
        PrivateLetterListBean.BodyBean bean = items.get(position);

        String userName = bean.getUserName();
        holder.nameView.setText(userName == null ? "" : userName);

        String enterpriseName = bean.getEnterpriseName();
        holder.firmView.setText(enterpriseName == null ? "" : enterpriseName);

        String position1 = bean.getPosition();
        holder.positionView.setText(position1 == null ? "" : position1);

        String content = bean.getContent();
        holder.contentView.setText(content == null ? "" : content);

        String createTime = bean.getCreateTime();
        //处理createTime的格式
        String currentTime = DateUtils.formatSmartTimeString(createTime);

        // Holders are recycled, so visibility is reset to VISIBLE first; otherwise a row whose
        // previous item hid the time would stay hidden. A null format result shows the raw
        // createTime, an empty result hides the view, and any other result is shown as is.
        holder.timeView.setVisibility(View.VISIBLE);
        if (currentTime == null) {
            holder.timeView.setText(createTime);
        } else if ("".equals(currentTime)) {
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setText(currentTime);
        }

        // Only the last row hides both dividers; with 5 items, position 4 hides them and positions
        // 0 to 3 show them. Both branches set visibility because recycled holders keep the old
        // state.
        if (position == items.size() - 1) {
            holder.topDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PrivateLetterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView positionView;
        public TextView firmView;
        public TextView timeView;
        public TextView contentView;
        public View topDivider;
        public View bottomDivider;
        public LinearLayout leftContainer;
        public LinearLayout rightContainer;
        public LinearLayout leftContent;
        public LinearLayout rightRoot;

        public PrivateLetterViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once when the holder is created, so binding does no findViewById
            // calls.
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);
            firmView = (TextView) itemView.findViewById(R.id.tv_firm_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            topDivider = itemView.findViewById(R.id.v_division);
            bottomDivider = itemView.findViewById(R.id.v_division2);
            leftContainer = (LinearLayout) itemView.findViewById(R.id.ll_left);
            rightContainer = (LinearLayout) itemView.findViewById(R.id.ll_right);
            leftContent = (LinearLayout) itemView.findViewById(R.id.ll_left_content);
            rightRoot = (LinearLayout) itemView.findViewById(R.id.ll_right_root);
        }
    }
}

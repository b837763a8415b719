/*
 * Shows one private-letter conversation as a chat list with two row layouts. getItemViewType
 * compares each message's user id with the current user id given to the constructor: other users'
 * messages use the left layout, the current user's use the right one. onBindViewHolder turns null
 * or empty fields into "", fills whichever holder type it received, and sets the time view from
 * DateUtils.formatSmartTimeString. It then overrides the time visibility by the gap to the
 * previous message, and shows the divider only on the last row.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.databkbk.bean.PrivateLetterDetailBean;

import java.util.List;

public class PrivateLetterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Arbitrary distinct view-type ids; onCreateViewHolder and onBindViewHolder must both compare
     * against these same constants.
     */
    private static final int VIEW_TYPE_LEFT = 101;
    private static final int VIEW_TYPE_RIGHT = 102;
    private List<PrivateLetterDetailBean.BodyBean> items;
    private int currentUserId;

    public PrivateLetterDetailAdapter(List<PrivateLetterDetailBean.BodyBean> items, int currentUserId) {
        this.items = items;
        this.currentUserId = currentUserId;
    }

    @Override
    public int getItemViewType(int position) {
        PrivateLetterDetailBean.BodyBean bean = items.get(position);
        // A message whose user id differs from currentUserId goes on the left; one that equals it
        // goes on the right.
        return bean.getCurrentUserId() != currentUserId ? VIEW_TYPE_LEFT : VIEW_TYPE_RIGHT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == VIEW_TYPE_LEFT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.private_letter_detail_item_left, parent, false);
            holder = new LeftViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.private_letter_detail_item_right, parent, false);
            holder = new RightViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivateLetterDetailBean.BodyBean bean = items.get(position);

        String content = bean.getContent();
        // TextUtils.isEmpty is true for both null and "", so every text field reaching a TextView
        // below is non-null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        String createTime = bean.getCreateTime();
        if (TextUtils.isEmpty(createTime)) {
            createTime = "";
        }
        String enterpriseName = bean.getEnterpriseName();
        if (TextUtils.isEmpty(enterpriseName)) {
            enterpriseName = "";
        }
        String position1 = bean.getPosition();
        if (TextUtils.isEmpty(position1)) {
            position1 = "";
        }
        String userName = bean.getUserName();
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }

        TextView currentTimeView;
        View currentDivider;
        // Each branch sets currentTimeView and currentDivider so the gap and divider logic after
        // the branches works on either layout. The cast is safe because the holder was created for
        // the same view type.
        if (getItemViewType(position) == VIEW_TYPE_LEFT) {
            LeftViewHolder viewHolder = (LeftViewHolder) holder;
            currentTimeView = viewHolder.timeView;
            currentDivider = viewHolder.divider;

            viewHolder.nameView.setText(userName);
            viewHolder.contentView.setText(content);
            viewHolder.firmView.setText(enterpriseName);
            viewHolder.positionView.setText(position1);

            //处理createTime的格式
            String currentTime = DateUtils.formatSmartTimeString(createTime);

            viewHolder.timeView.setVisibility(View.VISIBLE);
            if (currentTime == null) {
                viewHolder.timeView.setText(createTime);
            } else if ("".equals(currentTime)) {
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                viewHolder.timeView.setText(currentTime);
            }
        } else {
            RightViewHolder viewHolder = (RightViewHolder) holder;
            currentTimeView = viewHolder.timeView;
            currentDivider = viewHolder.divider;

            viewHolder.contentView.setText(content);
            viewHolder.nameView.setText(userName);
            // The raw time is set here and then replaced by the formatted value in the steps
            // below, unless formatting returns null.
            viewHolder.timeView.setText(createTime);

            //处理createTime的格式
            String currentTime = DateUtils.formatSmartTimeString(createTime);

            viewHolder.timeView.setVisibility(View.VISIBLE);
            if (currentTime == null) {
                viewHolder.timeView.setText(createTime);
            } else if ("".equals(currentTime)) {
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                viewHolder.timeView.setText(currentTime);
            }
        }

        // This overrides the visibility chosen above, including the GONE set for an empty format
        // result. The first message always shows its time; a later one shows it only when more
        // than 3 minutes (180000 ms) have passed since the previous message. Example: previous
        // 10:00:00 and current 10:02:59 give 179000 ms, so the time is hidden; 10:03:01 gives
        // 181000 ms, so it is shown.
        if (position == 0) {
            currentTimeView.setVisibility(View.VISIBLE);
        } else {
            PrivateLetterDetailBean.BodyBean prevBean = items.get(position - 1);
            // Both times are parsed from the beans' original createTime values, not from the local
            // copies emptied above.
            long currentTimeLong = DateUtils.parseDate(bean.getCreateTime()).getTime();
            long prevTimeLong = DateUtils.parseDate(prevBean.getCreateTime()).getTime();
            if (currentTimeLong - prevTimeLong > 3 * 60 * 1000) {
                currentTimeView.setVisibility(View.VISIBLE);
            } else {
                currentTimeView.setVisibility(View.GONE);
            }
        }

        // findViewById returns null when a layout lacks v_division, so the divider is touched only
        // when it exists. Only the last message shows its divider.
        if (currentDivider != null) {
            if (position == items.size() - 1) {
                currentDivider.setVisibility(View.VISIBLE);
            } else {
                currentDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder for other users' messages; its layout also carries position and company views.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView positionView;
        private TextView firmView;
        private TextView contentView;
        private View divider;

        public LeftViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);
            firmView = (TextView) itemView.findViewById(R.id.tv_firm_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            divider = itemView.findViewById(R.id.v_division);
        }
    }

    /**
     * Holder for the current user's messages; it has no position or company views, so binding sets
     * only name, content and time.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView contentView;
        private View divider;

        public RightViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            divider = itemView.findViewById(R.id.v_division);
        }
    }
}

/*
 * Shows topic comments in a RecyclerView. Each row inflates d_item_topic_comment, and Holder looks
 * up its five TextViews once per view. onBindViewHolder fills those views from the BodyBean at the
 * given position. A click on a row hands that row's bean to the optional OnCommentClickListener.
 * The adapter reads the list it was given and keeps no copy, so a caller that changes that list
 * must notify the adapter.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.shouyebean.TopicCommentBean;

import java.util.List;

/**
 * The comments of a topic or the replies to a comment: name, company, text, time, reply count.
 */
public class TopicCommentAdapter extends RecyclerView.Adapter<TopicCommentAdapter.Holder> {

    public interface OnCommentClickListener {
        void onCommentClick(TopicCommentBean.BodyBean comment);
    }

    /**
     * Held by reference and read live by getItemCount and onBindViewHolder; it must not be null,
     * since getItemCount calls size() on it.
     */
    private final List<TopicCommentBean.BodyBean> items;
    /**
     * May be null; then rows get no click handler at all.
     */
    private final OnCommentClickListener listener;

    public TopicCommentAdapter(List<TopicCommentBean.BodyBean> items, OnCommentClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_topic_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so the anonymous click handler below can capture the bean for this
        // position.
        final TopicCommentBean.BodyBean item = items.get(position);
        holder.name.setText(item.getUserName());
        holder.company.setText(item.getEnterpriseName());
        holder.content.setText(item.getContent());
        holder.time.setText(item.getCreateTime());
        // The int count is turned into text first; passing the int itself to setText would make
        // Android treat it as a string resource id.
        holder.replies.setText(String.valueOf(item.getReplyCount()));
        // Set on every bind, including to null, because a recycled view would otherwise keep the
        // handler of the row it showed before.
        holder.itemView.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name, company, content, time, replies;

        Holder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            company = (TextView) view.findViewById(R.id.tv_company);
            content = (TextView) view.findViewById(R.id.tv_content);
            time = (TextView) view.findViewById(R.id.tv_time);
            // The reply count goes into the view whose id is tv_message.
            replies = (TextView) view.findViewById(R.id.tv_message);
        }
    }
}

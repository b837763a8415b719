/*
 * Shows tag strings as one-TextView rows inflated from my_info_tag_item. Every row sends its
 * clicks to a single OnTagClickListener, which learns nothing about which tag was tapped. The last
 * row is drawn with larger text than the rest.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MyInfoTagAdapter extends RecyclerView.Adapter{
    private List<String> tags;
    private OnTagClickListener listener;

    public MyInfoTagAdapter(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateTagHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateTagHolder only creates TagViewHolder instances.
        bindTagHolder((TagViewHolder) holder, position);
    }

    public TagViewHolder inflateTagHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_info_tag_item,parent,false);
        return new TagViewHolder(view);
    }

    public void bindTagHolder(TagViewHolder tagViewHolder, int position) {
        String tag = tags.get(position);
        tagViewHolder.tagText.setText(tag);
        tagViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(listener!=null){
                    // Clicks are ignored until a listener is set.
                    listener.OnClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // setTextSize takes sp, so with three tags position 2 gets 16sp and the others 12sp. Both
        // branches set the size because a recycled holder that once showed the last tag may later
        // show another.
        if(position == tags.size()-1){
            tagViewHolder.tagText.setTextSize(16);
        }else{
            tagViewHolder.tagText.setTextSize(12);
        }

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder{
        private TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagText = (TextView) itemView.findViewById(R.id.tv_text_content);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener){
        this.listener = listener;
    }

    /**
     * The callback has no arguments, so every tag row triggers the same action.
     */
    public interface OnTagClickListener{
        void OnClick();
    }

}

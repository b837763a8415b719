/*
 * Shows tags parsed from comma-separated text as rows. The editable constructor appends an
 * "ADDTAG" entry. Its row has view type 2, uses the add layout and opens AddMainProductActivity
 * with the member id, a title and the original tag text. The read-only constructor appends
 * nothing, and all its rows are type 1. getItemViewType picks the layout by position, so the add
 * row depends on the sentinel staying last.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.myactivity.AddMainProductActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class NewMyMangerAdapter extends RecyclerView.Adapter{
    private List<String> tags;
    private Activity activity;
    private String tagsText;
    /**
     * Only passed on to AddMainProductActivity; the read-only constructor leaves it at 0.
     */
    private int memberId;
    private boolean readOnly = false;
    
    public NewMyMangerAdapter(String tagsText,Activity activity, int memberId) {
        this.tagsText = tagsText;
        List<String> newTags = new ArrayList<>();
        this.activity = activity;
        this.memberId = memberId;
        if(!TextUtils.isEmpty(tagsText)){
            // Splits only on ASCII commas: "a,b" gives [a, b, ADDTAG], and null or empty text
            // leaves only the ADDTAG row.
            String[] strings = tagsText.split(",");
            for(String temp:strings){
                newTags.add(temp);
            }
        }
        // trailing entry that opens the add-tag screen
        newTags.add("ADDTAG");
        this.tags = newTags;
    }

    public NewMyMangerAdapter(String tagsText, boolean readOnly) {
    this.tagsText = tagsText;
    this.readOnly = readOnly;
    List<String> newTags = new ArrayList<>();

    if(!TextUtils.isEmpty(tagsText)){
        String[] strings = tagsText.split(",");
        for(String temp:strings){
            newTags.add(temp);
        }
    }
    this.tags = newTags;
}

    @Override
    public int getItemViewType(int position) {
        if(readOnly){
            return 1;
        }else {
            // The add row is found by its last position, not by comparing the string with
            // "ADDTAG".
            return position==tags.size()-1 ? 2 : 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateManagerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindManagerHolder((ManagerViewHolder) holder, position);
    }

    public ManagerViewHolder inflateManagerHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates the add layout and every other type the normal tag layout; both go into
        // the same holder class.
        View view = viewType==2 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.new_my_manger_add_item,parent,false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.new_my_manger_item,parent,false);
        return new ManagerViewHolder(view);
    }

    public void bindManagerHolder(ManagerViewHolder managerViewHolder, int position) {
        // Only type 1 rows get tag text. A type 2 row gets only its click listener, and
        // RecyclerView pools holders by view type, so a tag row never reuses a holder carrying
        // this listener.
        if(getItemViewType(position) == 1){
            String tag = tags.get(position);
            managerViewHolder.tagText.setText(tag);
        }else{
            managerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(activity, AddMainProductActivity.class);
                    intent.putExtra("memberId", memberId);
                    intent.putExtra("title", "我的标签");
                    // Passes the raw string from the constructor, not the parsed list.
                    intent.putExtra("text", tagsText);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    class ManagerViewHolder extends RecyclerView.ViewHolder{
        public TextView tagText;

        public ManagerViewHolder(View itemView) {
            super(itemView);

            // Looked up in both layouts; it is only written for type 1 rows.
            tagText = (TextView) itemView.findViewById(R.id.tv_text_content);
        }
    }


}

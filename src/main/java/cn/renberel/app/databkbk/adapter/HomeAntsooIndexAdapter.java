/*
 * A single-choice list of strings in which the selected row shows a selected icon and every other
 * row an unselected one. Selection is held as the chosen string, not a position. Tapping a row's
 * icon stores its string and refreshes the whole list so the icons swap; getSelectedValue hands
 * the current choice back to the owner.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeAntsooIndexAdapter extends RecyclerView.Adapter{

    private List<String> items;
    /**
     * Starts as the constructor's default. If it matches no item, no row looks selected; if
     * several items equal it, all of them do.
     */
    private String selectedValue;
    public HomeAntsooIndexAdapter(List<String> items,String def){
        this.items = items;
        this.selectedValue = def;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((IndexViewHolder)viewHolder,i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public IndexViewHolder inflateViewHolder(ViewGroup parent,int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_attention_item,parent,false);
        return new IndexViewHolder(view);
    }

    public void bindItem(IndexViewHolder viewHolder,int position){
        final String value = items.get(position);
        viewHolder.textView.setText(value);
        // TextUtils.equals treats two nulls as equal and does not throw on null, so a null item
        // with a null selection shows as selected.
        if(TextUtils.equals(value,selectedValue)){
            viewHolder.iconView.setImageResource(R.mipmap.shouye_attention_select);
        }else{
            viewHolder.iconView.setImageResource(R.mipmap.shouye_attention_unselect);
        }
        // Only the icon takes clicks; the text beside it does nothing. The listener is replaced on
        // every bind, so a recycled holder selects its current row's value.
        viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                selectedValue = value;
                // A full refresh is needed because the row that lost the selection is not tracked
                // and must be rebound to show the unselected icon.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public String getSelectedValue(){
        return selectedValue;
    }

    class IndexViewHolder extends RecyclerView.ViewHolder{

        private TextView textView;
        private ImageView iconView;

        public IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}

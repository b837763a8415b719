/*
 * Shows a fixed list of names, each with a check icon, and tracks which of them are selected. The
 * constructor copies the name array into allItems and seeds selectedItems from a comma-separated
 * string. Tapping an icon toggles that name in selectedItems and redraws the list, and
 * getSelectedItems hands back the current selection.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ShouYeAttentionAdapter extends RecyclerView.Adapter<ShouYeAttentionAdapter.AttentionViewHolder> {

    private List<String> allItems;
    private List<String> selectedItems;

    /**
     * Only non-empty entries that exactly match a name in allItems are kept, so unknown names are
     * dropped; e.g. names {"a","b"} and the string "b,,c" select only "b".
     */
    public ShouYeAttentionAdapter(String[] allItems, String selectedItemsStrings) {
        selectedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        for (int i = 0; i < allItems.length; i++) {
            this.allItems.add(allItems[i]);
        }
        if (!TextUtils.isEmpty(selectedItemsStrings)) {
            String[] selectedItemsStringsSplits = selectedItemsStrings.split(",");
            if (selectedItemsStringsSplits != null) {
                for (int i = 0; i < selectedItemsStringsSplits.length; i++) {
                    String s = selectedItemsStringsSplits[i];
                    if (!TextUtils.isEmpty(s)&&this.allItems.contains(s)) {
                        this.selectedItems.add(s);
                    }
                }
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects later taps.
     */
    public List<String> getSelectedItems(){
        return selectedItems;
    }

    @Override
    public AttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_attention_item, parent, false);
        return new AttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttentionViewHolder holder, final int position) {
        String name = allItems.get(position);
        holder.textView.setText(name);
        // The icon is chosen on every bind because holders are recycled.
        if(selectedItems.contains(name)){
            holder.checkIcon.setImageResource(R.mipmap.shouye_attention_select);
        }else{
            holder.checkIcon.setImageResource(R.mipmap.shouye_attention_unselect);
        }
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                //1.判断当前图标是否选中
                if(selectedItems.contains(allItems.get(position))){//选中状态
                    selectedItems.remove(allItems.get(position));
                }else{
                    selectedItems.add(allItems.get(position));
                }

                // Redraws every row so the tapped icon switches image.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return allItems.size();
    }

    class AttentionViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView checkIcon;

        public AttentionViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}

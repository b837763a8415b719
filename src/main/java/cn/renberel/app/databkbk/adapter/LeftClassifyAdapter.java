/*
 * A single-choice category list tracked by position. The selected row uses the theme colour and
 * hides its top line; other rows use body text colour and show it. Only the last row shows a
 * bottom line. A tap first tells the optional listener, then moves the selection and rebinds every
 * row so the old and new rows both redraw.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.IDAndNameBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * @Description: 分类数据
 */
public class LeftClassifyAdapter extends RecyclerView.Adapter{

    /**
     * Public and 0 by default, so the first row starts selected. Outside code may set it but must
     * notify the adapter to redraw. A value outside the list highlights no row.
     */
    public int selectedPosition = 0;
    private List<IDAndNameBean> items;
    public LeftClassifyAdapter(List<IDAndNameBean> items){
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ClassifyViewHolder)viewHolder,i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ClassifyViewHolder inflateViewHolder(ViewGroup parent,int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_classify_item,parent,false);
        return new ClassifyViewHolder(view);
    }

    /**
     * position is captured by the click listener. That is sound because every selection change
     * rebinds all rows, refreshing the captured value.
     */
    public void bindItem(ClassifyViewHolder viewHolder, final int position){
        IDAndNameBean item = items.get(position);
        viewHolder.labelView.setText(item.name);
        if(position == selectedPosition){
            viewHolder.topLine.setVisibility(View.GONE);
            viewHolder.labelView.setTextColor(viewHolder.itemView.getResources().getColor(R.color.theme_color));
        }else{
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.labelView.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_zhengwen_color));
        }
        // With 3 items only position 2 shows the bottom line, which closes off the end of the
        // list.
        if(position == items.size()-1){
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }else{
            viewHolder.bottomLine.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Called before selectedPosition changes, so the callback still sees the old row.
                // If row 0 is selected and row 2 is tapped, onItemSelected(2) runs while
                // selectedPosition is still 0.
                if(listener != null){
                    listener.onItemSelected(position);
                }
                selectedPosition = position;
                // A full refresh because the previously selected row is not tracked separately and
                // must lose its highlight.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    class ClassifyViewHolder extends RecyclerView.ViewHolder{

        private TextView labelView;
        private View topLine;
        private View bottomLine;

        public ClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_text);
            topLine  = itemView.findViewById(R.id.v_line);
            bottomLine = itemView.findViewById(R.id.v_bottom);
        }
    }


    /**
     * Tells the owner which row was tapped, even if it was already selected.
     */
    public interface OnItemSelectedListener{
        void onItemSelected(int position);
    }

    /**
     * Null until set; taps still move the selection without it.
     */
    private OnItemSelectedListener listener;
    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.listener = listener;
    }

}

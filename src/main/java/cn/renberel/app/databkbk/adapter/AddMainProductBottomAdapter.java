/*
 * Lists strings as tappable rows. Tapping a row removes it from the list and hands its text to the
 * OnBottomItemClickListener. The list is held by reference, so removals change the caller's list.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class AddMainProductBottomAdapter extends RecyclerView.Adapter {
    List<String> items;
    private OnBottomItemClickListener listener;
    BaseActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AddMainProductBottomAdapter.AddMainProductBottomViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddMainProductBottomAdapter(List<String> list, BaseActivity activity) {
        items = list;
        this.activity = activity;
    }

    public AddMainProductBottomAdapter.AddMainProductBottomViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_main_product_bottom, parent, false);
        return new AddMainProductBottomAdapter.AddMainProductBottomViewHolder(view);
    }

    public void bindItem(AddMainProductBottomAdapter.AddMainProductBottomViewHolder holder, final int position) {
        final String item = items.get(position);
        holder.textView.setText(item);
        // Removal happens only when a listener is set, and the NBSEventTraceEngine enter and exit
        // calls bracket the whole click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (listener != null) {
                    try {
                        // The item is removed before the callback. The full refresh afterwards
                        // rebinds every row, so each click listener gets its new index: with [A,
                        // B, C], tapping B leaves [A, C], and C rebinds at index 1.
                        items.remove(position);
                        listener.OnClick(item);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AddMainProductBottomViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RelativeLayout rootLayout;

        public AddMainProductBottomViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
            textView = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    public void setListener(AddMainProductBottomAdapter.OnBottomItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomItemClickListener {
        void OnClick(String tag);
    }
}

/*
 * Lists BottomDialogBean texts for a bottom dialog and forwards a debounced tap on a row to the
 * BottomDialog.OnItemClickListener given to setClickListener. The rows come from the BaseAdapter
 * list.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.databkbk.bean.BottomDialogBean;
import cn.renberel.app.view.BottomDialog;

public class BottomDialogAdapter extends BaseAdapter<BottomDialogAdapter.BottomDialogViewHolder, BottomDialogBean> {

    public BottomDialogAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public BottomDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the XML root are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_item, null);
        return new BottomDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BottomDialogViewHolder holder, int position) {
        final BottomDialogBean bean = items.get(position);
        holder.textView.setText(bean.getText());
        // The last row is drawn in 999999 and the others in 4a4a4a, so with three items position 2
        // is grey. Because the colour depends on the list size, a change to the list needs a
        // rebind, which BaseAdapter's notifyDataSetChanged provides.
        if (position == items.size() - 1) {
            holder.textView.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else {
            holder.textView.setTextColor(activity.getResources().getColor(R.color.color_4a4a4a));
        }
        holder.itemView.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) {
                // With no listener set, a tap does nothing.
                if (clickListener != null) {
                    clickListener.onClick(bean);
                }
            }
        });
    }

    class BottomDialogViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public BottomDialogViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    private BottomDialog.OnItemClickListener clickListener;
    public void setClickListener(BottomDialog.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

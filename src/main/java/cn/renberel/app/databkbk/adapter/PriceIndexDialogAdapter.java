/*
 * Lists subscription point entries with a single selection held as an index in selectedPosition.
 * Tapping an entry's icon stores its position and redraws all rows, so only that row shows the
 * selected image. Callers read the choice through getSelectedPosition.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.SubscriptionPointListBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class PriceIndexDialogAdapter extends RecyclerView.Adapter<PriceIndexDialogAdapter.DialogViewHolder> {

    /**
     * Starts at 0, so the first entry shows as selected before any tap; it stays 0 even when the
     * list is empty.
     */
    private int selectedPosition = 0;
    private List<SubscriptionPointListBean.BodyBean> items;
    private Activity activity;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PriceIndexDialogAdapter(Activity activity, List<SubscriptionPointListBean.BodyBean> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_intex_dialog_item, parent, false);
        return new DialogViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, final int position) {
        SubscriptionPointListBean.BodyBean info = items.get(position);
        holder.date.setText(info.getId());
        holder.integral.setText(info.getName());

        // Each change rebinds every row, so comparing against selectedPosition gives the selected
        // icon only to the row at that index.
        if (selectedPosition == position) {
            holder.icon.setImageResource(R.mipmap.shouye_attention_select);
        } else {
            holder.icon.setImageResource(R.mipmap.shouye_attention_unselect);
        }

        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the handler for NBSEventTraceEngine click tracing,
                // and the two stay paired around it.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                selectedPosition = position;
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DialogViewHolder extends RecyclerView.ViewHolder {

        private TextView date;
        private TextView integral;
        private ImageView icon;

        public DialogViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            integral = (TextView) itemView.findViewById(R.id.tv_integral);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}

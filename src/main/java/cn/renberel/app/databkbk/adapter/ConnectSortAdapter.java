/*
 * Shows the names of member sort rules, one row each, and reports the tapped rule to the
 * OnSortSelectListener given to setSelectListener. The rule list is kept by reference from the
 * constructor.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.connectionbean.MemberOrderRuleBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * @描述 连接排序
 */

public class ConnectSortAdapter extends RecyclerView.Adapter<ConnectSortAdapter.FirmSortViewHolder> {

    private List<MemberOrderRuleBean.BodyBean> rules;
    private OnSortSelectListener selectListener;

    public ConnectSortAdapter(List<MemberOrderRuleBean.BodyBean> rules) {
        this.rules = rules;
    }

    @Override
    public FirmSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_firm_layout_item, parent, false);
        return new FirmSortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FirmSortViewHolder holder, final int position) {
        MemberOrderRuleBean.BodyBean bean = rules.get(position);
        holder.nameView.setText(bean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The rule is looked up at tap time using the position captured at bind. If the
                // list changes without a rebind, the tap reports whichever rule sits at that
                // position now. With no listener set, the tap is ignored.
                if (selectListener != null) {
                    selectListener.onSortSelected(rules.get(position));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public class FirmSortViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public FirmSortViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    public void setSelectListener(OnSortSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Callback for a chosen rule. It receives the rule bean itself, not its position.
     */
    public interface OnSortSelectListener {
        void onSortSelected(MemberOrderRuleBean.BodyBean bean);
    }
}

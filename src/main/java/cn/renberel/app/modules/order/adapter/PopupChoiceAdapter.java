/*
 * Shows service-method choices from CategoryNode objects inside a ServiceMethodDialog. Each row
 * gives a title and a summary, plus a radio button that is checked when the node's isExpanded() is
 * true. Tapping the radio button sends the node's id to the dialog's listener and then dismisses
 * the dialog, so one tap both picks a choice and closes the popup.
 */
package cn.renberel.app.modules.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.control.ServiceMethodDialog;
import cn.renberel.app.modules.order.model.CategoryNode;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 服务方式弹出窗适配器
 */
public class PopupChoiceAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;// 视图容器

    /**
     * Row layout supplied by the caller; it must contain tv_name, tv_tip and rdChecked.
     */
    private int layoutId;// 布局id
    private List<CategoryNode> choices;
    private ServiceMethodDialog popup;


    public PopupChoiceAdapter(final Context context, int layoutId, List<CategoryNode> choices, ServiceMethodDialog dialog) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.choices = choices;
        this.popup=dialog;

    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @Override
    public Object getItem(int position) {
        return choices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ChoiceViewHolder {
        TextView nameText, tipText;
        RadioButton checkBox;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceViewHolder holder = null;
        if (convertView == null) {
            holder = new ChoiceViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tipText = (TextView) convertView.findViewById(R.id.tv_tip);
            holder.checkBox = (RadioButton) convertView.findViewById(R.id.rdChecked);
            convertView.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) convertView.getTag();
        }
        final CategoryNode node = choices.get(position);
        holder.nameText.setText(node.getTitle());
        holder.tipText.setText(node.getSummary());

        // The checked state is set on every bind, since a recycled row may still hold another
        // node's state.
        holder.checkBox.setChecked(node.isExpanded());
        // This adapter sets a listener only on the radio button, not on the row itself. The
        // dialog's listener field is called directly, so it must be set before any click, or the
        // call throws a NullPointerException.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popup.listener.onMethodSelected(node.getId());
                popup.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }
}

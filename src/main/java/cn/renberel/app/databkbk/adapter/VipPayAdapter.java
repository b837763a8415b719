/*
 * Lists VIP purchase options followed by one extra gift row. The constructor appends an empty
 * entry to the caller's list so that the final index becomes this row. getItemViewType uses
 * whether a position is last to choose both the layout and the click target. Plan rows open the
 * upgrade screen, and the extra row opens the payment screen.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.myactivity.DefrayActiyity;
import cn.renberel.app.databkbk.activity.myactivity.GiftAntsooActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 购买vip
 */

public class VipPayAdapter extends android.widget.BaseAdapter {


    private List<Object> items;
    private Activity activity;


    public VipPayAdapter(List<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // This changes the caller's list: 3 plans become 4 items, with positions 0–2 as plan rows
        // and 3 as the gift row, and each construction on the same list appends another entry.
        items.add("");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        View contentView;
        // Type 1 is the appended last row.
        if (type == 1) {
            //最后一行
            contentView = (View) LayoutInflater.from(activity).inflate(R.layout.antsoo_vip_gift_item, viewGroup, false);
            TextView moneyText = (TextView) contentView.findViewById(R.id.tv_money);
            TextView integralText = (TextView) contentView.findViewById(R.id.tv_integral);

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(activity, DefrayActiyity.class);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.antsoo_vip_pay_item, viewGroup, false);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(activity, GiftAntsooActivity.class);
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return contentView;
    }

    //代码比较长的时候，我们可以写个方法来获取行的布局类型，返回值会通过getViewTypeCount()来约束
    @Override
    public int getItemViewType(int position) {
        // With 4 items, position 3 gives 1 and positions 0–2 give 0.
        return position == items.size() - 1 ? 1 : 0;
    }

    //两种布局类型：普通行和最后一行
    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, here 0 and 1.
        return 2;
    }

}

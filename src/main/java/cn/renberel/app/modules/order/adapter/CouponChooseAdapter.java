/*
 * Turns a list of coupon JSON objects into the rows of a coupon picker. The host must be
 * A_ShoppingOrderCouponChooseActivity, because the constructor casts the context to it. Each row
 * shows the batch name, the batch description and the expiry date, with a radio icon that is
 * checked when the coupon's code equals the code passed in. Tapping a row sends that coupon's code
 * back to the caller as an extra on an RESULT_OK intent and finishes the activity.
 */
package cn.renberel.app.modules.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.order.activity.A_ShoppingOrderCouponChooseActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.json.JSONObject;

//优惠券
public class CouponChooseAdapter extends BaseAdapter {
    private A_ShoppingOrderCouponChooseActivity activity;
    private Context context;
    private List<JSONObject> coupons;
    /**
     * When false, rows are disabled and their radio icon is hidden; a disabled view does not run
     * its click listener, so the list is then display-only.
     */
    private boolean selectable=false;
    /**
     * Code of the coupon shown as chosen; a null here matches no row, because String.equals(null)
     * is false.
     */
    private String selectedCode;
    public CouponChooseAdapter(Context context, List<JSONObject> coupons,String selectedCode,boolean select) {
        this.context = context;
        // The cast throws ClassCastException for any other context, so the adapter can only be
        // used inside that activity.
        this.activity = (A_ShoppingOrderCouponChooseActivity) this.context;
        this.coupons = coupons;
        this.selectable=select;
        this.selectedCode=selectedCode;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder = null;
        if (convertView == null) {
            holder = new CouponViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.a_activity_shopping_couponchoose_item,
                    null);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_che);
            holder.couponName = (TextView) convertView.findViewById(R.id.tv_conpon);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_dicript);
            holder.limitText = (TextView) convertView.findViewById(R.id.tv_limit);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_couponcontent);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        // Rows are recycled, so every visible property below is set on each call, not just when
        // the view is first inflated.
        final JSONObject coupon = coupons.get(position);
        if(selectable){
            convertView.setEnabled(true);
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            convertView.setEnabled(false);
            holder.checkIcon.setVisibility(View.GONE);
        }
        // optString gives an empty string when CouponCode is missing, so a coupon without that key
        // never throws here.
        holder.checkIcon.setImageResource(coupon.optString("CouponCode").equals(selectedCode)?R.drawable.radio_bnt_selecter:R.drawable.radio_bnt_unselecter);
        holder.couponName.setText(coupon.optString("BatchName"));
        holder.contentText.setText(coupon.optString("BatchDes"));
        String time = coupon.optString("ExpirationTime");
        // Keeps only the text before the first space, so for a value of the form "date time" the
        // row shows just the date; a value without spaces is shown whole.
        String[] divide = time.split(" ");
        holder.limitText.setText("有效期 ： "+divide[0]);
        final CouponViewHolder clickHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Marks the tapped row as chosen before the activity closes; the code sent back
                // comes from the same JSON object captured for this position.
                clickHolder.checkIcon.setImageResource(R.drawable.radio_bnt_selecter);
                Intent intent=new Intent();
                intent.putExtra("couponCode",coupon.optString("CouponCode"));
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views in the convertView tag, so recycled rows skip findViewById.
     */
    class CouponViewHolder {
        ImageView checkIcon;//图标
        TextView couponName;//优惠券名称
        TextView limitText;//有效期
        TextView descText;//说明
        TextView contentText;//内容描述
    }

}

/*
 * Feeds a list view of coupons by filling each row's type, explanation and validity text from a
 * CouponSummary.CouponItem, inflating the layout resource the caller supplies.
 */
package cn.renberel.app.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.mine.model.CouponSummary;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private List<CouponSummary.CouponItem> coupons;
    private LayoutInflater inflater;
    /**
     * Supplied by the caller; the layout must contain tvCouponType, tvExplanation and tvValidTime
     * or the holder fields stay null.
     */
    private int layoutResId;

    public CouponAdapter(Context context, int layoutResId, List<CouponSummary.CouponItem> coupons) {
        this.layoutResId = layoutResId;
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null coupon list gives zero rows.
        return this.coupons != null ? this.coupons.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return this.coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CouponViewHolder holder;

        // Inflation and view lookup happen once per new row; recycled rows get their cached holder
        // back from the tag.
        if (view == null) {
            holder = new CouponViewHolder();

            view = this.inflater.inflate(this.layoutResId, null);
            holder.typeView = (TextView) view.findViewById(R.id.tvCouponType);
            holder.explanationView = (TextView) view.findViewById(R.id.tvExplanation);
            holder.validTimeView = (TextView) view.findViewById(R.id.tvValidTime);

            view.setTag(holder);
        } else {
            holder = (CouponViewHolder) view.getTag();
        }

        // Every field is reassigned on each bind, so a recycled row shows no text from its
        // previous item.
        CouponSummary.CouponItem coupon = this.coupons.get(i);
        holder.typeView.setText(coupon.getCouponType());
        holder.explanationView.setText(coupon.getExplanation());
        holder.validTimeView.setText(coupon.getValidTime());

        return view;
    }


    public class CouponViewHolder {
        public TextView typeView;
        public TextView explanationView;
        public TextView validTimeView;
    }
}

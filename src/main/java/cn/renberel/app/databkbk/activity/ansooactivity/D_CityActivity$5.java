package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import java.util.List;

/**
 * Flat city list adapter. Every item must be a CityEntity, or the cast in convert throws
 * ClassCastException.
 */
class D_CityActivity$5 extends CommonListAdapter<Object> {
    final D_CityActivity activity;

    D_CityActivity$5(D_CityActivity activity, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        TextView tvLetter = (TextView) holder.getView(R.id.tvLetter);
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        View lineBottom = holder.getView(R.id.line_bottom);
        final CityEntity entity = (CityEntity) item;
        tvName.setText(entity.getCityName());
        // 8 is View.GONE and 0 is View.VISIBLE. Every row hides its letter header and shows its
        // bottom divider.
        tvLetter.setVisibility(8);
        lineBottom.setVisibility(0);
        // A fresh listener is set on each bind because row views are recycled and must point at
        // this row's entity.
        tvName.setOnClickListener(new D_CityActivity$5$1(this, entity));
    }
}

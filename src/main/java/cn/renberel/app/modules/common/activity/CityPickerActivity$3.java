package cn.renberel.app.modules.common.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import java.util.List;

/**
 * Adapter for the city list. Items arrive as Object and are cast to CityEntity, so data must hold
 * only CityEntity entries or convert throws.
 */
class CityPickerActivity$3 extends CommonListAdapter<Object> {
    final /* synthetic */ CityPickerActivity activity;

    CityPickerActivity$3(CityPickerActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        TextView letterView = (TextView) holder.getView(R.id.tvLetter);
        TextView nameView = (TextView) holder.getView(R.id.tvName);
        View view = holder.getView(R.id.line_bottom);
        CityEntity City = (CityEntity) item;
        nameView.setText(City.getCityName());
        // The letter header is always hidden and the bottom line always shown. Both are set on
        // every bind because a recycled row may carry the other state.
        letterView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        // A new listener is made per bind and captures this row's city, so a recycled row never
        // selects the city it showed before.
        nameView.setOnClickListener(new CityPickerActivity$3$1(this, City));
    }
}

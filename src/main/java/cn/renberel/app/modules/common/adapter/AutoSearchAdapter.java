/*
 * Shows search results as rows of a brand logo and a name, one row per AutoSearchCarEntity.
 * item_search_auto is inflated only when no recycled view is offered, and its two views are cached
 * in a ViewHolder. Logos load through an ImageLoader2 built with the def_car bitmap.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.modules.common.model.AutoSearchCarEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.List;

public class AutoSearchAdapter extends BaseAdapter {

	private Context context;

	private List<AutoSearchCarEntity> cars = null;

	private ImageLoader2 imageLoader;

	public AutoSearchAdapter(Context context, List<AutoSearchCarEntity> cars) {
		this.context = context;
		this.cars = cars;
		this.imageLoader = new ImageLoader2(context,
				NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_car));
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows nothing instead of failing.
		return (cars != null) ? cars.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_auto,
                    null);
			holder = new ViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.ivAutoBrandLogo);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvAutoBrandName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AutoSearchCarEntity car = cars.get(position);

		// Each bind asks the loader for this car's logo URL, so a recycled row is pointed at the
		// new car.
		imageLoader.displayImage(car.getBrandLogo(), holder.logoView);
		holder.nameView.setText(car.getName());

		return convertView;
	}

	class ViewHolder {
		ImageView logoView;

		TextView nameView;
	}
}

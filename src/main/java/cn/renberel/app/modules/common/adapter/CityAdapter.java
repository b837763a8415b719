/*
 * Shows CityEntity rows as one line of text in a caller-chosen layout that must contain tvItem. A
 * flag set at construction decides whether each line is prefixed with the city's alphabet value.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	private List<CityEntity> cities;

	private int layoutId;

	private LayoutInflater inflater;

	/**
	 * When true, each row reads alphabet, a space, then city name; e.g. alphabet "X" and name "Y"
	 * give "X Y".
	 */
	private boolean showProvince = false;

	public CityAdapter(Context context, List<CityEntity> cities, int layoutId, boolean showProvince) {
		this.cities = cities;
		this.layoutId = layoutId;
		this.inflater = LayoutInflater.from(context);
		this.showProvince = showProvince;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (cities != null) ? cities.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(layoutId, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tvItem);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CityEntity city = cities.get(position);

		if (showProvince) {
			holder.nameView.setText(city.getAlphabet() + " " + city.getCityName());
		} else {
			holder.nameView.setText(city.getCityName());
		}

		return convertView;
	}

	static class ViewHolder {
		TextView nameView;
	}
}

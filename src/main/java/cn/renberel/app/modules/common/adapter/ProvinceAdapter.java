/*
 * Shows a list of ProvinceEntity records as single text rows, using an item layout chosen by the
 * caller and a holder kept in each row's tag. Each row shows the province code and name, with a
 * right-arrow drawable at its end.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.home.model.ProvinceEntity;

import java.util.List;

/**
 * 省市适配器
 */
public class ProvinceAdapter extends BaseAdapter {
	private int itemLayoutRes;
	private LayoutInflater inflater;
	private List<ProvinceEntity> provinces;

	/**
	 * The layout given must contain a TextView with id tvItem, since getView casts to it and
	 * writes to it.
	 */
	public ProvinceAdapter(Context context, List<ProvinceEntity> provinces, int itemLayoutRes) {
		this.provinces = provinces;
		this.inflater = LayoutInflater.from(context);
		this.itemLayoutRes = itemLayoutRes;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return null != provinces ? provinces.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(itemLayoutRes, null);
			viewHolder = new ProvinceViewHolder();
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvItem);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProvinceViewHolder) convertView.getTag();
		}
		ProvinceEntity entity = provinces.get(position);
		// The arrow is set on every bind, so recycled and new rows look the same.
		viewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0);
		// Code and name are joined by two spaces, so code "A" and name "B" read "A  B".
		viewHolder.nameText.setText(entity.getProvinceCode() + "  " + entity.getProvinceName());
		return convertView;
	}

	static class ProvinceViewHolder {
		TextView nameText;
	}

}

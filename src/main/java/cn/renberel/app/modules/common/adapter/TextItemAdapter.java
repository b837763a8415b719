/*
 * Binds a list of AutoModelSub into single-text rows. Each item's sub-name goes into the tvItem
 * view of a caller-given layout, and recycled rows are reused through a ViewHolder.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.modules.common.model.AutoModelSub;

import java.util.List;

/**
 * 共用的Adapter
 */
public class TextItemAdapter extends BaseAdapter {

	private Context context;

	private List<AutoModelSub> items;

	private int layoutId;

	private LayoutInflater inflater;

	public TextItemAdapter(Context context, int layoutId, List<AutoModelSub> items) {
		super();
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The layout passed in must contain a TextView with id tvItem.
			convertView = inflater.inflate(layoutId, null);
			holder.textView = (TextView) convertView.findViewById(R.id.tvItem);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AutoModelSub item = items.get(position);

		holder.textView.setText(item.getSubName());

		return convertView;
	}

	static class ViewHolder {
		TextView textView;
	}
}

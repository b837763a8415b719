/*
 * Lists projects held as JSON objects, one single-line text row per entry showing the
 * "ProjectName" field. Rows are recycled through a holder kept in each view's tag.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;

import java.util.List;

import org.json.JSONObject;

public class ProjectAdapter extends BaseAdapter {

	private Context context;
	private List<JSONObject> projects;
	/**
	 * Holds the holder of the row most recently bound, since getView reassigns it on every call.
	 */
	ProjectHolder holder;

	public ProjectAdapter(Context c, List<JSONObject> projects) {
		this.context = c;
		this.projects = projects;
	}

	@Override
	public int getCount() {
		return projects.size();
	}

	@Override
	public Object getItem(int i) {
		return projects.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A fresh holder is filled only for newly inflated rows; recycled rows replace it with the
		// one stored in their tag.
		holder = new ProjectHolder();

		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_maintains_project, null);

			holder.name = (TextView) view.findViewById(R.id.tv_item);

			view.setTag(holder);

		} else {
			holder = (ProjectHolder) view.getTag();
		}

		JSONObject item = projects.get(i);

		// optString returns an empty string when the key is missing, so such entries show a blank
		// row.
		holder.name.setText(item.optString("ProjectName"));

		return view;
	}

	class ProjectHolder {

		TextView name;

	}

}

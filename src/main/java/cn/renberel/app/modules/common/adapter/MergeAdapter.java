/*
 * Chains several ListAdapters into one list, in the order they were added. Every per-position call
 * walks the children, subtracting each child's count until the position falls inside one, then
 * delegates with the local position. View types are numbered by stacking each child's type count.
 * A DataSetObserver on each child relays its changes to this adapter's own observers. Plain views
 * can be added too; they are wrapped in CachedViewAdapter or, when marked enabled,
 * AlwaysEnabledViewAdapter.
 */
package cn.renberel.app.modules.common.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

// 系统未提供的可用于ListView 同一视图和多数据源的 Adapter
public class MergeAdapter extends BaseAdapter {

	private ArrayList<ListAdapter> adapters = new ArrayList<ListAdapter>();

	public MergeAdapter() {
		super();
	}

	public void addAdapter(ListAdapter adapter) {
		this.adapters.add(adapter);
		// Registering here means that a change notified by a child also refreshes the merged list.
		adapter.registerDataSetObserver(new ChildObserver());
	}

	public void addView(View view) {
		// Views added without a flag are disabled, so the list does not treat them as clickable
		// items.
		this.addView(view, false);
	}

	public void addView(View view, boolean enabled) {
		ArrayList<View> list = new ArrayList<View>(1);
		list.add(view);
		this.addViews(list, enabled);
	}

	public void addViews(List<View> views) {
		this.addViews(views, false);
	}

	public void addViews(List<View> views, boolean enabled) {
		if (enabled) {
			this.addAdapter(new AlwaysEnabledViewAdapter(views));
		} else {
			this.addAdapter(new CachedViewAdapter(views));
		}
	}

	@Override
	public Object getItem(int position) {
		// e.g. with children of sizes 3 and 5, position 4 skips the first (4 - 3 = 1) and returns
		// item 1 of the second; past the total it returns null.
		for (ListAdapter adapter : this.adapters) {
			int size = adapter.getCount();

			if (position < size) {
				return adapter.getItem(position);
			}

			position -= size;
		}

		return null;
	}

	public ListAdapter getAdapterForPosition(int position) {
		for (ListAdapter adapter : this.adapters) {
			int size = adapter.getCount();

			if (position < size) {
				return adapter;
			}

			position -= size;
		}

		return null;
	}

	@Override
	public int getCount() {
		int total = 0;

		for (ListAdapter adapter : this.adapters) {
			total += adapter.getCount();
		}

		return total;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs at least one view type, hence the floor of 1 when no child is added.
		// ListView reads this count when the adapter is set, so children should be added before
		// that.
		int total = 0;

		for (ListAdapter adapter : this.adapters) {
			total += adapter.getViewTypeCount();
		}

		return Math.max(total, 1);
	}

	@Override
	public int getItemViewType(int position) {
		int typeOffset = 0;
		int result = -1;

		for (ListAdapter adapter : this.adapters) {
			int size = adapter.getCount();

			if (position < size) {
				// Types are offset by the counts of earlier children so two children never share a
				// number; e.g. if the first has 2 types, the second's type 0 becomes 2. Past the
				// end the result stays -1.
				result = typeOffset + adapter.getItemViewType(position);
				break;
			}

			position -= size;
			typeOffset += adapter.getViewTypeCount();
		}

		return result;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False makes the list ask isEnabled for each position, which the owning child answers.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		for (ListAdapter adapter : this.adapters) {
			int size = adapter.getCount();

			if (position < size) {
				return adapter.isEnabled(position);
			}

			position -= size;
		}

		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (ListAdapter adapter : this.adapters) {
			int size = adapter.getCount();

			if (position < size) {
				return adapter.getView(position, convertView, parent);
			}

			position -= size;
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		for (ListAdapter adapter : this.adapters) {
			int size = adapter.getCount();

			if (position < size) {
				return adapter.getItemId(position);
			}

			position -= size;
		}

		return -1;
	}

	/**
	 * Wraps views like CachedViewAdapter but reports every row as enabled; addViews uses it when
	 * enabled is true.
	 */
	private static class AlwaysEnabledViewAdapter extends CachedViewAdapter {
		public AlwaysEnabledViewAdapter(List<View> views) {
			super(views);
		}

		@Override
		public boolean areAllItemsEnabled() {
			return true;
		}

		@Override
		public boolean isEnabled(int position) {
			return true;
		}
	}

	/**
	 * Relays both change and invalidation from a child, so the list rebinds or resets the whole
	 * merged range.
	 */
	private class ChildObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			MergeAdapter.this.notifyDataSetChanged();
		}

		@Override
		public void onInvalidated() {
			MergeAdapter.this.notifyDataSetInvalidated();
		}
	}
}

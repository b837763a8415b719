/*
 * Lists CategoryNode items in a PinnedHeaderListView, grouped into sections by a
 * SectionPositionIndexer. getView shows the section title above the first row of each section. It
 * hides the divider where the next node has a different depth or where the list ends.
 * getPinnedHeaderState and configurePinnedHeader tell the list when to draw the floating header
 * and with which title, and onScroll feeds it the first visible position.
 */
package cn.renberel.app.modules.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.control.PinnedHeaderListView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.common.model.CategoryNode;

import java.util.List;

public class AutoModelAdapter extends ArrayAdapter<CategoryNode> implements
		AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

	private SectionPositionIndexer sectionIndexer;

	public AutoModelAdapter(Context context, List<CategoryNode> data,
                            SectionPositionIndexer sectionIndexer) {
		// Resource 0 is passed because getView inflates its own layout and never uses the
		// ArrayAdapter default.
		super(context, 0, data);
		this.sectionIndexer = sectionIndexer;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.a_activity_car_mainautomodel_item, null);
			holder.typeView = (TextView) convertView.findViewById(R.id.tvMainAutoModelType);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvMainAutoModelName);
			holder.dividerView = convertView.findViewById(R.id.viewLine);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CategoryNode model = getItem(position);

		int section = sectionIndexer.getSectionForPosition(position);
		// The section title appears only on a section's first row; later rows in the same section
		// hide it.
		if ((position == sectionIndexer.getPositionForSection(section))) {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText(sectionIndexer.getSections()[section].toString());
		} else {
			holder.typeView.setVisibility(View.GONE);
		}

		holder.dividerView.setVisibility(View.VISIBLE);
		// e.g. depths 1, 1, 2: the divider shows under row 0 and is hidden under row 1 and under
		// the last row.
		if (position < getCount() - 1) {
			if (getItem(position + 1).getDepth() != model.getDepth()) {
				holder.dividerView.setVisibility(View.GONE);
			}
		} else if (position == getCount() - 1) {
			holder.dividerView.setVisibility(View.GONE);
		}

		holder.nameView.setText(model.getName());

		return convertView;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		int section = 0;
		// Gives 0 above the first section, 2 on the row right before the next section starts, and
		// 1 otherwise; e.g. with the first section at 0 and the next at 4, position 3 gives 2 and
		// position 1 gives 1.
		if (position <= sectionIndexer.getFirstSectionPosition() - 1) {
			section = 0;
		} else {
			section = sectionIndexer.getSectionForPosition(position);
			int nextSectionPosition = sectionIndexer.getPositionForSection(section + 1);
			if ((nextSectionPosition != -1) && (position == nextSectionPosition - 1)) {
				section = 2;
			} else {
				section = 1;
			}
		}
		return section;
	}

	@Override
	public void configurePinnedHeader(View headerView, int position, int type) {
		// 用于设置需要固定的列表项的内容
		int section = sectionIndexer.getSectionForPosition(position);
		Object[] sections = sectionIndexer.getSections();
		// An empty section array or an out-of-range index leaves the header text unchanged instead
		// of throwing.
		if (sections != null && sections.length > 0 && section >= 0 && section < sections.length) {
			String sectionName = (String) sectionIndexer.getSections()[section];
			((TextView) headerView.findViewById(R.id.tvMainAutoModelType)).setText(sectionName);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if ((view instanceof PinnedHeaderListView)) {
			((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
		}
	}

	public static class ViewHolder {
		TextView typeView;

		TextView nameView;

		View dividerView;
	}
}

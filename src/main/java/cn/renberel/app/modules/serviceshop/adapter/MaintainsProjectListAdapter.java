/*
 * Drives a sectioned list of maintenance projects: each item's type marks it as either a section
 * header (0) or a selectable project row (1). Through the pinned-header interface it tells the
 * floating list which header state to draw and what title to put in it, using the
 * SectionPositionIndexer. As the list scrolls, it keeps the fragment's navigation in step with the
 * current section. Project rows show a price only once a car model is set in the session;
 * otherwise they offer to pick one. Toggling a project's check box refreshes the list and hands
 * the fragment a new list holding the same items.
 */
package cn.renberel.app.modules.serviceshop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.control.ProjectDetailDialog;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.PinnedHeaderFloatlistView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.common.model.CurrentRequestAutoModel;
import cn.renberel.app.modules.serviceshop.fragment.MaintainsFragment;
import cn.renberel.app.modules.serviceshop.model.MaintainItem;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class MaintainsProjectListAdapter extends BaseAdapter implements
        AbsListView.OnScrollListener, PinnedHeaderFloatlistView.PinnedHeaderAdapter {
	private Context context;
	private List<MaintainItem> items;
	/**
	 * Maps list positions to sections and back; it supplies the header states and titles.
	 */
	private SectionPositionIndexer sectionIndexer;
	/**
	 * Index 0 is the layout for section header rows and index 1 the layout for project rows.
	 */
	private List<Integer> layoutIds;
	/**
	 * Receives selection updates and navigation sync calls from this adapter.
	 */
	private MaintainsFragment fragment;
	private ImageLoader2 imageLoader;

	public MaintainsProjectListAdapter(Context context,
			List<MaintainItem> items, List<Integer> layoutIds,
			SectionPositionIndexer sectionIndexer, MaintainsFragment fragment) {
		this.context = context;
		this.items = items;
		this.layoutIds = layoutIds;
		this.sectionIndexer = sectionIndexer;
		this.fragment = fragment;
		this.imageLoader = new ImageLoader2(context,
				NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(),
						R.drawable.def_bg));

	}

	// 0: header hidden, 1: header visible, 2: header pushed up by the next section
	@Override
	public int getHeaderState(int position) {
		int firstVisibleItem = position;
		// Positions up to and including group come before the first section, so no pinned header
		// is shown there. With the first section at 0, group is -1, so every position has a
		// header.
		int group = sectionIndexer.getFirstSectionPosition() - 1;
		if (firstVisibleItem <= group) {
			return 0;
		} else {
			int section = sectionIndexer.getSectionForPosition(firstVisibleItem);
			int nextSectionPosition = sectionIndexer
					.getPositionForSection(section + 1);
			// The row just before the next section's start gets state 2. For example, if the next
			// section starts at 5, position 4 pushes the header up. getPositionForSection
			// returning -1 means there is no next section.
			if (nextSectionPosition != -1
					&& position == nextSectionPosition - 1) {
				return 2;
			}
			return 1;
		}
	}

	/**
	 * Only sets the pinned header's title, using the section of the given position; the alpha
	 * value is not applied. An empty or missing section array, or an out-of-range section, leaves
	 * the header unchanged.
	 */
	@Override
	public void setHeaderAlpha(View header, int position, int alpha) {
		int section = sectionIndexer.getSectionForPosition(position);
		String title = null;
		Object[] temp = sectionIndexer.getSections();
		if (temp == null || temp.length <= 0) {
			return;
		}
		if (section >= 0 && section < temp.length) {
			title = (String) sectionIndexer.getSections()[section];
		} else {
			return;
		}
		((TextView) header.findViewById(R.id.tvMainAutoModelType))
				.setText(title);
	}

	@Override
	public int getCount() {
		// Reports zero rows when the list is null or empty. The other lookups index items
		// directly, so they are only safe for positions below this count.
		return StringUtils.isEmptyList(items) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates and binds a row according to its item type. The list recycles views per type, so a
	 * recycled view always carries the holder class matching its type.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SectionViewHolder sectionViewHolder = null;
		ProjectItemViewHolder itemViewHolder = null;
		// Any type other than 0 or 1 leaves both holders null and falls through to the default
		// branch unbound.
		int type = getItemViewType(position);

		if (convertView == null) {
			if (type == 0) {
				sectionViewHolder = new SectionViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						layoutIds.get(0), null);
				sectionViewHolder.title = (TextView) convertView
						.findViewById(R.id.tvMainAutoModelType);

				convertView.setTag(sectionViewHolder);
			} else if (type == 1) {
				itemViewHolder = new ProjectItemViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						layoutIds.get(1), null);

				itemViewHolder.image = (ImageView) convertView
						.findViewById(R.id.ivProjectImg);
				itemViewHolder.name = (TextView) convertView
						.findViewById(R.id.tvProName);
				itemViewHolder.advise = (TextView) convertView
						.findViewById(R.id.tvProAdvise);
				itemViewHolder.check = (ImageView) convertView
						.findViewById(R.id.ivChk);
				itemViewHolder.priceLayout = (LinearLayout) convertView
						.findViewById(R.id.ll_pricePrj);
				itemViewHolder.price = (TextView) convertView
						.findViewById(R.id.tv_price);
				itemViewHolder.addCar = (TextView) convertView
						.findViewById(R.id.tv_addCar);

				convertView.setTag(itemViewHolder);
			}

		} else {
			if (type == 0) {
				sectionViewHolder = (SectionViewHolder) convertView.getTag();
			} else if (type == 1) {
				itemViewHolder = (ProjectItemViewHolder) convertView.getTag();
			}
		}

		// Every listener set below captures this item and this position, and is replaced whenever
		// the row is rebound.
		final MaintainItem item = items.get(position);
		switch (type) {
			case 0 :
				sectionViewHolder.title.setText(item.getMaintainTypeName());
				break;
			case 1 :
				imageLoader.displayImage(item.getProjectImage(),
						itemViewHolder.image);
				itemViewHolder.name.setText(item.getProjectName());
				// the picture opens the project's description (项目详情, a starter of our choice)
				itemViewHolder.image.setOnClickListener(v -> new ProjectDetailDialog(context, item.getProjectName(), item.getProjectDesc(), false).show());
				if (!StringUtils.isEmpty(item.getProjectDesc())) {
					itemViewHolder.advise.setText(item.getProjectDesc());
				} else {
					itemViewHolder.advise.setText("");
				}

				itemViewHolder.price.setText(item.getPriceText());

				// A year and sub-model id of both 0 means no car is chosen. The price is then
				// hidden, and an add-car prompt takes its place.
				CurrentRequestAutoModel car = AppSession.getInstance().getCurrentAutoModel(context).getRequestModel();
				if (car.getYear() == 0 && car.getAutoModelSubId() == 0) {
					itemViewHolder.priceLayout.setVisibility(View.GONE);
					itemViewHolder.addCar.setVisibility(View.VISIBLE);
				} else {
					itemViewHolder.priceLayout.setVisibility(View.VISIBLE);
					itemViewHolder.addCar.setVisibility(View.GONE);
				}

				// The check icon reflects the item's selected flag, so after notifyDataSetChanged
				// the new state appears.
				if (item.isSelected()) {
					itemViewHolder.check
							.setImageResource(R.drawable.icon_self_select);
				} else {
					itemViewHolder.check
							.setImageResource(R.drawable.icon_self_unselect);
				}

				itemViewHolder.addCar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						AppHelper.openBrandList((Activity) context);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				itemViewHolder.check.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						// Reads the session's car again at click time, because it can change after
						// the row was bound. Without a car, a tap opens the brand list instead of
						// toggling.
						if (AppSession.getInstance().getCurrentAutoModel(context).getRequestModel().getYear() == 0
								&& AppSession.getInstance().getCurrentAutoModel(context).getRequestModel()
										.getAutoModelSubId() == 0) {
							AppHelper.openBrandList((Activity) context);
						} else {
							// The selected flag is read from the captured item but written through
							// the position, so both must refer to the same object.
							if (item.isSelected()) {
								(items.get(position)).setSelected(false);
							} else {
								(items.get(position)).setSelected(true);
							}

							notifyDataSetChanged();

							// The fragment gets a new list holding the same item objects, so it
							// can keep it without sharing this adapter's list.
							List<MaintainItem> temp = new ArrayList<>();
							temp.addAll(items);
							fragment.updateProjects(temp);
						}
						NBSEventTraceEngine.onClickEventExit();
					}
				});
				break;
			default :
				break;
		}

		return convertView;
	}

	/**
	 * Item types must be 0 or 1 to agree with getViewTypeCount. The list uses them to pick which
	 * recycled views can be reused.
	 */
	@Override
	public int getItemViewType(int position) {
		return items.get(position).getItemType();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Runs only for the pinned-header list. It moves the pinned header and, when the top row is a
	 * section header, selects that section in the fragment's navigation.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderFloatlistView) {

			boolean hasItem = false;
			// Scans the whole list for a project row whose maintenance type matches the top
			// visible row's type; a section with only a header row counts as empty.
			for (int i = 0; i < items.size(); i++) {
				if (items.get(firstVisibleItem).getMaintainType() == items
						.get(i).getMaintainType()
						&& items.get(i).getItemType() == 1) {
					hasItem = true;
				}
			}

			// Sections with no project rows neither move the pinned header nor change the
			// navigation selection.
			if (hasItem) {
				((PinnedHeaderFloatlistView) view).updatePinnedHeader(firstVisibleItem);
				if (items.get(firstVisibleItem).getItemType() == 0) {
					fragment.selectNavItem(items.get(firstVisibleItem)
							.getMaintainType());
				}
			}
		}
	}

	static class SectionViewHolder {
		TextView title;
	}

	static class ProjectItemViewHolder {

		ImageView image;
		TextView name;
		TextView advise;
		ImageView check;
		LinearLayout priceLayout;
		TextView price;
		TextView addCar;
	}
}

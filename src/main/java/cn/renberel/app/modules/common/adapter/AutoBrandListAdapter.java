/*
 * Feeds a PinnedHeaderListView with a brand list grouped into letter sections, plus one grid row
 * that holds the top brands. Each brand is either an ordinary row, inflated from the layout id
 * given to the constructor, or, when the brand is marked selected, a row inflated from the
 * top-item layout and filled from the separate top-brand list. The SectionPositionIndexer decides
 * which rows start a section, what title the pinned header shows and which header state each
 * position gets. onScroll forwards the first visible position to the list so it can redraw that
 * header. Logos load through one ImageLoader2 built with a default car bitmap.
 */
package cn.renberel.app.modules.common.adapter;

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
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.control.PinnedHeaderListView;
import cn.renberel.app.control.SectionPositionIndexer;
import cn.renberel.app.modules.common.model.AutoBrand;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.List;

/**
 * 车标列表适配器
 */
public class AutoBrandListAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		PinnedHeaderListView.PinnedHeaderAdapter {

	/**
	 * Layout for ordinary rows; it must contain tvLetter, tvAutoBrandName, ivAutoBrandLogo and
	 * viewLine, which getView looks up by id.
	 */
	private int layoutResId;

	private List<AutoBrand> brands;

	/**
	 * Filled into the grid row only when it holds exactly ten brands; any other size leaves that
	 * row as inflated.
	 */
	private List<AutoBrand> topBrands;

	private LayoutInflater inflater;

	private ImageLoader2 imageLoader;

	/**
	 * Its section positions must match the order of brands, or letter headers and pinned titles
	 * land on the wrong rows.
	 */
	private SectionPositionIndexer sectionIndexer;

	public AutoBrandListAdapter(Context context, int layoutResId, List<AutoBrand> brands,
                                List<AutoBrand> topBrands, SectionPositionIndexer sectionIndexer) {
		this.layoutResId = layoutResId;
		this.brands = brands;
		this.topBrands = topBrands;
		this.inflater = LayoutInflater.from(context);
		this.sectionIndexer = sectionIndexer;
		// One loader per adapter, given the decoded def_car bitmap, serves every row logo and the
		// ten top-brand logos.
		this.imageLoader = new ImageLoader2(context,
				NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.def_car));
	}

	@Override
	public int getCount() {
		return (brands != null) ? brands.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// The two types match the two layouts, so the list only hands back a recycled view of the
		// same type and the tag cast in getView holds.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 marks a selected brand, whose row shows the top-brand grid instead of a normal
		// entry; every other brand is type 0.
		return brands.get(position).isSelected() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int itemViewType = getItemViewType(position);
		ItemHolder itemHolder = null;
		HeaderHolder headHolder = null;
		if (convertView == null) {
			if (itemViewType == 0) {
				itemHolder = new ItemHolder();
				convertView = inflater.inflate(layoutResId, null);

				itemHolder.letterView = (TextView) convertView.findViewById(R.id.tvLetter);
				itemHolder.nameView = (TextView) convertView.findViewById(R.id.tvAutoBrandName);
				itemHolder.logoView = (ImageView) convertView.findViewById(R.id.ivAutoBrandLogo);
				itemHolder.dividerView = convertView.findViewById(R.id.viewLine);
				convertView.setTag(itemHolder);
			} else {
				convertView = inflater.inflate(R.layout.activity_autobrand_top_item, null);

				headHolder = new HeaderHolder();
				headHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.llContent);
				convertView.setTag(headHolder);
			}
		} else {
			if (itemViewType == 0) {
				itemHolder = (ItemHolder) convertView.getTag();
			} else {
				headHolder = (HeaderHolder) convertView.getTag();
			}
		}

		AutoBrand brand = brands.get(position);

		if (itemViewType == 0) {
			// The letter shows only on the first row of a section and only when the brand has a
			// non-empty alphabet; e.g. if a section starts at position 12, row 12 shows its letter
			// and rows 13 onward hide it.
			int section = sectionIndexer.getSectionForPosition(position);
			if ((position == sectionIndexer.getPositionForSection(section))
					&& (!StringUtils.isEmpty(brand.getAlphabet()))) {
				itemHolder.letterView.setVisibility(View.VISIBLE);
				itemHolder.letterView.setText(brand.getAlphabet());
			} else {
				itemHolder.letterView.setVisibility(View.GONE);
			}

			itemHolder.nameView.setText(brand.getBrandName());
			// Resets the logo to def_bg before the loader is asked for this brand's picture, so a
			// recycled row does not keep the previous brand's logo meanwhile.
			itemHolder.logoView.setImageResource(R.drawable.def_bg);
			imageLoader.displayImage(brand.getBrandPic(), itemHolder.logoView);

			// The divider is visible by default and is hidden after the last row of a letter group
			// and after the very last row; e.g. with alphabets A, A, B it shows under row 0 but
			// not under rows 1 and 2.
			itemHolder.dividerView.setVisibility(View.VISIBLE);
			if (position < getCount() - 1) {
				if (brand.getAlphabet()
						.equals(brands.get(position + 1).getAlphabet()) == false) {
					itemHolder.dividerView.setVisibility(View.GONE);
				}
			} else if (position == getCount() - 1) {
				itemHolder.dividerView.setVisibility(View.GONE);
			}
		} else {
			// Fills slots 1 to 10 of the grid from topBrands in order; the exact-size check keeps
			// every get from 0 to 9 in range.
			if ((!StringUtils.isEmptyList(topBrands)) && (topBrands.size() == 10)
					&& (headHolder != null)) {
				imageLoader.displayImage(topBrands.get(0).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo1));
				imageLoader.displayImage(topBrands.get(1).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo2));
				imageLoader.displayImage(topBrands.get(2).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo3));
				imageLoader.displayImage(topBrands.get(3).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo4));
				imageLoader.displayImage(topBrands.get(4).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo5));
				imageLoader.displayImage(topBrands.get(5).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo6));
				imageLoader.displayImage(topBrands.get(6).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo7));
				imageLoader.displayImage(topBrands.get(7).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo8));
				imageLoader.displayImage(topBrands.get(8).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo9));
				imageLoader.displayImage(topBrands.get(9).getBrandPic(),
						(ImageView) headHolder.contentLayout.findViewById(R.id.ivAutoBrandLogo10));

				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName1))
						.setText(topBrands.get(0).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName2))
						.setText(topBrands.get(1).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName3))
						.setText(topBrands.get(2).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName4))
						.setText(topBrands.get(3).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName5))
						.setText(topBrands.get(4).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName6))
						.setText(topBrands.get(5).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName7))
						.setText(topBrands.get(6).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName8))
						.setText(topBrands.get(7).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName9))
						.setText(topBrands.get(8).getBrandName());
				((TextView) headHolder.contentLayout.findViewById(R.id.tvAutoBrandName10))
						.setText(topBrands.get(9).getBrandName());
			}
		}

		return convertView;
	}

	/* 用于将分区的第一个位置 固定在屏幕的顶部 不随列表的滚动而滚动 */
	@Override
	public int getPinnedHeaderState(int position) {
		// Returns 0 for rows above the first section, 2 for the last row before the next section
		// begins, and 1 otherwise; e.g. with the first section at 3 and the next starting at 10,
		// position 2 gives 0, position 9 gives 2 and position 5 gives 1. A next-section position
		// of -1 never yields 2.
		int section = 0;
		if (position < sectionIndexer.getFirstSectionPosition()) {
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
		// The section object is cast to String, so the indexer's sections must be strings and
		// section must index into them.
		String sectionName = (String) sectionIndexer.getSections()[section];
		((TextView) headerView.findViewById(R.id.tvMainAutoModelType)).setText(sectionName);
	}

	/**
	 * Caches the four views of an ordinary row so rebinding a recycled row skips findViewById.
	 */
	static class ItemHolder {
		TextView letterView;

		TextView nameView;

		ImageView logoView;

		View dividerView;
	}

	/**
	 * Holds only the grid container; the twenty logo and name views are looked up under it on
	 * every bind.
	 */
	static class HeaderHolder {
		LinearLayout contentLayout;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Only a PinnedHeaderListView can redraw the header, so other lists using this listener
		// are ignored.
		if ((view instanceof PinnedHeaderListView)) {
			((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
		}
	}
}

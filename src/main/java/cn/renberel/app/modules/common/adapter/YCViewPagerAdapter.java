/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view for a position to
 * the ViewPager and returns that same view as the page's key. isViewFromObject matches by
 * identity, and destroyItem removes the view for that position again.
 */
package cn.renberel.app.modules.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class YCViewPagerAdapter extends PagerAdapter {

	private List<View> views = null;

	/**
	 * 初始化Adapter
	 *
	 * @param views
	 */
	public YCViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null list counts as no pages.
		return (views != null) ? views.size() : 0;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View,
	 * java.lang.Object)
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works because instantiateItem returns the page view itself as the key object.
		return view == object;
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View,
	 * int, java.lang.Object)
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.
	 * View, int)
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		// The view was just added at index 0; a view can have only one parent, so each listed view
		// must be detached when its page is created.
		return views.get(position);
	}

	public static void main(String[] args) {
	}

}

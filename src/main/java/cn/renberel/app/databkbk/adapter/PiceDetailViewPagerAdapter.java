/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view for a position to
 * the ViewPager and returns that same view as the page key. isViewFromObject matches keys by
 * identity, and destroyItem removes the view again.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class PiceDetailViewPagerAdapter extends PagerAdapter {
    private List < View > views = null;
    private int position;

    public PiceDetailViewPagerAdapter(List < View > views, int position) {
        this.views = views;
        this.position = position;
    }

    public int getCount() {
        // A null list counts as zero pages.
        return views != null ? views.size() : 0;
    }

    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        return views.get(position);
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    public static void placeholder(final String[] storeInfoBeanList) {
    }
}

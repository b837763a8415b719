/*
 * Hosts a TabPagerFragment, taken from the layout at R.id.viewer, and registers this activity for
 * its tab and page changes. The layout has to be in place before the fragment lookup. The current
 * tab's tag is saved under "tab" and selected again when the activity is recreated.
 */
package cn.renberel.app.base.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import cn.renberel.app.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FragmentTabsPagerActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        TabHost.OnTabChangeListener {
    public TabPagerFragment tabFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findFragmentById; an override has to supply a layout that still holds a
        // TabPagerFragment at R.id.viewer.
        initContentView();
        tabFragment = (TabPagerFragment) getSupportFragmentManager().findFragmentById(
                R.id.viewer);
        tabFragment.setOnTabChangedListener((TabHost.OnTabChangeListener) this);
        tabFragment.setOnPageChangeListener((ViewPager.OnPageChangeListener) this);
        if (savedInstanceState != null) {
            tabFragment.getTabHost().setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
    }

    public void addTab(String title, int iconResId,
                       Fragment fragment, Bundle param) {
        tabFragment.addTab(title, iconResId, fragment, param);
    }

    public void addTab(String title, int iconResId,
                       Class<?> fragmentClass, Bundle param) {
        // Only this overload rejects a null title; the Fragment overload passes it on unchecked.
        if (title == null) {
            throw new IllegalArgumentException(
                    "title cann't be null!");
        }
        tabFragment.addTab(title, iconResId,
                fragmentClass, param);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab", tabFragment.getTabHost().getCurrentTabTag());
    }

    protected void initContentView() {
        super.setContentView(R.layout.tab_pager_fragment);
    }

    /**
     * Empty hook; subclasses override it to react to tab switches.
     */
    @Override
    public void onTabChanged(String tabId) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page selection is only reported to the NBS trace engine as an enter/exit pair.
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

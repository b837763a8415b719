/*
 * Keeps a ViewPager and a TabHost in step over one shared list of fragments, where a fragment's
 * position in the list is both its page and its tab index. onCreateView must run before addTab,
 * since both views are created there. Each addTab then appends a page and a tab, and refreshes the
 * adapter. Tab clicks move the pager and swipes move the tabs, and each event is then passed on to
 * the optional outside listener.
 */
package cn.renberel.app.base.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;

/**
 * A tab bar over a pager of fragments: a tab shows its page, a swipe selects its tab.
 * FragmentTabsPagerActivity hosts it and hears both.
 */
public class TabPagerFragment extends Fragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private TabHost tabHost;
    private ViewPager viewPager;
    /**
     * Backs the adapter; entry i is page i and tab i, so pages must only be added through addTab
     * for the two to stay aligned.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private TabHost.OnTabChangeListener onTabChangedListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_pager, container, false);
        tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        // setup() is required before adding tabs to a TabHost that was found by id rather than
        // supplied by a TabActivity.
        tabHost.setup();
        tabHost.setOnTabChangedListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.vp_tab_pager);
        // Uses the child fragment manager because the pages live inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(this);
        return view;
    }

    public TabHost getTabHost() {
        return tabHost;
    }

    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        onTabChangedListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void addTab(String title, int iconResId, Fragment fragment, Bundle param) {
        if (param != null) {
            fragment.setArguments(param);
        }
        // The page is appended before the tab, so the page count already matches once the tab
        // exists.
        pages.add(fragment);
        TabHost.TabSpec spec = tabHost.newTabSpec(title);
        if (iconResId != 0) {
            spec.setIndicator(title, getResources().getDrawable(iconResId));
        } else {
            spec.setIndicator(title);
        }
        // The TabHost needs content for each tab; an empty View fills that slot because the real
        // content is the pager page.
        spec.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(getActivity());
            }
        });
        tabHost.addTab(spec);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void addTab(String title, int iconResId, Class<?> fragmentClass, Bundle param) {
        // The arguments are already given to instantiate, so null is passed on to avoid setting
        // them a second time.
        addTab(title, iconResId, Fragment.instantiate(getActivity(), fragmentClass.getName(), param), null);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The current tab's index is also the page index; for example, selecting the third tab
        // added shows page 2.
        viewPager.setCurrentItem(tabHost.getCurrentTab());
        if (onTabChangedListener != null) {
            onTabChangedListener.onTabChanged(tabId);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors the swipe onto the tabs; a swipe to page 1 selects the second tab.
        tabHost.setCurrentTab(position);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}

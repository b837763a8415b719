/*
 * Shows one service shop across three swipeable pages: its detail, its maintenance projects and
 * its comments. All three get the same shop id, read from the launching intent. The three tab
 * labels and the pager line up by index, so tapping a tab moves the pager to the page at the same
 * position. The public setters change the height of the shared header and the visibility and top
 * margin of the tab bar, converting dp to pixels first.
 */
package cn.renberel.app.modules.serviceshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.serviceshop.fragment.CommentsFragment;
import cn.renberel.app.modules.serviceshop.fragment.MaintainsFragment;
import cn.renberel.app.modules.serviceshop.fragment.ShopDetailFragment;

/**
 * A service shop (extra "ServiceShopId"): its detail, its maintenance projects and its comments, one page each; the page on show sets the header and the tab bar it needs.
 */
public class ServiceShopActivity extends BaseActivity implements View.OnClickListener {

    private View header;
    private View tabBar;
    private ViewPager pager;
    /**
     * Order must match the pages array below, because onClick turns a tab's index straight into a
     * page index.
     */
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_serviceshop);
        header = findViewById(R.id.ll_shop_header);
        tabBar = findViewById(R.id.ll_shop_tabs);
        pager = (ViewPager) findViewById(R.id.vp_shop);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_detail),
                (TextView) findViewById(R.id.tv_tab_maintains), (TextView) findViewById(R.id.tv_tab_comments)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The fragments are built once and kept in this final array, so the adapter hands back the
        // same instances every time instead of making new ones.
        final Fragment[] pages = {new ShopDetailFragment(), new MaintainsFragment(), new CommentsFragment()};
        // One Bundle is shared by all three pages; if the intent has no "ServiceShopId", each page
        // receives 0.
        Bundle args = new Bundle();
        args.putInt("ServiceShopId", getIntent().getIntExtra("ServiceShopId", 0));
        for (Fragment page : pages) {
            page.setArguments(args);
        }
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // A limit equal to the page count keeps every page alive while swiping, so none of them is
        // rebuilt or reloaded when it comes back into view.
        pager.setOffscreenPageLimit(pages.length);
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by identity; a click from any other view changes nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                pager.setCurrentItem(i);
            }
        }
    }

    public void setHeaderVisible(boolean visible) {
        // GONE takes the header out of the layout entirely, instead of leaving an empty space.
        header.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Height of the header, in dp. */
    public void setHeaderHeight(int dp) {
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // LayoutParams take pixels, so the dp value is converted first.
        params.height = ScreenUtils.dpToPx(this, dp);
        header.setLayoutParams(params);
    }

    public void setTabBarVisible(boolean visible) {
        tabBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Distance of the tab bar from the top, in dp. */
    public void setTabBarOffset(int dp) {
        // Requires the tab bar's parent to give it margin layout params; with any other kind, this
        // cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabBar.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(this, dp);
        tabBar.setLayoutParams(params);
    }
}

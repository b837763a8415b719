/*
 * Activity that shows one NewsExpertFragment per consult channel in a ViewPager, with a matching
 * row of RadioButton tabs in a horizontal scroller. Tabs and pages are both built from
 * ChannelLists.getConsultChannels(), and each tab's view id is set to its index. Checking a tab
 * therefore selects the same-numbered page, and selecting a page checks and centres the tab at
 * that index. initViews wires the listeners first, then builds the tabs, then the pages, then
 * checks tab 0.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.databkbk.adapter.ExpertPageFragmentAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.ChannelExpert;
import cn.renberel.app.databkbk.channel.ChannelLists;
import cn.renberel.app.databkbk.fragment.NewsExpertFragment;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ConnectionExpertActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled by setupPages in channel order; index i must stay aligned with the tab whose id is i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ExpertPageFragmentAdapter adapter = null;
    @BindView(R.id.vpNewsList)
    ViewPager mVpNewsList;
    @BindView(R.id.rgChannel)
    RadioGroup mRgChannel;
    @BindView(R.id.hvChannel)
    HorizontalScrollView mHvChannel;
    @BindView(R.id.ll_back)
    LinearLayout mLlback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_pending_exptert);
        // bind must follow setContentView so the @BindView fields resolve against the inflated
        // layout, and initViews depends on them being set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mLlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mRgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // checkedId is used directly as a page index, which works because setupChannelTabs
                // gives each tab an id equal to its position; for example, the third tab has id 2
                // and opens page 2.
                mVpNewsList.setCurrentItem(checkedId);
            }
        });
        mVpNewsList.setOnPageChangeListener(this);
        setupChannelTabs();
        setupPages();
        // Checking id 0 fires the listener above and shows page 0; it runs after setupPages, so
        // the adapter already exists.
        mRgChannel.check(0);
    }

    private void setupPages() {
        // Both this method and setupChannelTabs fetch the channel list, so both calls must return
        // the same channels in the same order for tabs and pages to line up.
        List<ChannelExpert> channels = ChannelLists.getConsultChannels();
        for (int i = 0; i < channels.size(); i++) {
            NewsExpertFragment fragment = new NewsExpertFragment();
            Bundle bundle = new Bundle();
            bundle.putString("weburl", channels.get(i).getWeburl());
            bundle.putString("name", channels.get(i).getName());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        adapter = new ExpertPageFragmentAdapter(super.getSupportFragmentManager(), fragments);
        mVpNewsList.setAdapter(adapter);
    }

    private void setupChannelTabs() {
        List<ChannelExpert> channels = ChannelLists.getConsultChannels();
        for (int i = 0; i < channels.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.tab_rb_expert, null);
            // Using the loop index as the view id is what lets onCheckedChanged and scrollToTab
            // map between tabs and pages.
            rb.setId(i);
            rb.setText(channels.get(i).getName());
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mRgChannel.addView(rb, lp);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        scrollToTab(position);
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void scrollToTab(int position) {
        // Relies on the RadioGroup holding only the channel tabs, so the child index equals the
        // page position; checking here also fires onCheckedChanged, which sets the same current
        // item.
        RadioButton rb = (RadioButton) (mRgChannel.getChildAt(position));
        rb.setChecked(true);
        int currentX = rb.getLeft();
        int width = rb.getMeasuredWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        super.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Center the selected tab horizontally on screen
        int scrollX = currentX + width / 2 - screenWidth / 2;
        // Example: a tab at left 600 px and 200 px wide on a 1080 px screen gives 600 + 100 - 540
        // = 160. A negative result for a tab near the start leaves the scroller at 0, since
        // smoothScrollTo clamps to the scrollable range.
        mHvChannel.smoothScrollTo(scrollX, 0);
    }
}

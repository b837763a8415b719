/*
 * Shows the article channels as pages of a ViewPager with a row of radio-button tabs above it, and
 * keeps the two in step both ways. setupChannelTabs adds one tab per channel, using its list index
 * as the view id. Checking a tab moves the pager to that index, and onPageSelected checks the
 * matching tab and scrolls the strip to centre it. The channel order from
 * ChannelLists.getArticleChannels must match the order of the fragments added in onCreate, because
 * tabs and pages are matched by index alone.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchHotspotActivity;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.databkbk.adapter.ExpertPageFragmentAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.ChannelExpert;
import cn.renberel.app.databkbk.channel.ChannelLists;
import cn.renberel.app.databkbk.fragment.TopicEssenceFragment;
import cn.renberel.app.databkbk.fragment.TopicPriceOrNewsFragment;
import cn.renberel.app.databkbk.fragment.TopicPriceOrNewsFragmentxinwen;
import cn.renberel.app.databkbk.fragment.TopicPriceOrNewsFragmentzixun;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题：one page per article channel (精华, 价格, 干货, 资讯) under a RadioGroup of tabs kept in
 * step with the pager.
 */
public class TopicFastActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    RadioGroup mRgChannel;
    HorizontalScrollView mHvChannel;
    ImageView mIvSearch;
    ViewPager mVpNewsList;

    /**
     * Page fragments in tab order; the pager adapter reads them by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_fast);
        ButterKnife.bind(this);
        mRgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each tab's id is its page index (setupChannelTabs).
                mVpNewsList.setCurrentItem(checkedId);
            }
        });
        // The page listener is attached before the tabs and adapter exist, so selecting the first
        // page also runs onPageSelected.
        mVpNewsList.addOnPageChangeListener(this);
        setupChannelTabs();
        fragments.add(new TopicEssenceFragment());
        fragments.add(new TopicPriceOrNewsFragment());
        fragments.add(new TopicPriceOrNewsFragmentxinwen());
        fragments.add(new TopicPriceOrNewsFragmentzixun());
        mVpNewsList.setAdapter(new ExpertPageFragmentAdapter(getSupportFragmentManager(), fragments));
        // Runs after the adapter is set, so the check listener has pages to move to; tab id 0 is
        // the first channel.
        mRgChannel.check(0);
    }

    private void setupChannelTabs() {
        List<ChannelExpert> channels = ChannelLists.getArticleChannels();
        for (int i = 0; i < channels.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.tab_rb_expert, null);
            // Making the id equal to the index lets the check listener pass it straight to
            // setCurrentItem.
            rb.setId(i);
            rb.setText(channels.get(i).getName());
            mRgChannel.addView(rb, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Back, and the topic search. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, D_SearchHotspotActivity.class));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Relies on child position matching page position, as setupChannelTabs adds the tabs in
        // order. Checking it fires the check listener, which asks the pager for the page it
        // already shows.
        RadioButton rb = (RadioButton) mRgChannel.getChildAt(position);
        rb.setChecked(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Scrolls so the tab's centre sits at the screen centre. For example, a tab at left 400
        // and 200 wide on a 1080-pixel screen gives 400 + 100 - 540 = -40, which the scroll view
        // clamps to its start.
        mHvChannel.smoothScrollTo(rb.getLeft() + rb.getMeasuredWidth() / 2 - metrics.widthPixels / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

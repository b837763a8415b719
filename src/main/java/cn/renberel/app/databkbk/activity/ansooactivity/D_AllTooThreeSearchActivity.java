/*
 * Shows the results for the "keyword" extra as three pager pages (enterprise, person and hotspot
 * fragments) under a strip of radio tabs built from ChannelLists.getIndustryChannels(). Tabs and
 * pages follow each other both ways. Checking a tab moves the pager, and selecting a page checks
 * its tab and scrolls the strip to it. Tapping the search field opens D_SearchRecordActivity on
 * top of this screen, which stays open. The back area finishes.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.databkbk.adapter.ExpertPageFragmentAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.ChannelExpert;
import cn.renberel.app.databkbk.channel.ChannelLists;
import cn.renberel.app.databkbk.fragment.SearchEnterpriseFragment;
import cn.renberel.app.databkbk.fragment.SearchHotspotFragment;
import cn.renberel.app.databkbk.fragment.SearchPersonFragment;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything found for a word (extra "keyword"): one page per industry channel (企业, 人脉, 塑讯)
 * under a RadioGroup of tabs kept in step with the pager. The title's word opens the search records
 * (D_SearchRecordActivity) to search again.
 */
public class D_AllTooThreeSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    LinearLayout mLlBack;
    TextView mTvSearchField;
    LinearLayout mLlZjFondBtn;
    PullToRefreshRecyclerView mRecyclerview;
    LinearLayout mLlAllSearch;
    RelativeLayout mRlSearch;
    ImageView mIvTop;
    RadioGroup mRgChannel;
    HorizontalScrollView mHvChannel;
    ViewPager mVpNewsList;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_all_too_three_search);
        ButterKnife.bind(this);
        mTvSearchField.setText(getIntent().getStringExtra("keyword"));
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mLlBack.setOnClickListener(back);
        mLlZjFondBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so leaving the records screen comes back here.
                startActivity(new Intent(D_AllTooThreeSearchActivity.this, D_SearchRecordActivity.class));
            }
        });
        // The round trip ends here: setCurrentItem fires onPageSelected, which checks the tab that
        // is already checked, and that check does not fire the change listener again.
        mRgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each tab's id is its page index.
                mVpNewsList.setCurrentItem(checkedId);
            }
        });
        mVpNewsList.addOnPageChangeListener(this);
        List<ChannelExpert> channels = ChannelLists.getIndustryChannels();
        for (int i = 0; i < channels.size(); i++) {
            // The button is inflated without a parent, so its layout params are given explicitly
            // in addView.
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.tab_rb_expert, null);
            // The id equals the channel's index, so the channel list order must match the fragment
            // order added below. onPageSelected also needs a tab at every page index.
            rb.setId(i);
            rb.setText(channels.get(i).getName());
            mRgChannel.addView(rb, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        fragments.add(new SearchEnterpriseFragment());
        fragments.add(new SearchPersonFragment());
        fragments.add(new SearchHotspotFragment());
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild a page.
        mVpNewsList.setOffscreenPageLimit(fragments.size());
        mVpNewsList.setAdapter(new ExpertPageFragmentAdapter(getSupportFragmentManager(), fragments));
        // Checking tab 0 fires the listener, which moves the pager to page 0.
        mRgChannel.check(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        RadioButton rb = (RadioButton) mRgChannel.getChildAt(position);
        rb.setChecked(true);
        // Scrolls the strip until the selected tab's left edge is at its start.
        mHvChannel.smoothScrollTo(rb.getLeft(), 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Builds the connections tab: a horizontal strip of radio tabs over a pager of three fragments,
 * plus shortcut buttons that each open a screen. The tabs come from the history channel list, and
 * each tab's view id is set to its index. That lets the RadioGroup listener pass the checked id
 * straight to the pager, and lets onPageSelected find the tab by child index and check it.
 * Checking a tab from the pager fires the group listener again, which asks for the page already
 * shown. onPageSelected also scrolls the strip so the tab's center lines up with the screen's
 * center.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchPersonActivity;
import cn.renberel.app.databkbk.activity.myactivity.UnLockActivity;
import cn.renberel.app.databkbk.adapter.ExpertPageFragmentAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.ChannelExpert;
import cn.renberel.app.databkbk.channel.ChannelLists;
import cn.renberel.app.databkbk.fragment.StartConnectionOneFragment;
import cn.renberel.app.databkbk.fragment.StartConnectionThreeFragment;
import cn.renberel.app.databkbk.fragment.StartConnectionTwoFragment;
import cn.renberel.app.databkbk.uimanger.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The connections tab: one page per history channel (recently viewed, collected, colleagues)
 * under a RadioGroup of tabs kept in step with the pager, and the way to the people list.
 */
public class StartConnectionActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Pages in tab order: tab i selects page i, so this list and the channel list must keep the
     * same order and length.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.rgChannel)
    RadioGroup mRgChannel;
    @BindView(R.id.hvChannel)
    HorizontalScrollView mHvChannel;
    @BindView(R.id.vpNewsList)
    ChildViewPager mVpNewsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_connection);
        ButterKnife.bind(this);
        mRgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each tab's id is its page index (setupChannelTabs).
                mVpNewsList.setCurrentItem(checkedId);
            }
        });
        mVpNewsList.addOnPageChangeListener(this);
        // The tabs must exist before check(0) below, because check looks up the button whose id is
        // 0.
        setupChannelTabs();
        fragments.add(new StartConnectionOneFragment());
        fragments.add(new StartConnectionTwoFragment());
        fragments.add(new StartConnectionThreeFragment());
        mVpNewsList.setAdapter(new ExpertPageFragmentAdapter(getSupportFragmentManager(), fragments));
        // Checks the button with id 0, the first channel, which relies on setupChannelTabs giving
        // that id to the first tab.
        mRgChannel.check(0);
        openOnClick(R.id.ll_expert_btn, SpecialistListActivity.class);
        openOnClick(R.id.ll_consult_btn, ConnectionExpertActivity.class);
        openOnClick(R.id.ll_communication_btn, ExpertsCommunicationListActivity.class);
        openOnClick(R.id.ll_apply_record_btn, ApplyForRecordListActivity.class);
        openOnClick(R.id.ll_rule_btn, RuleListConnectionActivity.class);
        openOnClick(R.id.ll_preventive_btn, BasePreventiveActivity.class);
    }

    /** The experts, consults, contact requests, rules and visibility entries (our choice of starters). */
    private void openOnClick(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartConnectionActivity.this, screen));
            }
        });
    }

    private void setupChannelTabs() {
        List<ChannelExpert> channels = ChannelLists.getHistoryChannels();
        for (int i = 0; i < channels.size(); i++) {
            // Inflated with no parent, so its layout params come from the addView call below.
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.tab_rb_expert, null);
            // The index doubles as the view id; for example, the third channel gets id 2 and
            // selects page 2.
            rb.setId(i);
            rb.setText(channels.get(i).getName());
            mRgChannel.addView(rb, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The people list: ConnectionActivity once the user has set up the quick list ("fastOrno" in
     * the user's "antsoo_connection_fast" prefs, as UnLockAdapter reads it), else the onboarding.
     * Search opens the person search; unlock the people the user unlocked (UnLockActivity), once
     * logged in.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_serch_btn) {
            startActivity(new Intent(this, D_SearchPersonActivity.class));
        } else if (view.getId() == R.id.ll_jiesuo_item_btn) {
            // The callback runs only once the user is logged in; the second argument is passed as
            // null.
            LoginGuard.requireLogin(this, null, new LoginGuard.LoginCallback() {
                @Override
                public void onLoggedIn() {
                    startActivity(new Intent(StartConnectionActivity.this, UnLockActivity.class));
                }
            });
        } else if (view.getId() == R.id.ll_connection_item_btn) {
            // The prefs file name is the stored username with a fixed suffix, so the flag is kept
            // per user. It defaults to false, which opens the onboarding screen.
            Boolean ornofast = (Boolean) PreferenceUtils.getPref(this, PreferenceUtils
                            .getPref(AppApplication.mContext, "antsoo_login_info", "username",
                                    "") + "antsoo_connection_fast"
                    , "fastOrno", false);
            if (ornofast) {
                startActivity(new Intent(this, ConnectionActivity.class));
            } else {
                startActivity(new Intent(this, ConnectionLeadStartActivity.class));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Finds the tab by child index, relying on setupChannelTabs having added the tabs in page
        // order.
        RadioButton rb = (RadioButton) mRgChannel.getChildAt(position);
        rb.setChecked(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The scroll x is the tab's center minus half the screen width. For example, a tab at left
        // 600 with width 200 on a 1080-wide screen gives 600 + 100 - 540 = 160. smoothScrollTo
        // keeps the result within the strip's scroll range, so tabs near the start leave the strip
        // at its left edge.
        mHvChannel.smoothScrollTo(rb.getLeft() + rb.getMeasuredWidth() / 2 - metrics.widthPixels / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

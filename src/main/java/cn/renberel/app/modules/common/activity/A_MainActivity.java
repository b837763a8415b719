/*
 * Hosts the tab screens as embedded activities in a TabHost backed by a LocalActivityManager. A
 * custom bar of eight slots maps slot i to tag "tag"+(i+1). A SlidingMenu holds the radar panel:
 * opening it starts the radar and wave animations, closing stops them, and its buttons start the
 * radar screens with the range picked on the DragView. A receiver for the "MainActivity" action
 * sets the badges of slots 4 and 5, and the embedded activities follow this activity's resume,
 * pause and destroy. AppApplication.mainIsFinish is false from creation until destroy.
 */
package cn.renberel.app.modules.common.activity;

import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.renberel.app.modules.mine.activity.A_MineActivity;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.CommonData;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.UpdateManager;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ZhouBianActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RadarAmbitusActionActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RadarAmbitusConnectionActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RadarAmbitusFirmActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.StartConnectionActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;
import cn.renberel.app.databkbk.bean.foundbean.FoundMapActivity;
import cn.renberel.app.databkbk.activity.myactivity.NewMyActivity;
import cn.renberel.app.modules.shopping.activity.New_ShoppingCartActivity;
import cn.renberel.app.modules.home.activity.A_HomeNewActivity;
import cn.renberel.app.view.DoubleWaveView;
import cn.renberel.app.view.DragView;
import cn.renberel.app.view.RadarView;
import cn.renberel.app.view.SlidingMenu;

/**
 * 主页: the bottom tab bar over a TabHost of the tab screens, and, swiped in from the right on
 * the home tab, the radar panel. Tab badges come from the "MainActivity" broadcast.
 */
public class A_MainActivity extends BaseActivity implements View.OnClickListener, SlidingMenu.OnSwitchTagListener {
    RelativeLayout mRlMyCoverFoot;
    SlidingMenu mSlidingmenu;
    TextView mTvCityName;
    LinearLayout mLlCityRoot;
    RadarView mRadarView;
    View mView;
    DragView mDragview;
    TabWidget mTabs;
    LinearLayout mMainRadio;
    TextView mLine;
    FrameLayout mTabcontent;
    TabHost mTabhost;
    LinearLayout mLlAttention;
    /**
     * Slots numbered 1 to 8 match tags tag1 to tag8 through their order in tabTexts and tabRoots.
     */
    TextView mTvText1, mTvText2, mTvText3, mTvText4, mTvText5, mTvText6, mTvText7, mTvText8;
    RelativeLayout mRlDotRoot1, mRlDotRoot2, mRlDotRoot3, mRlDotRoot4, mRlDotRoot5, mRlDotRoot6, mRlDotRoot7, mRlDotRoot8;
    DoubleWaveView mDoublewaveview;
    /**
     * Badge views; only mTvNum4 and mTvNum5 are written in this class.
     */
    TextView mTvNum1, mTvNum2, mTvNum3, mTvNum4, mTvNum5, mTvNum6, mTvNum7, mTvNum8;
    LinearLayout mLlGohome;
    ImageView mIvBottom;
    LinearLayout mLlRoot;
    ScrollView mRadarRoot;

    /** The tag of the tab on show: "tag1" (home) … "tag8". */
    public String currentTag = "tag1";

    /**
     * Runs the embedded tab activities; onCreate, onResume, onPause and onDestroy forward this
     * activity's lifecycle to it.
     */
    private LocalActivityManager tabActivities;
    private TextView[] tabTexts;
    private RelativeLayout[] tabRoots;

    private final BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // mineDotNum arrives as a string and is converted with StringUtils.toInt; shopCarCount
            // is an int extra that defaults to 0.
            if (intent.hasExtra("mineDotNum")) {
                showBadge(mTvNum4, StringUtils.toInt(intent.getStringExtra("mineDotNum")));
            }
            if (intent.hasExtra("shopCarCount")) {
                showBadge(mTvNum5, intent.getIntExtra("shopCarCount", 0));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_main);
        ButterKnife.bind(this);
        AppApplication.mainIsFinish = false;

        tabTexts = new TextView[]{mTvText1, mTvText2, mTvText3, mTvText4, mTvText5, mTvText6, mTvText7, mTvText8};
        tabRoots = new RelativeLayout[]{mRlDotRoot1, mRlDotRoot2, mRlDotRoot3, mRlDotRoot4, mRlDotRoot5, mRlDotRoot6, mRlDotRoot7, mRlDotRoot8};
        tabActivities = new LocalActivityManager(this, true);
        // Must run before setup(tabActivities), because tabs whose content is an Intent are
        // started through this manager.
        tabActivities.dispatchCreate(savedInstanceState);
        mTabhost.setup(tabActivities);
        // The tab screens join here as they come into the build (tag1 home, tag2 discover,
        // tag3 connections, tag4 me, tag5 cart, tag6 the mart account, tag7 the mart's home); a slot
        // with no label stays hidden.
        addTab("tag1", HomeActivity.class);
        addTab("tag2", FoundActivityTwo.class);
        addTab("tag3", StartConnectionActivity.class);
        addTab("tag4", NewMyActivity.class);
        addTab("tag5", New_ShoppingCartActivity.class);
        addTab("tag7", A_HomeNewActivity.class);
        // A slot's visibility depends only on whether its text is non-empty, not on whether a tab
        // with its tag was added. Every slot, shown or not, gets this activity as its click
        // listener.
        for (int i = 0; i < tabRoots.length; i++) {
            tabRoots[i].setVisibility(tabTexts[i].length() > 0 ? View.VISIBLE : View.GONE);
            tabRoots[i].setOnClickListener(this);
        }
        // Added after the loop; the loop does not look at the tabs, so this order leaves the bar
        // unchanged.
        addTab("tag6", A_MineActivity.class);

        mSlidingmenu.setActivity(this);
        // Tells this activity when the radar panel opens or closes.
        mSlidingmenu.setOnSwitchTagListener(this);
        mLlGohome.setOnClickListener(this);
        mRadarView.setOnClickListener(this);
        // the radar's lists and map under the range slider
        for (int id : new int[]{R.id.tv_radar_firm, R.id.tv_radar_connection, R.id.tv_radar_action, R.id.tv_radar_map}) {
            findViewById(id).setOnClickListener(this);
        }

        IntentFilter filter = new IntentFilter("MainActivity");
        // From API 33 the receiver is registered as not exported, so only this app's own
        // broadcasts reach it; the flag constant does not exist on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(badgeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(badgeReceiver, filter);
        }
        // Shows tag1 at start and colours the bar to match.
        switchTab(currentTag);
        // The update check, unless "later" was chosen today (BevaApplication.setLateUpdate).
        if (AppApplication.getInstance().getLateUpdate() == 0) {
            // All three callbacks are empty, so nothing here reacts to the outcome of the check.
            UpdateManager.getInstance().checkUpdate(this, false, true, new UpdateManager.UpdateListener() {
                @Override
                public void onUpdateFound(boolean b) {
                }

                @Override
                public void onNoUpdate() {
                }

                @Override
                public void onCheckError() {
                }
            });
        }
    }

    /** AppHelper.switchTab comes back here with the tab to show. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without "tag" leaves the current tab as it is.
        if (intent.hasExtra("tag")) {
            switchTab(intent.getStringExtra("tag"));
        }
    }

    private void addTab(String tag, Class<?> screen) {
        // Each tab's content is an Intent for the screen class, started inside the tab host
        // through tabActivities.
        mTabhost.addTab(mTabhost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(this, screen)));
    }

    /** Shows the tab with the given tag and marks its text in the bar. */
    public void switchTab(String tag) {
        currentTag = tag;
        mTabhost.setCurrentTabByTag(tag);
        for (int i = 0; i < tabTexts.length; i++) {
            // Slot i is selected when the tag is "tag"+(i+1). For example, "tag3" selects index 2,
            // which gets theme_color while every other slot gets tab_text.
            tabTexts[i].setSelected(tag.equals("tag" + (i + 1)));
            tabTexts[i].setTextColor(getResources().getColor(tabTexts[i].isSelected() ? R.color.theme_color : R.color.tab_text));
        }
    }

    private void showBadge(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        // The text is always set; a count of zero or less hides the badge.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mLlGohome) {
            // closeMenu is followed by a direct call to onMenuClosed, so the animations stop
            // whatever the menu itself reports.
            mSlidingmenu.closeMenu();
            onMenuClosed();
            return;
        }
        Class<?> radarScreen = null;
        if (v == mRadarView) {
            // the enterprises in the range chosen on the slider
            radarScreen = D_ZhouBianActivity.class;
        } else if (v.getId() == R.id.tv_radar_firm) {
            radarScreen = RadarAmbitusFirmActivity.class;
        } else if (v.getId() == R.id.tv_radar_connection) {
            radarScreen = RadarAmbitusConnectionActivity.class;
        } else if (v.getId() == R.id.tv_radar_action) {
            radarScreen = RadarAmbitusActionActivity.class;
        } else if (v.getId() == R.id.tv_radar_map) {
            radarScreen = FoundMapActivity.class;
        }
        if (radarScreen != null) {
            Intent intent = new Intent(this, radarScreen);
            // The DragView's start and end indexes pick nodes from CommonData.nodeList, and the
            // extras carry those nodes' ids. Both indexes must lie within nodeList.
            intent.putExtra("startKm", CommonData.nodeList.get(mDragview.getStartIndex()).getId());
            intent.putExtra("endKm", CommonData.nodeList.get(mDragview.getEndIndex()).getId());
            startActivity(intent);
            return;
        }
        // Reached only when the view is none of the radar controls above, so only tab slots switch
        // tabs.
        for (int i = 0; i < tabRoots.length; i++) {
            if (v == tabRoots[i]) {
                switchTab("tag" + (i + 1));
            }
        }
    }

    /** The radar panel came in: scan. */
    @Override
    public void onMenuOpened() {
        // Starts scanning when the panel comes in; onMenuClosed stops both animations again.
        mRadarView.setSearching(true);
        mDoublewaveview.setIsStartAinimation(true);
    }

    @Override
    public void onMenuClosed() {
        mRadarView.setSearching(false);
        mDoublewaveview.setIsStartAinimation(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabActivities.dispatchResume();
        // Refreshed on every resume, so a city changed on another screen shows on return.
        mTvCityName.setText(AppSession.getInstance().getCity(this).getCityName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing tells the manager whether the embedded activities are pausing for good.
        tabActivities.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the embedded activities are destroyed, matching the registration in
        // onCreate.
        unregisterReceiver(badgeReceiver);
        tabActivities.dispatchDestroy(isFinishing());
        // Set before super.onDestroy, so other code sees the main screen as finished from here on.
        AppApplication.mainIsFinish = true;
        super.onDestroy();
    }
}

/*
 * Drives the main screen to its connections tab and checks that the tab's channel radio group and
 * its view pager stay in step. openTab clicks the third dot, idles the main looper so the tab
 * switch runs, checks the current tag and reaches the tab's activity through the context of its
 * channel group. The test then moves the selection from the group to the pager and back again.
 */
package cn.renberel.app.connection;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Robolectric;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.connectionactivity.StartConnectionActivity;
import cn.renberel.app.databkbk.fragment.StartConnectionTwoFragment;
import cn.renberel.app.databkbk.uimanger.ChildViewPager;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The connections tab: history channels over their pages. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTabTest {

    /** Clicks the connections tab of the main screen and returns the screen it shows. */
    static StartConnectionActivity openTab() {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        main.findViewById(R.id.rl_dot_root3).performClick();
        // The click only posts the tab change, so the main looper is idled before the current tab
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        assertEquals("tag3", tabs.getCurrentTabTag());
        // The tab content is hosted inside the main screen, so its activity is reached through a
        // view's context rather than the main activity.
        return (StartConnectionActivity) tabs.getCurrentView().findViewById(R.id.rgChannel).getContext();
    }

    @Test
    public void tabShowsHistoryChannelsAndTheirPagesFollowTheTabs() {
        StartConnectionActivity tab = openTab();
        RadioGroup channels = tab.findViewById(R.id.rgChannel);
        assertEquals(3, channels.getChildCount());
        assertEquals("我收藏的", ((RadioButton) channels.getChildAt(1)).getText().toString());
        ChildViewPager pager = tab.findViewById(R.id.vpNewsList);
        // The assertions treat radio button ids as equal to page indices, so check(1) should bring
        // the pager to index 1.
        channels.check(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tab.getSupportFragmentManager().getFragments().get(1) instanceof StartConnectionTwoFragment);
        // Moving the pager checks the reverse direction: the group's checked id follows to 2.
        pager.setCurrentItem(2);
        assertEquals(2, channels.getCheckedRadioButtonId());
    }
}

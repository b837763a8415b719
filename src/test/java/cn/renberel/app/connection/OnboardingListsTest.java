/*
 * Walks the second and third onboarding steps under the guide StandIn rule. Step two fills one
 * material slot from the side menu, and its next button both starts step three and saves the pick,
 * locally under attentionMaterial and remotely as a request body. Step three toggles people on and
 * off and sends no follow request while none is ticked. The After hook clears the saved material
 * so later tests start without one.
 */
package cn.renberel.app.connection;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadThreeActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadTwoActivity;

import static cn.renberel.app.expert.ExpertTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The onboarding's lists: the materials to follow (side menu) and the people to follow. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingListsTest {
    @Rule
    public StandIn server = new StandIn("guide");

    @After
    public void forget() {
        // Pending main-looper work is drained first, so nothing writes the material again after it
        // is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "attentionMaterial", "");
    }

    @Test
    public void aSlotIsFilledFromTheSideMenuAndSavedAsFollowedMaterial() throws Exception {
        final ConnectionLeadTwoActivity two = Robolectric.buildActivity(ConnectionLeadTwoActivity.class).setup().get();
        final RecyclerView menu = (RecyclerView) two.findViewById(R.id.menu_listView_r);
        two.findViewById(R.id.rl_gxl_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("改性料", ((TextView) two.findViewById(R.id.tv_title_menue)).getText().toString());
        // The menu rows arrive through a network reply, so the test polls until both rows exist
        // before clicking one.
        waitFor(() -> menu.getChildCount() == 2);
        menu.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PP", ((TextView) two.findViewById(R.id.tv_gxl_big)).getText().toString());
        // Only the slot that opened the menu takes the pick; the raw-material slot stays empty.
        assertEquals("", ((TextView) two.findViewById(R.id.tv_yl_big)).getText().toString());

        two.findViewById(R.id.ll_next_btn).performClick();
        Intent next = shadowOf(two).getNextStartedActivity();
        assertEquals(ConnectionLeadThreeActivity.class.getName(), next.getComponent().getClassName());
        // The saved preference is polled, not read at once, because it may be written after the
        // click has returned.
        waitFor(() -> "PP".equals(PreferenceUtils.getPref(two, "antsoo_login_info", "attentionMaterial", "")));
        assertEquals("{\"attentionMaterial\":\"PP\"}", server.last("/user/appUserAttentionMaterial").getBody().readUtf8());

        // Step three is built from the very intent step two started, so any extras it carries
        // reach it.
        ConnectionLeadThreeActivity three = Robolectric.buildActivity(ConnectionLeadThreeActivity.class, next).setup().get();
        final RecyclerView people = (RecyclerView) three.findViewById(R.id.recyclview_lead);
        waitFor(() -> people.getChildCount() == 2);
        assertEquals("远航塑胶", ((TextView) people.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        people.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, people.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, people.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        people.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, people.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        three.findViewById(R.id.ll_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nobody ticked, next sends no /user/attention request; last returns null for a path
        // never requested.
        assertEquals(null, server.last("/user/attention"));

        // the people chosen are followed
        people.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        three.findViewById(R.id.ll_next_btn).performClick();
        waitFor(() -> server.last("/user/attention") != null);
        // Only row 1 is ticked this time, and the body carries its id 8 as a string.
        assertEquals("{\"attentionIds\":\"8\"}", server.last("/user/attention").getBody().readUtf8());
    }
}

/*
 * Checks that submitting JoinFirmActivity, against the StandIn rule built with "member_ok", shows
 * the 已认证 toast, finishes the screen without starting another, and rewrites the stored login. A
 * user stored as userType 1 comes out as userType 2 with companyId 55 and the company name filled
 * in.
 */
package cn.renberel.app.member;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.myactivity.JoinFirmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An approved company application: the user becomes verified and the stored login is refreshed. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedTest {
    /**
     * Built with "member_ok"; the userInformation response it gives back carries the verified
     * user.
     */
    @Rule
    public StandIn server = new StandIn("member_ok");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInUnverified() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        // userType starts at 1, so the assert for 2 proves the submit rewrote it.
        PreferenceUtils.putPref(app, "antsoo_login_info", "userType", 1);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    @Test
    public void approvedApplicationVerifiesTheUser() throws Exception {
        JoinFirmActivity join = Robolectric.buildActivity(JoinFirmActivity.class).setup().get();
        join.findViewById(R.id.bt_submit_btn).performClick();
        // Toast, finish and preferences are checked only after userInformation is requested, since
        // the login is refreshed from that response.
        server.await("/user/userInformation");
        assertEquals("已认证", ShadowToast.getTextOfLatestToast());
        assertTrue(join.isFinishing());
        // A null next start means the screen closed without opening any other screen.
        assertEquals(null, shadowOf(join).getNextStartedActivity());
        assertEquals(2, (int) PreferenceUtils.getPref(app, "antsoo_login_info", "userType", 0));
        assertEquals(55, (int) PreferenceUtils.getPref(app, "antsoo_login_info", "companyId", 0));
        assertEquals("示例管业", PreferenceUtils.getPref(app, "antsoo_login_info", "companyName", ""));
    }
}

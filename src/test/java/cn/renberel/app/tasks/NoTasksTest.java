/*
 * Runs the task screens against the StandIn rule named tasks-none, signed in as user 7 through the
 * antsoo_login_info preferences, which signOut clears after each test. It reuses the polling and
 * view helpers of TasksTest. It covers a daily gift claim the server refuses, an unlock list with
 * no people, and a points record list with no entries. Both empty screens offer an unlock button
 * that opens ConnectionLeadStartActivity.
 */
package cn.renberel.app.tasks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadStartActivity;
import cn.renberel.app.databkbk.activity.myactivity.GiftAntsooActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyActionActivity;
import cn.renberel.app.databkbk.activity.myactivity.UnLockActivity;

import static cn.renberel.app.tasks.TasksTest.idle;
import static cn.renberel.app.tasks.TasksTest.rows;
import static cn.renberel.app.tasks.TasksTest.tap;
import static cn.renberel.app.tasks.TasksTest.text;
import static cn.renberel.app.tasks.TasksTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A refused daily gift, no unlocked people, no points records. */
@RunWith(RobolectricTestRunner.class)
public class NoTasksTest {
    @Rule
    public StandIn server = new StandIn("tasks-none");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Clearing first drops any sign-in left by another test before user 7 is stored.
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    @Test
    public void aRefusedGiftIsToldAndTheTasksStay() throws Exception {
        GiftAntsooActivity tasks = Robolectric.buildActivity(GiftAntsooActivity.class).setup().get();
        waitFor(server, "/lockTask/initTask");
        assertEquals(View.GONE, tasks.findViewById(R.id.ll_old_item).getVisibility());
        // This notes the sequence number of the task list request seen so far, so the test can
        // later show that no newer one was sent.
        int read = server.last("/lockTask/initTask").getSequenceNumber();
        tap(tasks, R.id.tv_dailygift_shap);
        waitFor(server, "/lockTask/receivePackage");
        assertEquals("今日已领取", ShadowToast.getTextOfLatestToast());
        // A refused claim does not reload the task list: the latest request still has the noted
        // number, and the daily gift stays shown.
        assertEquals(read, server.last("/lockTask/initTask").getSequenceNumber());
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.ll_dailygift_contents).getVisibility());
    }

    @Test
    public void noUnlockedPeopleShowTheEmptyHeader() throws Exception {
        UnLockActivity unlocked = Robolectric.buildActivity(UnLockActivity.class).setup().get();
        waitFor(server, "/lockTask/unlockcustomers");
        // The screen sends both requests, and both are awaited before the list is read.
        waitFor(server, "/lockTask/surplusCount");
        RecyclerView list = unlocked.findViewById(R.id.recyclerview);
        // The header is the only child holding tv_count. Here it shows a count of 0 and makes its
        // empty notice visible.
        View header = rows(list, R.id.tv_count).get(0);
        assertEquals("0", text(header, R.id.tv_count));
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_itme_nolist).getVisibility());
        header.findViewById(R.id.ll_unlock_btn).performClick();
        assertEquals(ConnectionLeadStartActivity.class.getName(), shadowOf(unlocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noPointsRecordsLeadToThePeopleToUnlock() throws Exception {
        MyActionActivity records = Robolectric.buildActivity(MyActionActivity.class).setup().get();
        waitFor(server, "/user/userScoreList");
        // With no records, the empty notice is shown, and its unlock button leads to the people to
        // unlock.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_itme_nolist).getVisibility());
        tap(records, R.id.ll_unlock_btn);
        idle();
        assertEquals(ConnectionLeadStartActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}

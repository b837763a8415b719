/*
 * Signs in, opens the fifth main tab, and goes from its letter button to the message centre and
 * then to the last message group, the event reminders. A reminder row is tapped with real touch
 * events sent through the list, so the row's swipe handling sees them; the tap opens the event
 * detail with the row's entity id, and both of the row's action buttons must leave the row
 * scrolled back. Each screen is built from the intent the previous one started, and server.await
 * waits for each list's request.
 */
package cn.renberel.app.remind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.myactivity.ActivityRemindActivity;
import cn.renberel.app.databkbk.activity.myactivity.MessageCentreActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Event reminders, from the message centre: a row opens its event; its swipe actions don't end the app. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {
    @Rule
    public StandIn server = new StandIn("remind");

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clearing before setting makes every test start signed in as user 7, whatever an earlier test
     * left.
     */
    @Before
    public void signedIn() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    private void waitFor(String path) throws InterruptedException {
        server.await(path);
    }

    /**
     * Sends a down and, 50 ms later by event time, an up 10 px inside the row, through the list
     * rather than the row, so the list's touch handling decides what the tap does.
     */
    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderOpensItsEvent() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity me = Tabs.open(main, 4);
        me.findViewById(R.id.rl_letter_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(me).getNextStartedActivity();
        // The letter button's intent is resolved through the package manager rather than read from
        // its component, so the check holds however the intent names its target.
        assertEquals(MessageCentreActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        Activity centre = Robolectric.buildActivity(MessageCentreActivity.class, next).setup().get();
        waitFor("/appSysMsg/msgTypeGroupList");
        LinearLayout groups = centre.findViewById(R.id.ll_root_content);
        // The last group in the centre's list is the event reminders.
        groups.getChildAt(groups.getChildCount() - 1).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(ActivityRemindActivity.class.getName(), open.getComponent().getClassName());

        ActivityRemindActivity remind = Robolectric.buildActivity(ActivityRemindActivity.class, open).setup().get();
        waitFor("/appSysMsg/userActivityMsgList");
        RecyclerView list = remind.findViewById(R.id.recyclerview);
        View row = null;
        // Only rows that have ll_left count as reminders; the last such row is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_left) != null) row = list.getChildAt(i);
        }
        assertEquals("管材展会", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        tap(list, row);
        Intent event = shadowOf(remind).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(41, event.getIntExtra("entityId", 0));

        // the touch gave the row its swipe actions: "已读" and "删除" close the row
        row.findViewById(R.id.ll_left).performClick();
        row.findViewById(R.id.ll_right).performClick();
        // A scrollX of 0 means no swipe offset remains on the row after both actions.
        assertEquals(0, row.getScrollX());
    }
}

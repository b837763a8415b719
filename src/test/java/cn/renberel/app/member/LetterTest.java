/*
 * Exercises the message centre screens against the server rule, with userId 7 written to the login
 * preferences before each test and cleared after it. Screens are chained by hand: each tap's
 * started intent is checked by started and then built as the next activity. waitFor blocks on
 * server.await for a request path before the screen is read. The tests cover the private letter
 * list, a conversation with a sent reply, the message group rows and one group's list, plus a
 * DateUtils check.
 */
package cn.renberel.app.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.activity.myactivity.FirmRecommendActivity;
import cn.renberel.app.databkbk.activity.myactivity.MessageCentreActivity;
import cn.renberel.app.databkbk.activity.myactivity.PrivateLetterActivity;
import cn.renberel.app.databkbk.activity.myactivity.PrivateLetterDetailActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre: private letters and the message groups, from the "me" tab's letter button. */
@RunWith(RobolectricTestRunner.class)
public class LetterTest {
    @Rule
    public StandIn server = new StandIn("member");

    /**
     * The application context used for the preference calls in setup and teardown.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Cleared first so that values from an earlier test cannot carry over. The userId of 7 is
        // what sent request bodies are later matched against.
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    private void waitFor(String path) throws InterruptedException {
        // Blocks until the given request path has been seen, and callers read the screen right
        // after this returns.
        server.await(path);
    }

    private static Intent started(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the oldest intent not yet read, so calls must follow the
        // order in which the screens were started.
        Intent next = shadowOf(from).getNextStartedActivity();
        // the started intent reaches the screen the manifest names for it (databank:// filters too)
        String target = next.getComponent() != null ? next.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        assertEquals(expected.getName(), target);
        return next;
    }

    private static void tap(View row) {
        long now = SystemClock.uptimeMillis();
        RecyclerView list = (RecyclerView) row.getParent();
        // The touch point is 10 px inside the row's top-left corner, in the list's coordinates, so
        // the events land on this row.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The row gets a DOWN and, 50 ms later, an UP sent through the list rather than a
        // performClick, so a listener that works from the list's touch events sees a tap. The
        // looper is idled afterwards.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readAndSendAPrivateLetter() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity me = Tabs.open(main, 4);
        me.findViewById(R.id.rl_letter_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity centre = Robolectric.buildActivity(MessageCentreActivity.class, started(me, MessageCentreActivity.class)).setup().get();

        centre.findViewById(R.id.rl_message_centre_privateletter).performClick();
        PrivateLetterActivity letters = Robolectric.buildActivity(PrivateLetterActivity.class,
                started(centre, PrivateLetterActivity.class)).setup().get();
        waitFor("/appSysMsg/myPrivateMsgGroupList");
        RecyclerView list = letters.findViewById(R.id.recyclerview);
        View row = null;
        // Keeps the last child that holds a tv_name and skips children without one.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) row = list.getChildAt(i);
        }
        assertEquals("张经理", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("明天发货", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        tap(row);
        Intent open = started(letters, PrivateLetterDetailActivity.class);
        // The conversation opens with the other user's id taken from the row, which is 12 here.
        assertEquals(12, open.getIntExtra("otherUserId", 0));
        PrivateLetterDetailActivity talk = Robolectric.buildActivity(PrivateLetterDetailActivity.class, open).setup().get();
        waitFor("/appSysMsg/twoUserPrivateMsgList");
        assertEquals("张经理", ((TextView) talk.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) talk.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        ((EditText) talk.findViewById(R.id.et_dialogue)).setText("请发报价");
        talk.findViewById(R.id.tv_btn).performClick();
        waitFor("/appSysMsg/sendPrivateMsg");
        String sent = server.last("/appSysMsg/sendPrivateMsg").getBody().readUtf8();
        // The body must carry the other user's id, the typed text and the signed-in userId of 7.
        // Passing the body as the message shows it if the assertion fails.
        assertTrue(sent, sent.contains("\"otherUserId\":12") && sent.contains("请发报价") && sent.contains("\"userId\":7"));
        // The input box is emptied once the message is sent.
        assertEquals("", ((EditText) talk.findViewById(R.id.et_dialogue)).getText().toString());
    }

    @Test
    public void messageGroupsOpenTheirLists() throws Exception {
        // Built without an intent, since the groups screen loads its list by itself.
        MessageCentreActivity centre = Robolectric.buildActivity(MessageCentreActivity.class).setup().get();
        waitFor("/appSysMsg/msgTypeGroupList");
        LinearLayout groups = centre.findViewById(R.id.ll_root_content);
        assertEquals(2, groups.getChildCount()); // a group of unknown type gets no row
        // Row 1 is the second known group, and its label includes a count in full-width
        // parentheses.
        assertEquals("企业推荐（2）", ((TextView) groups.getChildAt(1)).getText().toString());
        groups.getChildAt(1).performClick();
        FirmRecommendActivity firms = Robolectric.buildActivity(FirmRecommendActivity.class,
                started(centre, FirmRecommendActivity.class)).setup().get();
        waitFor("/appSysMsg/enterprisePushList");
        RecyclerView list = firms.findViewById(R.id.recyclerview);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_title) != null) row = list.getChildAt(i);
        }
        assertEquals("示例管业", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        tap(row);
        // Tapping the row opens the enterprise detail with id 301.
        assertEquals(301, started(firms, NewDetailPageActivity.class).getIntExtra("enterpriseId", 0));
    }

    @Test
    public void aLetterFromLastNightIsYesterdays() {
        // Read at 01:00 (UTC+8) on 2026-12-17; sent at 23:00 the evening before, two hours earlier.
        long now = 1797440400000L; // 2026-12-16T17:00:00Z
        // 3600000 ms is one hour, so the first argument is 7,200,000 ms.
        assertTrue(DateUtils.isYesterday(2 * 3600000L, now));
    }
}

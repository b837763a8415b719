/*
 * Covers the signed-in member screens against the StandIn rule named tasks. These are the task
 * centre and its daily gift, unlocked people, VIP ways, followed labels, enrolled events, points
 * records and private letters. signedIn clears both preference files and stores user 7, and
 * signOut clears them again so no sign-in or labels leak between tests. Package-private static
 * helpers wait for requests, build the next started screen, open the member tab and read views;
 * NoTasksTest reuses them. When a reload must be told apart from the first load, a test notes a
 * request's sequence number and waits for a newer one.
 */
package cn.renberel.app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;
import cn.renberel.app.databkbk.activity.myactivity.ActionApplyActivity;
import cn.renberel.app.databkbk.activity.myactivity.AntsooVipActivity;
import cn.renberel.app.databkbk.activity.myactivity.DefrayActiyity;
import cn.renberel.app.databkbk.activity.myactivity.DialogueActivity;
import cn.renberel.app.databkbk.activity.myactivity.GiftAntsooActivity;
import cn.renberel.app.databkbk.activity.myactivity.MemberIntegralGroomActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyActionActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyAttentionActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyEditorCompileActivity;
import cn.renberel.app.databkbk.activity.myactivity.PrivateLetterDetailActivity;
import cn.renberel.app.databkbk.activity.myactivity.UnLockActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task centre, unlocked people, VIP ways, followed labels, enrolments, points records, letters. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Rule
    public StandIn server = new StandIn("tasks");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.clearPrefs(app, "notice_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.clearPrefs(app, "notice_info");
    }

    /**
     * Runs everything queued on the main looper, delivering callbacks and replies that were posted
     * to the main thread.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a request to the path newer than the given sequence number, then lets replies land. */
    static void waitFor(StandIn server, String path, int after) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper so the
        // code that sends the request gets to run. A request counts only if its sequence number is
        // above after.
        for (int i = 0; i < 250 && (server.last(path) == null || server.last(path).getSequenceNumber() <= after); i++) {
            Thread.sleep(20);
            idle();
        }
        server.await(path);
        // 25 further rounds, about half a second, give the reply time to be handled and shown in
        // the views before the caller asserts.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void waitFor(StandIn server, String path) throws InterruptedException {
        // With -1 as the bound, any request seen on the path is enough.
        waitFor(server, path, -1);
    }

    /**
     * Takes the next started intent, checks that it names the expected class, and builds that
     * screen from it. The intent is taken off the queue, so a second call reads the one after it.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Activity meTab() {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Tab index 4 holds the member menu that most tests here start from.
        return Tabs.open(main, 4);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling after the click lets work the click posted run before the next assertion.
        idle();
    }

    /** The list's rows that hold the given view. */
    static List<View> rows(ViewGroup list, int id) {
        // Only direct children are searched. For a RecyclerView this returns just the rows laid
        // out at that moment, in screen order, and an empty list if none hold the view.
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void taskCentreShowsOpenAndFinishedTasksAndClaimsTheDailyGift() throws Exception {
        Activity me = meTab();
        tap(me, R.id.ll_items_libao);
        GiftAntsooActivity tasks = next(me, GiftAntsooActivity.class);
        waitFor(server, "/lockTask/initTask");
        // The task list request body is JSON carrying the signed-in user 7.
        assertTrue(server.last("/lockTask/initTask").getBody().readUtf8().contains("\"userId\":7"));
        // Each task has one view among open tasks and one among finished ones (the _old views),
        // and at most one of the two is visible. The daily gift is open, while ll_ws is finished.
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.ll_dailygift_contents).getVisibility());
        assertEquals(View.GONE, tasks.findViewById(R.id.ll_dailygift_contents_old).getVisibility());
        assertEquals(View.GONE, tasks.findViewById(R.id.ll_ws_contents).getVisibility());
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.ll_ws_contents_old).getVisibility());
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.ll_old_item).getVisibility());
        // a task the server does not offer shows in neither part
        assertEquals(View.GONE, tasks.findViewById(R.id.ll_changeadmin_contents).getVisibility());
        assertEquals(View.GONE, tasks.findViewById(R.id.ll_changeadmin_contents_old).getVisibility());
        assertEquals("+1次解锁", text(tasks, R.id.tv_dailygift_2));
        assertEquals("+5次解锁", text(tasks, R.id.tv_add_company_jp2_old));

        // This number lets the wait below accept only a task list reload that follows the claim.
        int read = server.last("/lockTask/initTask").getSequenceNumber();
        tap(tasks, R.id.tv_dailygift_shap);
        waitFor(server, "/lockTask/initTask", read);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The reload comes after the gift request, so the list is read again only once the claim
        // has been sent.
        assertTrue(server.last("/lockTask/initTask").getSequenceNumber() > server.last("/lockTask/receivePackage").getSequenceNumber());

        tap(tasks, R.id.tv_enterpriseinfo_shap);
        assertEquals(MyEditorCompileActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockedPeopleFromTheConnectionsTabOnceLoggedIn() throws Exception {
        // The test starts signed out, so the unlock entry shows the login dialog and starts no
        // screen.
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity connections = Tabs.open(main, 3);
        tap(connections, R.id.ll_jiesuo_item_btn);
        assertNull(shadowOf(connections).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the login prompt

        // Storing the user id is enough: the same tab, not rebuilt, now opens UnLockActivity.
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        tap(connections, R.id.ll_jiesuo_item_btn);
        UnLockActivity unlocked = next(connections, UnLockActivity.class);
        waitFor(server, "/lockTask/unlockcustomers");
        waitFor(server, "/lockTask/surplusCount");
        RecyclerView list = unlocked.findViewById(R.id.recyclerview);
        // The header row shows the remaining count, 3, and keeps its empty notice hidden because
        // people were returned.
        assertEquals("3", text(rows(list, R.id.tv_count).get(0), R.id.tv_count));
        assertEquals(View.GONE, rows(list, R.id.tv_count).get(0).findViewById(R.id.ll_itme_nolist).getVisibility());
        // People rows are the children holding tv_titile_name. The first has a remark row and the
        // second does not.
        List<View> people = rows(list, R.id.tv_titile_name);
        assertEquals(2, people.size());
        assertEquals("采购-示例化工", text(people.get(0), R.id.tv_icon_gsname));
        assertEquals(View.VISIBLE, people.get(0).findViewById(R.id.rl_vesibole_remark).getVisibility());
        assertEquals("示例管业", text(people.get(1), R.id.tv_icon_gsname));
        assertEquals(View.GONE, people.get(1).findViewById(R.id.rl_vesibole_remark).getVisibility());

        // A person with a phone number opens the dialler with a tel URI. One without a number
        // starts nothing and shows the network error toast.
        people.get(0).findViewById(R.id.ll_icon_jiesuo_btn).performClick();
        Intent dial = shadowOf(unlocked).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        people.get(1).findViewById(R.id.ll_icon_jiesuo_btn).performClick();
        idle();
        assertNull(shadowOf(unlocked).getNextStartedActivity()); // no number
        assertEquals("网络出错了", ShadowToast.getTextOfLatestToast());

        // The header's permission link leads to the task centre.
        rows(list, R.id.tv_count).get(0).findViewById(R.id.ll_update_permission).performClick();
        assertEquals(GiftAntsooActivity.class.getName(), shadowOf(unlocked).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipWaysLeadToTheTaskCentreAndThePayment() throws Exception {
        Activity me = meTab();
        tap(me, R.id.bt_my_shengji_btn);
        AntsooVipActivity vip = next(me, AntsooVipActivity.class);
        waitFor(server, "/vip/vipInit");
        ListView ways = vip.findViewById(R.id.lv_vip_pay);
        // The adapter holds two ways and then payment. All 3 rows are laid out as children, so
        // each getChildAt index matches its adapter position.
        assertEquals(3, ways.getAdapter().getCount()); // two ways, then the payment
        assertEquals(3, ways.getChildCount());
        ways.getChildAt(0).performClick();
        assertEquals(GiftAntsooActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        ways.getChildAt(2).performClick();
        assertEquals(DefrayActiyity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedLabelsAreChangedAndSaved() throws Exception {
        // Followed labels are kept as one comma-separated string, so two saved labels give two
        // chips.
        PreferenceUtils.putPref(app, "notice_info", "notice_info_labels", "PP,PE");
        Activity me = meTab();
        tap(me, R.id.ll_itme_guanzhu_btn);
        MyAttentionActivity attention = next(me, MyAttentionActivity.class);
        ViewGroup labels = attention.findViewById(R.id.ll_select_root);
        assertEquals(2, labels.getChildCount());
        // Counting chips: 2 at the start; the first click removes PP, leaving 1. Adding ABS brings
        // it back to 2. Adding PE again is refused because it is already followed, so the count
        // stays 2.
        labels.getChildAt(0).performClick();
        ((EditText) attention.findViewById(R.id.et_add)).setText("ABS");
        tap(attention, R.id.rl_add_root);
        ((EditText) attention.findViewById(R.id.et_add)).setText("PE");
        tap(attention, R.id.rl_add_root); // already followed
        assertEquals(2, labels.getChildCount());

        // Saving posts the labels in their new order with the user id, stores the same string in
        // notice_info and finishes the screen.
        tap(attention, R.id.ll_bottom);
        waitFor(server, "/user/updateAttentionLabels");
        String sent = server.last("/user/updateAttentionLabels").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"attentionLabels\":\"PE,ABS\"") && sent.contains("\"userId\":7"));
        assertEquals("PE,ABS", PreferenceUtils.getPref(app, "notice_info", "notice_info_labels", ""));
        assertTrue(attention.isFinishing());
    }

    @Test
    public void enrolledEventsOpenTheirPage() throws Exception {
        Activity me = meTab();
        tap(me, R.id.ll_items_action_apply);
        ActionApplyActivity enrolled = next(me, ActionApplyActivity.class);
        waitFor(server, "/factoryActivityEnroll/enrollDetail");
        // Only rows holding tv_found_name are counted as events.
        List<View> events = rows((ViewGroup) enrolled.findViewById(R.id.recyclerview), R.id.tv_found_name);
        assertEquals(1, events.size());
        assertEquals("塑料产业峰会", text(events.get(0), R.id.tv_found_name));
        events.get(0).performClick();
        Intent page = shadowOf(enrolled).getNextStartedActivity();
        assertEquals(D_WebviewYSZActivity.class.getName(), page.getComponent().getClassName());
        // The page address puts the event's code and the user id into its query.
        assertEquals("/app/activity.html?code=A1&userId=7", page.getStringExtra("goUrl"));
    }

    @Test
    public void pointsRecordsFromThePointsAccount() throws Exception {
        Activity me = meTab();
        tap(me, R.id.iv_app_member_btn);
        MemberIntegralGroomActivity points = next(me, MemberIntegralGroomActivity.class);
        // The title-bar icon of the points account opens the records screen.
        tap(points, R.id.iv_title_set);
        MyActionActivity records = next(points, MyActionActivity.class);
        waitFor(server, "/user/userScoreList");
        List<View> rows = rows((ViewGroup) records.findViewById(R.id.recyclerview), R.id.tv_action_score);
        assertEquals(2, rows.size());
        // Each score is shown with its sign: -10 on the first row and +10 on the second. With
        // records present, the empty notice is hidden.
        assertEquals("-10", text(rows.get(0), R.id.tv_action_score));
        assertEquals("+10", text(rows.get(1), R.id.tv_action_score));
        assertEquals(View.GONE, records.findViewById(R.id.ll_itme_nolist).getVisibility());
    }

    @Test
    public void aLongerLetterIsSentAndTheTalkReadAgain() throws Exception {
        // The talk is opened directly for other user 12 with a display name, which the writing
        // screen later shows as its title.
        Intent open = new Intent(app, PrivateLetterDetailActivity.class).putExtra("otherUserId", 12).putExtra("userName", "张经理");
        PrivateLetterDetailActivity talk = Robolectric.buildActivity(PrivateLetterDetailActivity.class, open).setup().get();
        waitFor(server, "/appSysMsg/twoUserPrivateMsgList");
        int read = server.last("/appSysMsg/twoUserPrivateMsgList").getSequenceNumber();
        tap(talk, R.id.rl_more);
        // The more button starts the writing screen for a result; the test builds that screen from
        // the intent so it can drive it.
        Intent write = shadowOf(talk).getNextStartedActivityForResult().intent;
        DialogueActivity dialogue = Robolectric.buildActivity(DialogueActivity.class, write).setup().get();
        assertEquals("张经理", text(dialogue, R.id.tv_title));

        tap(dialogue, R.id.tv_btn);
        // An empty message is refused with a prompt toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogue.findViewById(R.id.et_dialogue)).setText("请寄样品");
        tap(dialogue, R.id.tv_btn);
        waitFor(server, "/appSysMsg/sendPrivateMsg");
        String sent = server.last("/appSysMsg/sendPrivateMsg").getBody().readUtf8();
        // The sent body carries the other user 12, the text and the signed-in user 7. The writing
        // screen then finishes with RESULT_OK.
        assertTrue(sent, sent.contains("\"otherUserId\":12") && sent.contains("请寄样品") && sent.contains("\"userId\":7"));
        assertTrue(dialogue.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialogue).getResultCode());

        // Handing RESULT_OK back makes the talk screen request the messages again, and the wait
        // accepts only a request newer than the one noted at load.
        shadowOf(talk).receiveResult(write, Activity.RESULT_OK, null);
        waitFor(server, "/appSysMsg/twoUserPrivateMsgList", read);
        assertTrue(server.last("/appSysMsg/twoUserPrivateMsgList").getSequenceNumber() > read);
    }
}

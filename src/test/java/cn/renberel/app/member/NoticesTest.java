/*
 * Drives the comment-notice screens and ActivityRouter under Robolectric, with a signed-in user
 * whose userId 7 is written to the antsoo_login_info preferences before each test and cleared
 * after it. Each step clicks a view, takes the next started Intent off the activity's shadow and,
 * where the flow goes on, builds the target activity from that Intent so that its extras arrive.
 * Responses come from the StandIn rule. Tests wait on it for a request path before reading rows,
 * and ask it whether a request body held a given JSON fragment. RecyclerView rows are read only
 * after a forced measure and layout.
 */
package cn.renberel.app.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import cn.renberel.app.common.yb_utils.ActivityRouter;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.activity.myactivity.ConnectionRecommendActivity;
import cn.renberel.app.databkbk.activity.myactivity.EnterpriseRecommendActivity;
import cn.renberel.app.databkbk.activity.myactivity.MessageCentreActivity;
import cn.renberel.app.databkbk.activity.myactivity.MessageCentreCommentActivity;
import cn.renberel.app.databkbk.activity.topicactivity.CommentDetailPagesActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comment notices from the message centre, and the push links ActivityRouter opens. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    @Rule
    public StandIn server = new StandIn("member");

    /**
     * Application context shared by setup and teardown to reach the same preference file.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Clearing before writing means only userId 7 is present, whatever an earlier test stored;
        // the web-link check in pushLinksOpenTheirScreens relies on this 7.
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    /**
     * Waits on the rule until the screen under test has requested path, so rows and request bodies
     * are read only after the response is in.
     */
    private void waitFor(String path) throws InterruptedException {
        server.await(path);
    }

    /**
     * getNextStartedActivity removes the Intent it returns from the shadow's queue, so each call
     * consumes one start and a second call sees the next one. Class names are compared as strings,
     * and the Intent is returned so callers can read its extras.
     */
    private static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. measure(0, 0)
     * passes UNSPECIFIED specs, and the layout box of 1080 by 4000 pixels is tall enough for the
     * first rows. getChildAt counts only laid-out children and gives null past them.
     */
    private static View row(Activity screen, int listId, int n) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(n);
    }

    @Test
    public void commentNoticesOpenTheCommentAndTheTopic() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity me = Tabs.open(main, 4);
        me.findViewById(R.id.rl_letter_btn).performClick();
        // Runs work the click posted to the main looper, so the start of the message centre is
        // queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toCentre = shadowOf(me).getNextStartedActivity();
        MessageCentreActivity centre = Robolectric.buildActivity(MessageCentreActivity.class, toCentre).setup().get();
        centre.findViewById(R.id.rl_message_centre_comment).performClick();
        MessageCentreCommentActivity notices = Robolectric.buildActivity(MessageCentreCommentActivity.class,
                started(centre, MessageCentreCommentActivity.class)).setup().get();
        // The notice rows fill from the commentList response, so the first row exists only after
        // this wait.
        waitFor("/appSysMsg/commentList");

        View first = row(notices, R.id.recyclerview_comment, 0);
        assertEquals("孙工", ((TextView) first.findViewById(R.id.tv_message_title_name)).getText().toString());
        assertEquals("技术总监 示例管业", ((TextView) first.findViewById(R.id.tv_message_title_gs)).getText().toString());
        // Clicking a row's text opens the comment with its commentId and the poster's name as
        // extras; the same row's topic button opens the topic by entityId.
        first.findViewById(R.id.tv_content).performClick();
        Intent comment = started(notices, CommentDetailPagesActivity.class);
        assertEquals(501, comment.getIntExtra("commentId", 0));
        assertEquals("孙工", comment.getStringExtra("NAME"));
        first.findViewById(R.id.rl_topice_btn).performClick();
        assertEquals(88, started(notices, TopiceDetailPagesWebActivity.class).getIntExtra("entityId", 0));

        View reply = row(notices, R.id.recyclerview_comment, 1);
        // The second row is a reply whose company line is hidden, and its text click passes the
        // comment body under CONT.
        assertEquals(View.GONE, reply.findViewById(R.id.tv_message_title_gs).getVisibility()); // bestFlag 0
        reply.findViewById(R.id.tv_content).performClick();
        assertEquals("同意", started(notices, CommentDetailPagesActivity.class).getStringExtra("CONT"));
    }

    @Test
    public void theTitleDropDownPicksTheKindOfNotice() throws Exception {
        // Built without an Intent, the screen's first request asks for type 0.
        MessageCentreCommentActivity notices = Robolectric.buildActivity(MessageCentreCommentActivity.class).setup().get();
        waitFor("/appSysMsg/commentList");
        assertTrue(server.sent("/appSysMsg/commentList", "\"type\":0"));

        notices.findViewById(R.id.ll_title_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drop-down is a PopupWindow, so it is found through the application's shadow and not
        // through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.lv_top_popup);
        assertEquals(3, list.getAdapter().getCount());
        // Picks the third of the three entries (position 2); the title text changes and the list
        // reloads with type 2.
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("回复我的", ((TextView) notices.findViewById(R.id.tv_title_comment)).getText().toString());
        // The sleep and the wait on "/nothing" give the reload's request time to reach the rule
        // before sent checks for type 2.
        Thread.sleep(100);
        waitFor("/nothing");
        assertTrue(server.sent("/appSysMsg/commentList", "\"type\":2"));
    }

    @Test
    public void pushLinksOpenTheirScreens() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Drops whatever main's own setup started, so the next started(main, ...) sees the Intent
        // from the router.
        shadowOf(main).getNextStartedActivity(); // whatever the start opened

        // The id query parameter of this link arrives as the int extra ID, and the recommend
        // screen sends it back as advertisementId.
        ActivityRouter.route(main, "antsoo://enterpriseRecommendList?id=12");
        Intent firms = started(main, EnterpriseRecommendActivity.class);
        assertEquals(12, firms.getIntExtra("ID", 0));
        EnterpriseRecommendActivity recommend = Robolectric.buildActivity(EnterpriseRecommendActivity.class, firms).setup().get();
        waitFor("/enterprise/recommendEnterpriseListInfo");
        assertTrue(server.sent("/enterprise/recommendEnterpriseListInfo", "\"advertisementId\":12"));
        assertEquals("企业推荐", ((TextView) recommend.findViewById(R.id.tv_title_mz)).getText().toString());
        row(recommend, R.id.recyclerview_recom, 0).findViewById(R.id.rl_root).performClick();
        assertEquals(5, started(recommend, NewDetailPageActivity.class).getIntExtra("enterpriseId", 0));

        // This link opens the connection list, whose request carries type 8; a row's rl_qq view
        // opens the contact by memberId.
        ActivityRouter.route(main, "antsoo://connection?x=1");
        ConnectionRecommendActivity people = Robolectric.buildActivity(ConnectionRecommendActivity.class,
                started(main, ConnectionRecommendActivity.class)).setup().get();
        waitFor("/user/appUserPushRecordList");
        assertTrue(server.sent("/user/appUserPushRecordList", "\"type\":8"));
        row(people, R.id.plrecyclerview_collection, 0).findViewById(R.id.rl_qq).performClick();
        assertEquals(34, started(people, D_ContactDetailsActivity.class).getIntExtra("memberId", 0));

        // For an http link the router opens the web view and appends "?&userId=" with the stored
        // userId 7 to the URL.
        ActivityRouter.route(main, "http://h5.example/page");
        assertEquals("http://h5.example/page?&userId=7", started(main, D_WebviewYSZActivity.class).getStringExtra("goUrl"));
    }

    @Test
    public void aBadLinkFromOutsideOpensTheMainScreen() {
        // Routed from the application context with a link the router does not open; it falls back
        // to the main screen. Starting an activity from a non-Activity Context needs
        // FLAG_ACTIVITY_NEW_TASK, which the last assert checks.
        ActivityRouter.route(app, "antsoo://enterprisePushList");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(A_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

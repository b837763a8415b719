/*
 * Checks the me tab's collection, footprint and visitor screens against the server rule, with
 * userId 7 in the login preferences around each test. openFromMe opens the main activity, switches
 * to tab 4, taps a row and builds the screen that tap started. waitFor then blocks on the list
 * request, and rows are found with row, which forces a layout so the RecyclerView has children.
 * Each test reads row texts and checks where a tap leads through the started intent's extras. The
 * last test points the host at a port with no listener and expects the empty page.
 */
package cn.renberel.app.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.activity.myactivity.MyCollectionActivity;
import cn.renberel.app.databkbk.activity.myactivity.NewlyVisitorActivity;
import cn.renberel.app.databkbk.activity.myactivity.TagsDetailActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab's own lists: collections, footprints and visitors. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Rule
    public StandIn server = new StandIn("member");

    private final Context app = RuntimeEnvironment.getApplication();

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

    private static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent has no component, so it is resolved through the package manager to
        // the activity that the manifest gives it.
        String target = next.getComponent() != null ? next.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        assertEquals(expected.getName(), target);
        return next;
    }

    /** The row of the list holding a view with this id (the n-th such row). */
    private static View row(Activity screen, int listId, int viewId, int n) {
        RecyclerView list = screen.findViewById(listId);
        // measure with 0 specs (UNSPECIFIED, size 0) and a fixed 1080 by 4000 layout let the list
        // bind its rows without a window, so there are children to search.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // n counts down over matching rows only, so n = 1 skips the first match and returns
            // the second.
            if (list.getChildAt(i).findViewById(viewId) != null && n-- == 0) return list.getChildAt(i);
        }
        // Reached when fewer than n + 1 laid-out rows hold the view.
        throw new AssertionError("no row with " + viewId);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T openFromMe(int rowId, Class<T> screen) {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity me = Tabs.open(main, 4);
        me.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(screen, started(me, screen)).setup().get();
    }

    @Test
    public void collectionsListPeopleEnterprisesAndTopics() throws Exception {
        // The same activity class serves both collections and footprints, and the title tells them
        // apart.
        MyCollectionActivity kept = openFromMe(R.id.ll_itme_shoucang_btn, MyCollectionActivity.class);
        waitFor("/user/collectionList");
        // The list request must carry the signed-in userId.
        assertTrue(server.sent("/user/collectionList", "\"userId\":7"));
        assertEquals("我的收藏", ((TextView) kept.findViewById(R.id.tv_titile)).getText().toString());

        View person = row(kept, R.id.plrecyclerview_collection, R.id.tv_titile_name, 0);
        assertEquals("采购-示例管业", text(person, R.id.tv_icon_gsname));
        assertEquals("-10积分", text(person, R.id.tv_icon_call_phontt));
        View firm = row(kept, R.id.plrecyclerview_collection, R.id.tv_titile_gsname, 0);
        assertEquals("杭州西湖区文三路1号", text(firm, R.id.tv_titile_adress));
        // Tapping the firm row opens the enterprise detail with its id, which is 5 here.
        firm.findViewById(R.id.rl_zongitem_btn).performClick();
        assertEquals(5, started(kept, NewDetailPageActivity.class).getIntExtra("enterpriseId", 0));

        View topic = row(kept, R.id.plrecyclerview_collection, R.id.ll_js_tags, 0);
        android.view.ViewGroup tags = topic.findViewById(R.id.ll_js_tags);
        // The topic row lays out one child per tag, and tapping child 1 passes that tag's text as
        // TAGS.
        assertEquals(2, tags.getChildCount());
        tags.getChildAt(1).performClick();
        assertEquals("管材", started(kept, TagsDetailActivity.class).getStringExtra("TAGS"));
    }

    @Test
    public void footprintsShowTheExpertsLookedAt() throws Exception {
        MyCollectionActivity foot = openFromMe(R.id.ll_itme_zuji_btn, MyCollectionActivity.class);
        waitFor("/user/fotoplaceList");
        assertEquals("我的足迹", ((TextView) foot.findViewById(R.id.tv_titile)).getText().toString());
        View expert = row(foot, R.id.plrecyclerview_collection, R.id.tv_name_connection, 0);
        assertEquals("杭州.管道", text(expert, R.id.tv_connection_type));
        expert.findViewById(R.id.rl_conn_item).performClick();
        // The expert row passes its member id, 41, to the contact detail.
        assertEquals(41, started(foot, D_ContactDetailsActivity.class).getIntExtra("memberId", 0));
    }

    @Test
    public void visitorsDialWhenUnlockedAndAskPointsOtherwise() throws Exception {
        NewlyVisitorActivity visitors = openFromMe(R.id.ll_itme_where_btn, NewlyVisitorActivity.class);
        waitFor("/user/recentVisitorsList");
        // Both visitor rows hold a tv_titile_name, and n values of 0 and 1 pick the first and the
        // second.
        View open = row(visitors, R.id.plrecyclerview, R.id.tv_titile_name, 0);
        View apply = row(visitors, R.id.plrecyclerview, R.id.tv_titile_name, 1);
        assertEquals("一键拨号", text(open, R.id.tv_icon_call_phontt));
        assertEquals("经理-无企业", text(open, R.id.tv_icon_gsname));
        assertEquals("申请联系-20积分", text(apply, R.id.tv_icon_call_phontt));
        assertEquals("老客户", text(apply, R.id.tv_remark_icon));

        open.findViewById(R.id.ll_icon_jiesuo_btn).performClick();
        // The unlocked visitor dials directly with an ACTION_DIAL intent, which needs no call
        // permission.
        Intent dial = shadowOf(visitors).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        apply.findViewById(R.id.ll_icon_jiesuo_btn).performClick();
        // The locked visitor opens the contact detail for member 33 instead.
        assertEquals(33, started(visitors, D_ContactDetailsActivity.class).getIntExtra("memberId", 0));
    }

    @Test
    public void aFailedListShowsTheEmptyPage() throws Exception {
        // The screen is built right after this, so its first list request goes to that host.
        cn.renberel.app.common.AppUrls.setHost(app, "http://127.0.0.1:1"); // nothing answers
        NewlyVisitorActivity visitors = Robolectric.buildActivity(NewlyVisitorActivity.class).setup().get();
        // Polls up to 250 times at 20 ms while the loading view is visible. The failure must hide
        // that view before the empty page is checked.
        for (int i = 0; i < 250 && visitors.findViewById(R.id.rl_load).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, visitors.findViewById(R.id.Rl_no_data_page).getVisibility());
    }
}

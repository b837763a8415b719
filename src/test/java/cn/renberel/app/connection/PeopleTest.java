/*
 * Covers the people side of the connections tab under the people StandIn rule: the tab button that
 * chooses between onboarding and the people list, the list's sort, paging and row opening, its
 * quick industry and distance filters, and the full filter screen whose result comes back to the
 * list. Requests are checked by reading the last body posted to /member/filterMembers, so most
 * steps poll with waitFor until a body with the expected field has arrived. The fastOrno flag
 * decides where the people button leads, and it is reset before and after each test so none
 * inherits the quick path.
 */
package cn.renberel.app.connection;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchPersonActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadFourActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadStartActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadThreeActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadTwoActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionSizerActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.StartConnectionActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The connections tab's people button, and the people list with its sort and pages. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    @Rule
    public StandIn server = new StandIn("people");

    /**
     * Writes the quick-list flag under antsoo_connection_fast and blanks the stored username under
     * antsoo_login_info; with on false the people button leads to the onboarding, as the first
     * test expects.
     */
    private static void fast(boolean on) {
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "username", "");
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_connection_fast", "fastOrno", on);
    }

    /**
     * Running both before and after each test means the flag is false on entry whatever an earlier
     * test left behind.
     */
    @Before
    @After
    public void notFast() {
        fast(false);
    }

    @After
    public void clicksAgain() {
        // ButterKnife's debounce is re-enabled on the next pass of the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and then idling the main looper each time so network
     * callbacks posted to the main thread can run; the wait is capped near 5 seconds. It returns
     * quietly on timeout, leaving the next assertion to fail.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void thePeopleButtonOpensTheOnboardingUntilTheQuickListIsSetUp() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        StartConnectionActivity tab = Tabs.open(main, 3);
        tab.findViewById(R.id.ll_connection_item_btn).performClick();
        // With the flag false the button leads to the onboarding's first screen.
        assertEquals(ConnectionLeadStartActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        fast(true);
        // Idling lets the debounce from the first click clear, so the second click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.ll_connection_item_btn).performClick();
        assertEquals(ConnectionActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePeopleListSortsAndTurnsPages() throws Exception {
        final ConnectionActivity people = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) people.findViewById(R.id.recyclerview_connection);
        // The two rows come from the first filterMembers reply, so they are awaited before
        // anything else is clicked.
        waitFor(() -> list.getChildCount() == 2);
        people.findViewById(R.id.im_serch_btn).performClick();
        assertEquals(D_SearchPersonActivity.class.getName(), shadowOf(people).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.getChildAt(0);
        assertEquals("王强", ((TextView) first.findViewById(R.id.tv_name_connection)).getText().toString());
        assertEquals("2个共同联系人", ((TextView) first.findViewById(R.id.tv_pipeidu_num)).getText().toString());
        // no job: the title is the company alone; no main lines: hidden
        View second = list.getChildAt(1);
        // The expected title keeps its leading space, so a trimmed title would fail this check.
        assertEquals(" 远航塑胶", ((TextView) second.findViewById(R.id.tv_connection_title_name)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_connection_mainlines).getVisibility());

        people.findViewById(R.id.ll_paixu_btn).performClick();
        // The sort choices open in a popup, taken here as the application's latest popup window,
        // whose content view is the rule list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView rules = (RecyclerView) popup.getContentView();
        waitFor(() -> rules.getChildCount() == 2);
        rules.getChildAt(1).performClick();
        // The body is read from a clone so this read does not use up the recorded body that
        // server.sent checks next.
        waitFor(() -> server.last("/member/filterMembers").getBody().clone().readUtf8().contains("\"orderRule\":2"));
        assertTrue(server.sent("/member/filterMembers", "\"orderRule\":2"));
        assertEquals("距离最近", ((TextView) people.findViewById(R.id.tv_zhineng_paixu)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // The page button asks for page 2, and the body must still carry orderRule 2, so the sort
        // chosen before is kept across paging.
        people.findViewById(R.id.rl_haunye_btn).performClick();
        waitFor(() -> server.last("/member/filterMembers").getBody().clone().readUtf8().contains("\"pageNo\":2"));
        assertTrue(server.sent("/member/filterMembers", "\"pageNo\":2,\"orderRule\":2"));

        list.getChildAt(0).findViewById(R.id.rl_conn_item).performClick();
        Intent open = shadowOf(people).getNextStartedActivity();
        assertEquals(D_ContactDetailsActivity.class.getName(), open.getComponent().getClassName());
        // memberId 7 comes from the first row's data; 0 is only the fallback when the extra is
        // missing.
        assertEquals(7, open.getIntExtra("memberId", 0));
    }

    /**
     * Opens one quick filter: idles so the debounce from the last click clears, clicks the filter
     * row, and returns the latest popup's list once it has at least one row.
     */
    private static RecyclerView quick(ConnectionActivity people, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        people.findViewById(id).performClick();
        final RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Returns the last filterMembers body as text, read from a clone so repeated calls see the
     * same body.
     */
    private String members() {
        return server.last("/member/filterMembers").getBody().clone().readUtf8();
    }

    @Test
    public void theQuickFiltersListThePeopleOfTheChosenIndustriesUpToThree() throws Exception {
        final ConnectionActivity people = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        assertEquals("行业", ((TextView) people.findViewById(R.id.tv_text_cont_nomorl)).getText().toString());
        // Both the distances dictionary and the first member request must have gone out before the
        // empty industry filter is checked.
        waitFor(() -> server.last("/dict/memberDistances") != null && server.last("/member/filterMembers") != null);
        assertTrue(members().contains("\"firstCategoryIds\":\"\""));
        RecyclerView industries = quick(people, R.id.rl_conne_one);
        // Row 0 is the 全部 row clicked later; rows 1 to 4 are industries.
        waitFor(() -> industries.getChildCount() == 5);
        // Clicks four industries in turn, idling after each so every click is handled on its own;
        // the fourth runs into the three-tag cap.
        for (int i = 1; i <= 4; i++) {
            industries.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the fourth is refused: at most three industries
        assertEquals("行业标签最多3个，您可删除已选标签重新选择", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("塑料,橡胶,化纤", ((TextView) people.findViewById(R.id.tv_text_cont)).getText().toString());
        // The three accepted picks go out as their ids joined by commas, 11,12,13, matching the
        // label 塑料,橡胶,化纤.
        waitFor(() -> members().contains("11,12,13"));
        assertTrue(members().contains("\"firstCategoryIds\":\"11,12,13\""));
        // 全部 takes the place of the three
        industries.getChildAt(0).performClick();
        // Picking 全部 replaces the three ids with the single id 1 and the label with 全部行业.
        waitFor(() -> members().contains("\"firstCategoryIds\":\"1\""));
        assertEquals("全部行业", ((TextView) people.findViewById(R.id.tv_text_cont)).getText().toString());

        RecyclerView places = quick(people, R.id.rl_conne_three);
        // Row 1 of the distance popup is 同城, sent as distanceIds 32; changing the filter sends
        // page 1 again.
        places.getChildAt(1).performClick();
        waitFor(() -> members().contains("\"distanceIds\":\"32\""));
        assertTrue(members().contains("\"pageNo\":1"));
        assertEquals("同城", ((TextView) people.findViewById(R.id.tv_text_cont_place)).getText().toString());
    }

    @Test
    public void theFilterScreenSendsItsChoiceBackToThePeopleList() throws Exception {
        final ConnectionActivity people = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        people.findViewById(R.id.rl_shaixuan_to_btn).performClick();
        Intent start = shadowOf(people).getNextStartedActivity();
        assertEquals(ConnectionSizerActivity.class.getName(), start.getComponent().getClassName());

        // The filter screen is built from the intent the people list started, so it receives
        // whatever extras that intent carries.
        final ConnectionSizerActivity sizer = Robolectric.buildActivity(ConnectionSizerActivity.class, start).setup().get();
        final TextView count = (TextView) sizer.findViewById(R.id.tv_cont);
        waitFor(() -> count.getText().length() > 0);
        // The count on the complete button comes from a reply, so the test waits for any text
        // before checking 完成（12人）.
        assertEquals("完成（12人）", count.getText().toString());
        sizer.findViewById(R.id.rl_industry).performClick();
        final RecyclerView left = (RecyclerView) sizer.findViewById(R.id.recyclerview);
        waitFor(() -> left.getChildCount() == 5);
        // A category on the left fills the right panel with one RecyclerView of tags; the wait
        // needs exactly one list there holding two rows.
        left.getChildAt(1).performClick();
        final android.view.ViewGroup right = (android.view.ViewGroup) sizer.findViewById(R.id.ll_classification_right);
        waitFor(() -> right.getChildCount() == 1 && ((RecyclerView) right.getChildAt(0)).getChildCount() == 2);
        ((RecyclerView) right.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming writes the chosen tag 工程塑料 into the industry row and closes the side panel.
        sizer.findViewById(R.id.bt_affirm).performClick();
        assertEquals("工程塑料", ((TextView) sizer.findViewById(R.id.tv_industry_text)).getText().toString());
        assertEquals(View.GONE, sizer.findViewById(R.id.ll_sideslip).getVisibility());

        // a row opened and confirmed with nothing chosen filters nothing
        shadowOf(Looper.getMainLooper()).idle();
        sizer.findViewById(R.id.rl_location).performClick();
        final RecyclerView single = (RecyclerView) sizer.findViewById(R.id.recyclerview_single);
        waitFor(() -> single.getChildCount() == 2);
        sizer.findViewById(R.id.bt_affirm).performClick();
        assertEquals("", ((TextView) sizer.findViewById(R.id.tv_location_text)).getText().toString());

        sizer.findViewById(R.id.ll_complete_btn).performClick();
        // Completing sets a result and finishes; the filter extra is a JSON string naming every
        // field, empty ones as empty strings.
        Intent back = shadowOf(sizer).getResultIntent();
        assertTrue(sizer.isFinishing());
        // The tag 工程塑料 is sent as id 112, and the unchosen position field is still present but
        // empty.
        assertTrue(back.getStringExtra("filter").contains("\"firstCategoryIds\":\"112\",\"positionIds\":\"\""));
        assertTrue(back.getStringExtra("filter").contains("\"distanceIds\":\"\""));

        // receiveResult hands the sizer's result to the people list as a returning activity would,
        // which makes the list send a new filterMembers request.
        shadowOf(people).receiveResult(start, android.app.Activity.RESULT_OK, back);
        waitFor(() -> members().contains("112"));
        assertTrue(members().contains("\"firstCategoryIds\":\"112\""));
    }

    @Test
    public void theFilterScreenWithNothingChosenKeepsTheQuickFilter() throws Exception {
        final ConnectionActivity people = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        RecyclerView industries = quick(people, R.id.rl_conne_one);
        waitFor(() -> industries.getChildCount() == 5);
        industries.getChildAt(1).performClick();
        waitFor(() -> members().contains("\"firstCategoryIds\":\"11\""));
        shadowOf(Looper.getMainLooper()).idle();
        people.findViewById(R.id.rl_shaixuan_to_btn).performClick();
        Intent start = shadowOf(people).getNextStartedActivity();
        ConnectionSizerActivity sizer = Robolectric.buildActivity(ConnectionSizerActivity.class, start).setup().get();
        sizer.findViewById(R.id.ll_complete_btn).performClick();
        shadowOf(people).receiveResult(start, android.app.Activity.RESULT_OK, shadowOf(sizer).getResultIntent());
        // The wait keys on verifyState, a field the test expects in the request that follows the
        // returned result.
        waitFor(() -> members().contains("verifyState"));
        // An empty filter-screen result keeps the quick filter's industry 11 and sends every other
        // field empty or zero.
        assertTrue(members().contains("\"firstCategoryIds\":\"11\",\"positionIds\":\"\",\"distanceIds\":\"\",\"modeIds\":\"\",\"sizeIds\":\"\",\"verifyState\":0,\"dzfw\":0"));
    }

    /**
     * Clicks a button, checks the class of the activity it started and builds that activity from
     * the intent; for the people list it returns null, so that screen is only checked, not built.
     */
    private static android.app.Activity next(android.app.Activity page, int button, Class<?> expected) {
        page.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The raw Class cast lets buildActivity accept a Class<?> whose type is only known at run
        // time.
        return expected == ConnectionActivity.class ? null : (android.app.Activity) Robolectric.buildActivity((Class) expected, intent).setup().get();
    }

    @Test
    public void goingThroughTheOnboardingOnceOpensThePeopleListFromThenOn() {
        android.app.Activity start = Robolectric.buildActivity(ConnectionLeadStartActivity.class).setup().get();
        android.app.Activity two = next(start, R.id.ll_newstart_btn, ConnectionLeadTwoActivity.class);
        android.app.Activity three = next(two, R.id.ll_next_btn, ConnectionLeadThreeActivity.class);
        android.app.Activity four = next(three, R.id.ll_next_btn, ConnectionLeadFourActivity.class);
        // The flag is still false on the last onboarding step; it turns true only after that
        // step's next button.
        assertEquals(false, PreferenceUtils.getPref(four, "antsoo_connection_fast", "fastOrno", false));
        next(four, R.id.ll_next_btn, ConnectionActivity.class);
        // Leaving the last step closes all four onboarding screens, not only the current one.
        assertTrue(four.isFinishing() && start.isFinishing() && two.isFinishing() && three.isFinishing());
        assertEquals(true, PreferenceUtils.getPref(four, "antsoo_connection_fast", "fastOrno", false));
    }
}

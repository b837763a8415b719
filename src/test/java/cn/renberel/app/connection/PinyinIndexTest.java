/*
 * Checks the letter index beside two pinyin lists under the pinyin StandIn rule: the filter
 * screen's all-industries ListView and the onboarding side menu's RecyclerView. touch turns a
 * letter into a y position on the SideBar and sends a down and an up event there, and the tests
 * then read which row is first visible. The industry list also picks tags, and the second test
 * shows that its picks and the category panel's tags share one three-tag cap.
 */
package cn.renberel.app.connection;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadTwoActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionSizerActivity;
import cn.renberel.app.view.spell.SideBar;

import static cn.renberel.app.expert.ExpertTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pinyin lists beside their letter index: the filter screen's 全部行业 and the onboarding's side menu. */
@RunWith(RobolectricTestRunner.class)
public class PinyinIndexTest {
    @Rule
    public StandIn server = new StandIn("pinyin");

    @After
    public void clicksAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the index at a letter, as a finger does. */
    private static void touch(SideBar bar, String letter) {
        // The letter's index in SideBar.LETTERS chooses the band; a letter missing from it gives
        // -1, which puts the touch above the bar.
        int which = java.util.Arrays.asList(SideBar.LETTERS).indexOf(letter);
        // The y is the centre of that letter's band: if the bar were 520 px tall with 26 letters,
        // index 7 would give 520 × 7.5 / 26 = 150.
        float y = bar.getHeight() * (which + 0.5f) / SideBar.LETTERS.length;
        // x is fixed at 5, and the down is followed by a matching up so the bar sees a whole tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the filter's 全部行业 list from the people tab and waits until it is laid out. */
    private static ConnectionSizerActivity openAllIndustries() throws Exception {
        ConnectionActivity people = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        people.findViewById(R.id.rl_shaixuan_to_btn).performClick();
        Intent start = shadowOf(people).getNextStartedActivity();
        ConnectionSizerActivity sizer = Robolectric.buildActivity(ConnectionSizerActivity.class, start).setup().get();
        sizer.findViewById(R.id.rl_industry).performClick();
        final ListView list = (ListView) sizer.findViewById(R.id.country_lvcountry);
        final SideBar bar = (SideBar) sizer.findViewById(R.id.sidrbar);
        // Both the 23 rows and a measured bar are needed: touch divides the bar's height, which is
        // 0 before layout.
        waitFor(() -> list.getCount() == 23 && bar.getHeight() > 0);
        return sizer;
    }

    @Test
    public void allIndustriesListEveryCategoryByLetterAndTheRowsPickUpToThreeTags() throws Exception {
        ConnectionSizerActivity sizer = openAllIndustries();
        final ListView list = (ListView) sizer.findViewById(R.id.country_lvcountry);
        final SideBar bar = (SideBar) sizer.findViewById(R.id.sidrbar);
        assertEquals(View.GONE, sizer.findViewById(R.id.scrollview).getVisibility());

        touch(bar, "H");
        // H brings row 8 to the top, and its text 环氧树脂 is in the first visible child.
        assertEquals(8, list.getFirstVisiblePosition());
        assertEquals("环氧树脂", ((TextView) list.getChildAt(0)).getText().toString());
        touch(bar, "W"); // no category under W: the list stays
        assertEquals(8, list.getFirstVisiblePosition());

        for (int i = 0; i < 4; i++) {
            // Clicks rows 8 to 11 through the list itself, so its checked state tracks them,
            // passing 8 + i as both position and id.
            list.performItemClick(list.getChildAt(i), 8 + i, 8 + i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("行业标签最多3个，您可删除已选标签重新选择", ShadowToast.getTextOfLatestToast());
        // The fourth click was refused, so three rows stay checked.
        assertEquals(3, list.getCheckedItemCount());
        // Unchecking row 9 leaves rows 8 and 10, 环氧树脂 and 聚甲醛, which the count request sends as
        // 208 and 210.
        list.performItemClick(list.getChildAt(1), 9, 9); // dropped again
        shadowOf(Looper.getMainLooper()).idle();
        sizer.findViewById(R.id.bt_affirm).performClick();
        assertEquals("环氧树脂,聚甲醛", ((TextView) sizer.findViewById(R.id.tv_industry_text)).getText().toString());
        // Confirming sends a filterCountMembers request, and its body must carry 208,210.
        waitFor(() -> server.last("/member/filterCountMembers").getBody().clone().readUtf8().contains("208,210"));

        sizer.findViewById(R.id.ll_complete_btn).performClick();
        assertTrue(shadowOf(sizer).getResultIntent().getStringExtra("filter").contains("\"firstCategoryIds\":\"208,210\""));
    }

    @Test
    public void aCategorysTagBesideThreeAllIndustriesPicksIsRefused() throws Exception {
        ConnectionSizerActivity sizer = openAllIndustries();
        final ListView list = (ListView) sizer.findViewById(R.id.country_lvcountry);
        // Three picks from the top of the all-industries list fill the cap before the category
        // panel is touched.
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        final RecyclerView left = (RecyclerView) sizer.findViewById(R.id.recyclerview);
        waitFor(() -> left.getChildCount() == 2);
        // A tag from the category panel afterwards counts against the same cap, so it is refused
        // with the same toast.
        left.getChildAt(1).performClick();
        final android.view.ViewGroup right = (android.view.ViewGroup) sizer.findViewById(R.id.ll_classification_right);
        waitFor(() -> right.getChildCount() == 1 && ((RecyclerView) right.getChildAt(0)).getChildCount() == 2);
        ((RecyclerView) right.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("行业标签最多3个，您可删除已选标签重新选择", ShadowToast.getTextOfLatestToast());
        sizer.findViewById(R.id.bt_affirm).performClick();
        // Confirming still shows only the three list picks.
        assertEquals(3, ((TextView) sizer.findViewById(R.id.tv_industry_text)).getText().toString().split(",").length);
    }

    @Test
    public void theOnboardingMenusLetterIndexJumpsTheCategories() throws Exception {
        ConnectionLeadTwoActivity two = Robolectric.buildActivity(ConnectionLeadTwoActivity.class).setup().get();
        two.findViewById(R.id.rl_yl_big).performClick();
        final RecyclerView menu = (RecyclerView) two.findViewById(R.id.menu_listView_r);
        final SideBar bar = (SideBar) two.findViewById(R.id.tv_right_mune);
        // The menu is checked by adapter item count, not child count, because a RecyclerView lays
        // out only the rows that fit.
        waitFor(() -> menu.getAdapter().getItemCount() == 23 && bar.getHeight() > 0);
        touch(bar, "P");
        LinearLayoutManager layout = (LinearLayoutManager) menu.getLayoutManager();
        // P brings item 13 to the top; clicking that item puts PA in the raw-material slot.
        assertEquals(13, layout.findFirstVisibleItemPosition());
        menu.findViewHolderForAdapterPosition(13).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PA", ((TextView) two.findViewById(R.id.tv_yl_big)).getText().toString());
    }
}

/*
 * Covers the events screens: the list opened from the discover tab, an event's page, tag links,
 * the filter screen, keyword search and the category bar. Two further checks drive the adapter
 * directly. listOf and cellCount wrap the bounded polling that waits for asynchronous responses,
 * and cell reaches a grid inside a section row of the filter screen. Position 0 of an event list
 * is the header, so events start at 1. Where the request matters, the tests read it back through
 * the StandIn rule's last and sent.
 */
package cn.renberel.app.found;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityScreenActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;
import cn.renberel.app.databkbk.activity.foundactivity.FoundSearchListActivity;
import cn.renberel.app.databkbk.adapter.FindActionNewAdapter;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityBannerListBean;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityListBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events: the list from the discover tab, an event's page, and the events of a tag. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    @Rule
    public StandIn server = new StandIn("found");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the way the app did and waits until its list has at least {@code rows}. */
    private static <T extends Activity> RecyclerView listOf(Class<T> screen, Intent intent, int rows) throws InterruptedException {
        // Builds the screen with the caller's intent so extras such as TAGS and MyID reach it as
        // on a real start.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.RecyclerView)).getRefreshableView();
        // Waits at most 250 times 20 ms; on timeout it returns anyway, and the caller's count
        // assertion reports the shortfall.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(20);
            idle();
        }
        list.measure(0, 0);
        // The 4000-pixel height lays out every row the tests reach by position.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void discoverOpensEventsAndAnEventOpensItsPage() throws Exception {
        FoundActivityTwo tab = Robolectric.buildActivity(FoundActivityTwo.class).setup().get();
        tab.findViewById(R.id.rl_title_one_btn).performClick();
        Intent events = next();
        assertEquals(FoundActivity.class.getName(), events.getComponent().getClassName());

        RecyclerView list = listOf(FoundActivity.class, events, 3);
        // Three items, with the first event at position 1 after the header.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(1);
        assertEquals("塑料行业峰会", ((TextView) first.findViewById(R.id.tv_activity_item_name)).getText().toString());
        assertEquals("05.20-05.21", ((TextView) first.findViewById(R.id.tv_activity_item_time)).getText().toString());
        assertEquals("免费", ((TextView) first.findViewById(R.id.tv_activity_item_price)).getText().toString());

        first.performClick();
        Intent detail = next();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // entityId defaults to 0, so a missing extra cannot pass as 31.
        assertEquals(31, detail.getIntExtra("entityId", 0));
        ActivityDetailActivity page = Robolectric.buildActivity(ActivityDetailActivity.class, detail).setup().get();
        assertEquals("塑料行业峰会", ((TextView) page.findViewById(R.id.tv_tltle)).getText().toString());
        // The page builds its web address from the event id, as the loaded URL ends in the id 31.
        assertEquals("http://127.0.0.1:9/activity/31", shadowOf((WebView) page.findViewById(R.id.webv_topice_centint)).getLastLoadedUrl());
    }

    @Test
    public void aListOfOneEmptyEventShowsTheHeaderOnly() throws Exception {
        FoundActivity events = Robolectric.buildActivity(FoundActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) events.findViewById(R.id.RecyclerView)).getRefreshableView();
        // A single null event and no banners; the list then lays out only the header, with no view
        // and no crash for the null entry.
        list.setAdapter(new FindActionNewAdapter(events, null, new java.util.ArrayList<QueryActivityBannerListBean.BodyBean>(),
                java.util.Collections.singletonList((QueryActivityListBean.BodyBean) null)));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void aTagOpensTheEventsOfThatTag() throws Exception {
        RecyclerView list = listOf(FoundActivity.class, new Intent(RuntimeEnvironment.getApplication(), FoundActivity.class), 3);
        // The first event's tag group holds exactly one tag view.
        ViewGroup tags = (ViewGroup) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.aslvg_tag);
        assertEquals(1, tags.getChildCount());
        tags.getChildAt(0).performClick();
        Intent byTag = next();
        assertEquals(FoundActivityTagsActivity.class.getName(), byTag.getComponent().getClassName());
        // The tag's text travels as TAGS; its id, 5 in the request checked below, travels
        // separately.
        assertEquals("峰会", byTag.getStringExtra("TAGS"));

        RecyclerView tagged = listOf(FoundActivityTagsActivity.class, byTag, 2);
        assertEquals(2, tagged.getAdapter().getItemCount());
        // The tag screen asks for the events with labelId 5, the id of the tapped tag.
        assertTrue(server.sent("/activity/queryActivityList", "\"labelId\":5"));
    }

    @Test
    public void aRowReusedForAnEventWithoutTagsShowsNoTags() throws Exception {
        // The intent repeats what a tag tap sends, TAGS plus MyID, without going through the list.
        Intent byTag = new Intent(RuntimeEnvironment.getApplication(), FoundActivityTagsActivity.class).putExtra("TAGS", "峰会").putExtra("MyID", 5);
        RecyclerView tagged = listOf(FoundActivityTagsActivity.class, byTag, 2);
        RecyclerView.Adapter adapter = tagged.getAdapter();
        // One holder is created and bound twice, to positions 0 and 1, the way a recycled row is
        // rebound while scrolling.
        RecyclerView.ViewHolder row = adapter.createViewHolder(tagged, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // After the second bind the tag group must be empty, so binding has to remove any tag
        // views an earlier bind added.
        assertEquals(0, ((ViewGroup) row.itemView.findViewById(R.id.aslvg_tag)).getChildCount());
    }

    /**
     * Lays out the grid inside the section row at 1080 by 400 and returns its cell at index, or
     * null when that cell is not laid out.
     */
    private static View cell(RecyclerView screen, int section, int index) {
        RecyclerView grid = (RecyclerView) screen.getLayoutManager().findViewByPosition(section).findViewById(R.id.recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        return grid.getLayoutManager().findViewByPosition(index);
    }

    @Test
    public void theFilterNarrowsTheListAndTakesOneScaleOnly() throws Exception {
        FoundActivity events = Robolectric.buildActivity(FoundActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) events.findViewById(R.id.RecyclerView)).getRefreshableView();
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        // The filter button answers once the banners are in: tap until it opens the filter.
        Intent screenIntent = null;
        for (int i = 0; i < 250 && screenIntent == null; i++) {
            Thread.sleep(20);
            idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // Each pass lays the list out again first, so the header at position 0 is current
            // before its button is tapped.
            list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_goto_screen).performClick();
            // This stays null until a tap has started the filter screen, which ends the loop.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(events).getNextStartedActivityForResult();
            if (started != null) screenIntent = started.intent;
        }

        ActivityScreenActivity screen = Robolectric.buildActivity(ActivityScreenActivity.class, screenIntent).setup().get();
        RecyclerView sections = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // Waits until the first section's grid has cells; cellCount returns 0 while that row, grid
        // or adapter is still missing.
        for (int i = 0; i < 250 && cellCount(sections) == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        // Index 2 of section 0 picks a category, then indices 0 and 1 of section 1 tap two scales
        // in turn.
        cell(sections, 0, 2).performClick();
        cell(sections, 1, 0).performClick();
        cell(sections, 1, 1).performClick();
        screen.findViewById(R.id.tv_ok_btn).performClick();
        Intent chosen = shadowOf(screen).getResultIntent();
        assertEquals("2", chosen.getStringExtra("categoryIds"));
        // Only s2 remains after two scale taps, so the second tap replaces the first instead of
        // adding to it.
        assertEquals("s2", chosen.getStringExtra("scaleIds"));

        // The result is delivered by hand as RESULT_OK, as the events screen would receive it from
        // the filter.
        shadowOf(events).receiveResult(screenIntent, Activity.RESULT_OK, chosen);
        // Polls until the latest list request mentions s2, since the earlier requests without the
        // filter are recorded too.
        for (int i = 0; i < 250 && !server.last("/activity/queryActivityList").getBody().clone().readUtf8().contains("s2"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(server.sent("/activity/queryActivityList", "\"scaleIds\":\"s2\""));
    }

    /**
     * Lays out the filter list, then counts the cells of the first section's grid, returning 0 at
     * any missing step so callers can keep polling.
     */
    private static int cellCount(RecyclerView sections) {
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 4000);
        View first = sections.getLayoutManager().findViewByPosition(0);
        RecyclerView grid = first == null ? null : (RecyclerView) first.findViewById(R.id.recyclerview);
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    @Test
    public void searchSendsTheTypedWordsAndShowsTheFoundEvents() throws Exception {
        FoundActivity events = Robolectric.buildActivity(FoundActivity.class).setup().get();
        events.findViewById(R.id.ll_search_title).performClick();
        Intent searchIntent = next();
        assertEquals(FoundSearchListActivity.class.getName(), searchIntent.getComponent().getClassName());
        FoundSearchListActivity search = Robolectric.buildActivity(FoundSearchListActivity.class, searchIntent).setup().get();
        EditText words = (EditText) search.findViewById(R.id.et_fast_search_itent);
        words.setText(" 峰会 ");
        // The editor action starts the search; the expected keyword shows the spaces around the
        // word are trimmed before sending.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = ((PullToRefreshRecyclerView) search.findViewById(R.id.RecyclerView)).getRefreshableView();
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(server.sent("/activity/queryActivityList", "\"keyword\":\"峰会\""));
    }

    @Test
    public void aCategoryOfTheBarShowsItsEvents() throws Exception {
        FoundActivity events = Robolectric.buildActivity(FoundActivity.class).setup().get();
        RecyclerView bar = (RecyclerView) events.findViewById(R.id.title_recyclist);
        // The bar needs at least three categories, because position 2 of the grid is tapped below.
        for (int i = 0; i < 250 && bar.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        // The more button shows the category panel, and the tap on a category hides it again.
        events.findViewById(R.id.iv_more_btn).performClick();
        assertEquals(View.VISIBLE, events.findViewById(R.id.rl_tag_whole).getVisibility());
        RecyclerView grid = (RecyclerView) events.findViewById(R.id.recyclerview_classify_switch);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        View forum = grid.getLayoutManager().findViewByPosition(2);
        forum.performClick();
        assertEquals(View.GONE, events.findViewById(R.id.rl_tag_whole).getVisibility());
        // Idling and laying out again lets the grid rebind, so the selection icons reflect the
        // tap.
        idle();
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 400);
        // Only the tapped category shows its icon, and position 1 is checked as one that is not
        // selected.
        assertEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(2).findViewById(R.id.iv_main_product_icon).getVisibility());
        assertEquals(View.GONE, grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_main_product_icon).getVisibility());
        // Polls until the newest list request carries categoryIds.
        for (int i = 0; i < 250 && !server.last("/activity/queryActivityList").getBody().clone().readUtf8().contains("categoryIds"); i++) {
            Thread.sleep(20);
            idle();
        }
        // The whole body is compared, so the request sends the chosen category and nothing else.
        assertEquals("{\"categoryIds\":\"2\"}", server.last("/activity/queryActivityList").getBody().readUtf8());
    }
}

/*
 * Walks the home tab's search from start to end: hot enterprises, typing a word, history,
 * enterprise results, then narrowing by category and by filter. It then toggles the map view and
 * opens navigation from a result row. It also checks that an empty word is refused and that
 * history can be cleared. The static waitFor and body helpers here are shared by the other search
 * tests in this package. They poll the main looper and read requests recorded by the StandIn rule.
 */
package cn.renberel.app.search;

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
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_StartSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.modules.GaoDeMapActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search from the home tab: words, history, enterprise results by category and filter, the map. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public StandIn server = new StandIn("search");

    @After
    public void clicksAgain() {
        // ButterKnife's debounce is re-enabled on the next pass of the main looper
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears the search history before and after each test so one test's words never show up in
     * another.
     */
    @Before
    @After
    public void noHistory() {
        RuntimeEnvironment.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Stops as soon as done returns true, or after 250 polls of 20 ms, about 5 s. On a timeout it
     * returns without failing, so callers assert afterwards. Each pass idles the main looper, so
     * posted callbacks such as handling a reply can run.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads a clone of the last request's body, so the same request can be read repeatedly, as in
     * a waitFor condition and the assertion after it. Call it only once a request to path exists:
     * last returns null otherwise, and this throws.
     */
    static String body(StandIn server, String path) {
        return server.last(path).getBody().clone().readUtf8();
    }

    /**
     * Tab index 1 of the main screen is cast to the home screen. The idle at the end lets the
     * search screen's start-up work run before the test reads its views.
     */
    private D_StartSearchActivity openSearchFromHome() {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        HomeActivity home = Tabs.open(main, 1);
        home.findViewById(R.id.rl_search_root).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(D_StartSearchActivity.class.getName(), open.getComponent().getClassName());
        D_StartSearchActivity search = Robolectric.buildActivity(D_StartSearchActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Test
    public void wordFromHomeFindsEnterprisesByCategoryFilterAndMap() throws Exception {
        D_StartSearchActivity search = openSearchFromHome();
        final ViewGroup hot = (ViewGroup) search.findViewById(R.id.group_switch_item);
        // Waits for two children in the hot-enterprise group. The enterprise name is at index 1.
        waitFor(() -> hot.getChildCount() == 2);
        assertEquals("金发改性", ((TextView) hot.getChildAt(1)).getText().toString());

        ((EditText) search.findViewById(R.id.et_fast_search_itent)).setText("聚丙烯");
        search.findViewById(R.id.tv_fast_seatch_btn).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        // The typed word travels to the result screen as the keyword extra.
        assertEquals("聚丙烯", open.getStringExtra("keyword"));
        ViewGroup history = (ViewGroup) search.findViewById(R.id.group_history_item);
        assertEquals("聚丙烯", ((TextView) history.getChildAt(0)).getText().toString());
        // Once a word is in history, the no-history hint hides.
        assertEquals(View.GONE, search.findViewById(R.id.tv_NoHistory_d).getVisibility());

        D_SearActivity sear = Robolectric.buildActivity(D_SearActivity.class, open).setup().get();
        final RecyclerView list = (RecyclerView) sear.findViewById(R.id.recyclerview);
        final RecyclerView titles = (RecyclerView) sear.findViewById(R.id.recyclerview_title);
        // The list needs both enterprise rows and all three category titles before indexing into
        // them.
        waitFor(() -> list.getChildCount() == 2 && titles.getChildCount() == 3);
        assertEquals("华塑新材", ((TextView) list.getChildAt(0).findViewById(R.id.tv_firm_name)).getText().toString());
        assertTrue(body(server, "/enterprise/searchEnterprise").contains("\"keyword\":\"聚丙烯\""));

        // a category, then a filter, each asks again with what is chosen
        final int before = server.last("/enterprise/searchEnterprise").getSequenceNumber();
        // The sequence number read just before this tap lets the wait below see a request newer
        // than the first search, rather than passing on the old one.
        titles.getChildAt(1).performClick();
        waitFor(() -> server.last("/enterprise/searchEnterprise").getSequenceNumber() > before);
        assertTrue(body(server, "/enterprise/searchEnterprise").contains("\"baseFirstCategoryId\":2"));
        // The filter row is tapped only after the filter options have arrived, so the list has
        // items to populate.
        server.await("/enterprise/filterInfo");
        sear.findViewById(R.id.ll_one_root).performClick();
        ListView options = (ListView) sear.findViewById(R.id.lv_left);
        shadowOf(options).populateItems();
        // Option 1 must send typeId 12, title the row 贸易商, and close the options panel.
        options.performItemClick(options.getChildAt(1), 1, 1);
        waitFor(() -> body(server, "/enterprise/searchEnterprise").contains("\"typeId\":12"));
        assertTrue(body(server, "/enterprise/searchEnterprise").contains("\"typeId\":12"));
        assertEquals("贸易商", ((TextView) sear.findViewById(R.id.tv_one_title)).getText().toString());
        assertEquals(View.GONE, sear.findViewById(R.id.ll_content_list_view).getVisibility());

        // the map shows the same enterprises; a marker's card navigates there
        sear.findViewById(R.id.ib_zz_sign).performClick();
        // The toggle swaps between the map frame and the list frame. The second tap restores the
        // list.
        assertEquals(View.VISIBLE, sear.findViewById(R.id.fl_gaodemap_modou).getVisibility());
        assertEquals(View.GONE, sear.findViewById(R.id.fl_recycler_modou).getVisibility());
        waitFor(() -> server.last("/map/mapDistributedEnterprises") != null);
        // The map request carries the same filter as the list, typeId 12.
        assertTrue(body(server, "/map/mapDistributedEnterprises").contains("\"typeId\":12"));
        sear.findViewById(R.id.ib_zz_sign).performClick();
        assertEquals(View.VISIBLE, sear.findViewById(R.id.fl_recycler_modou).getVisibility());

        list.getChildAt(0).findViewById(R.id.ll_navigation).performClick();
        Intent nav = shadowOf(sear).getNextStartedActivity();
        assertEquals(GaoDeMapActivity.class.getName(), nav.getComponent().getClassName());
        // The navigation intent carries the first enterprise's latitude, 29.91, compared within
        // 0.001.
        assertEquals(29.91, nav.getDoubleExtra("GdLat", 0), 0.001);
    }

    @Test
    public void anEmptyWordSearchesNothingAndHistoryClears() throws Exception {
        D_StartSearchActivity search = openSearchFromHome();
        search.findViewById(R.id.tv_fast_seatch_btn).performClick();
        // Idling lets anything the click posted run before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty word starts nothing, so no intent is recorded.
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_fast_search_itent)).setText("PP");
        search.findViewById(R.id.tv_fast_seatch_btn).performClick();
        // A search with PP puts one history row in place for the delete button to clear.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_Delete_dtn).performClick();
        // After deletion the history group is empty and the no-history hint shows again.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.group_history_item)).getChildCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_NoHistory_d).getVisibility());
    }
}

/*
 * Follows two paths. From the all-results title it opens the search records, searches a new word,
 * and checks that the word enters history and finds enterprises. From the radar's map entry it
 * checks that choosing another category re-queries the map and highlights the chosen title.
 * History is wiped before and after each test so the records screen starts empty.
 */
package cn.renberel.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_AllSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_AllTooThreeSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchRecordActivity;
import cn.renberel.app.databkbk.bean.foundbean.FoundMapActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search records behind the all-results title, and the discover tab's enterprise map. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndMapTest {
    @Rule
    public StandIn server = new StandIn("search");

    /**
     * Runs around every test. The idle runs queued main-thread work first, so it cannot write
     * history after the wipe.
     */
    @Before
    @After
    public void noHistory() {
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void allResultsTitleOpensRecordsWhoseWordFindsEnterprises() throws Exception {
        Intent all = new Intent(RuntimeEnvironment.getApplication(), D_AllTooThreeSearchActivity.class).putExtra("keyword", "PP");
        D_AllTooThreeSearchActivity three = Robolectric.buildActivity(D_AllTooThreeSearchActivity.class, all).setup().get();
        three.findViewById(R.id.ll_zj_fond_btn).performClick();
        Intent open = shadowOf(three).getNextStartedActivity();
        assertEquals(D_SearchRecordActivity.class.getName(), open.getComponent().getClassName());

        D_SearchRecordActivity record = Robolectric.buildActivity(D_SearchRecordActivity.class, open).setup().get();
        // With history wiped, the records screen shows its no-history hint.
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_NoHistory_d).getVisibility());
        ((EditText) record.findViewById(R.id.et_fast_search_itent)).setText("聚丙烯");
        record.findViewById(R.id.tv_fast_seatch_btn).performClick();
        Intent result = shadowOf(record).getNextStartedActivity();
        assertEquals(D_AllSearchActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("聚丙烯", result.getStringExtra("keyword"));
        ViewGroup history = (ViewGroup) record.findViewById(R.id.group_history_item);
        // The new word becomes the first history row as soon as the search is started.
        assertEquals("聚丙烯", ((TextView) history.getChildAt(0)).getText().toString());

        D_AllSearchActivity found = Robolectric.buildActivity(D_AllSearchActivity.class, result).setup().get();
        final RecyclerView list = (RecyclerView) found.findViewById(R.id.recyclerview);
        // The results area turning visible signals that the reply was handled. At that point the
        // adapter must hold the two enterprises and the empty block must stay hidden.
        SearchTest.waitFor(() -> found.findViewById(R.id.rl_search).getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, found.findViewById(R.id.ll_all_search).getVisibility());
        assertTrue(SearchTest.body(server, "/enterprise/searchEnterprise").contains("\"keyword\":\"聚丙烯\""));
    }

    @Test
    public void radarMapShowsEnterprisesByCategory() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        main.findViewById(R.id.tv_radar_map).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FoundMapActivity.class.getName(), open.getComponent().getClassName());

        FoundMapActivity map = Robolectric.buildActivity(FoundMapActivity.class, open).setup().get();
        final RecyclerView titles = (RecyclerView) map.findViewById(R.id.recyclerview_title);
        // Waits for three category titles and the first map request together. The request's body
        // is read next, so it must exist.
        SearchTest.waitFor(() -> titles.getChildCount() == 3 && server.last("/map/mapDistributedEnterprises") != null);
        // The first request uses the first category, id 1.
        assertTrue(SearchTest.body(server, "/map/mapDistributedEnterprises").contains("\"baseFirstCategoryId\":1"));

        // Tapping title index 1 must send category id 2 and recolour that title. Both are waited
        // on, because either can land first.
        titles.getChildAt(1).performClick();
        SearchTest.waitFor(() -> SearchTest.body(server, "/map/mapDistributedEnterprises").contains("\"baseFirstCategoryId\":2")
                && ((TextView) titles.getChildAt(1).findViewById(R.id.tv_shouye_text)).getCurrentTextColor() == getColor(R.color.theme_color));
        assertTrue(SearchTest.body(server, "/map/mapDistributedEnterprises").contains("\"baseFirstCategoryId\":2"));
        assertEquals(getColor(R.color.theme_color), ((TextView) titles.getChildAt(1).findViewById(R.id.tv_shouye_text)).getCurrentTextColor());
    }

    /**
     * Resolves a colour resource to the int that getCurrentTextColor returns, so the two compare
     * directly.
     */
    private static int getColor(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }
}

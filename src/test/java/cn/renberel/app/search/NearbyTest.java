/*
 * Drives the main screen's radar panel into the nearby-enterprises list. It checks that the list
 * request carries the start distance passed from the panel and that the filter row re-queries with
 * the chosen sort and shows its name. It also checks that an enterprise row opens its detail page.
 */
package cn.renberel.app.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ZhouBianActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radar panel of the main screen opens the enterprises nearby, in the range on its slider. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    @Rule
    public StandIn server = new StandIn("search");

    @Test
    public void radarListsNearbyEnterprisesAndFilters() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        main.findViewById(R.id.radar_view).performClick();
        // Robolectric records the intent of the activity the click tried to start. That intent is
        // then used to build the next screen, so the test can follow the same extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(D_ZhouBianActivity.class.getName(), open.getComponent().getClassName());

        D_ZhouBianActivity nearby = Robolectric.buildActivity(D_ZhouBianActivity.class, open).setup().get();
        final RecyclerView list = (RecyclerView) nearby.findViewById(R.id.recyclerview);
        // header, filter row, two enterprises, the blank that fills a short list
        SearchTest.waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() >= 4);
        // waitFor returns silently when it times out, so the count is asserted again here.
        // Requiring at least 4 laid-out children makes index 3, the second enterprise, available
        // below.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("金发改性", ((TextView) list.getChildAt(3).findViewById(R.id.tv_firm_name)).getText().toString());
        String asked = SearchTest.body(server, "/enterprise/peripheryEnterpriseListInfo");
        // The request's startDistance must equal the startKm extra the radar put in the intent. A
        // missing extra would show up here as -1.
        assertTrue(asked, asked.contains("\"startDistance\":" + open.getIntExtra("startKm", -1)));

        // the list's filter row opens the options (once they have come in); a choice asks again and names the row
        server.await("/enterprise/filterInfo");
        // Index 1 is the filter row. It is tapped only after the filter options request has been
        // answered, so the drop-down has entries to show.
        list.getChildAt(1).findViewById(R.id.ll_three_root).performClick();
        ListView options = (ListView) nearby.findViewById(R.id.lv_left);
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.ll_content_list_view).getVisibility());
        // Makes the ListView build its item views, so getChildAt(0) is not null before the click.
        shadowOf(options).populateItems();
        // The first option, position 0, sends sortId 31 and puts 距离最近 into the row's title.
        options.performItemClick(options.getChildAt(0), 0, 0);
        SearchTest.waitFor(() -> SearchTest.body(server, "/enterprise/peripheryEnterpriseListInfo").contains("\"sortId\":31"));
        assertTrue(SearchTest.body(server, "/enterprise/peripheryEnterpriseListInfo").contains("\"sortId\":31"));
        assertEquals("距离最近", ((TextView) list.getChildAt(1).findViewById(R.id.tv_three_title)).getText().toString());

        // Index 2 is the first enterprise row, so its detail intent is expected to carry
        // enterpriseId 31.
        list.getChildAt(2).findViewById(R.id.rl_root).performClick();
        Intent detail = shadowOf(nearby).getNextStartedActivity();
        assertEquals(NewDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("enterpriseId", 0));
        // Drains work still posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

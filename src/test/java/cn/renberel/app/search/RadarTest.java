/*
 * Opens each of the radar panel's three lists from one main screen: nearby enterprises, people and
 * events. For each, it checks the rows shown and the distance fields in the request sent. A person
 * row is also checked to open the contact detail with its member id.
 */
package cn.renberel.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RadarAmbitusActionActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RadarAmbitusConnectionActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.RadarAmbitusFirmActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radar panel's three lists: enterprises, people and events in the slider's range. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
    @Rule
    public StandIn server = new StandIn("search");

    /**
     * Taps a panel entry on the main screen, checks which screen the click started, and builds
     * that screen from the same intent so its extras reach it.
     */
    private static <T extends Activity> T open(A_MainActivity main, int id, Class<T> screen) {
        main.findViewById(id).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /**
     * Waits for exactly rows children and then asserts the count, because waitFor does not fail on
     * its own when time runs out.
     */
    private static RecyclerView list(Activity a, int rows) throws Exception {
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        SearchTest.waitFor(() -> list.getChildCount() == rows);
        assertEquals(rows, list.getChildCount());
        return list;
    }

    @Test
    public void panelOpensEnterprisesPeopleAndEventsInRange() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();

        RadarAmbitusFirmActivity firms = open(main, R.id.tv_radar_firm, RadarAmbitusFirmActivity.class);
        assertEquals("周边企业", ((TextView) firms.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = list(firms, 1);
        assertEquals("近邻塑业", ((TextView) list.getChildAt(0).findViewById(R.id.tv_firm_name)).getText().toString());
        String asked = SearchTest.body(server, "/search/findRadar");
        // The enterprise request must start at distance 1 and also carry an end distance.
        assertTrue(asked, asked.contains("\"startDistance\":1") && asked.contains("\"endDistance\":"));

        RadarAmbitusConnectionActivity people = open(main, R.id.tv_radar_connection, RadarAmbitusConnectionActivity.class);
        list = list(people, 2);
        assertTrue(SearchTest.body(server, "/member/filterMembers").contains("\"startDistance\""));
        // Tapping the first person row must start the contact detail page with memberId 7.
        list.getChildAt(0).findViewById(R.id.rl_conn_item).performClick();
        Intent person = shadowOf(people).getNextStartedActivity();
        assertEquals(D_ContactDetailsActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(7, person.getIntExtra("memberId", 0));

        RadarAmbitusActionActivity events = open(main, R.id.tv_radar_action, RadarAmbitusActionActivity.class);
        list = list(events, 1);
        assertTrue(SearchTest.body(server, "/factoryActivity/factoryActivityList").contains("\"endDistance\""));
        // Runs the last posted callbacks before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

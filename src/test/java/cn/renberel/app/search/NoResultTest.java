/*
 * Uses a server with no matching data to check each search screen's empty state. It covers the
 * enterprise search's hint, the hidden hot-enterprise title, and the empty block of the people and
 * topic searches. The people block, when tapped, forwards the same word to the all-results search.
 */
package cn.renberel.app.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.ansooactivity.D_AllTooThreeSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_HotspotSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_PersonSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_StartSearchActivity;

import static org.junit.Assert.assertEquals;

/** A server with nothing to offer: the "no enterprise" hint, no hot enterprises. */
@RunWith(RobolectricTestRunner.class)
public class NoResultTest {
    @Rule
    public StandIn server = new StandIn("searchnone");

    @Test
    public void noEnterpriseFoundShowsTheHint() throws Exception {
        // The keyword extra is read by the result screen on creation, so the search starts without
        // typing.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), D_SearActivity.class).putExtra("keyword", "无此企业");
        final D_SearActivity sear = Robolectric.buildActivity(D_SearActivity.class, open).setup().get();
        // Waits both for the search request and for the loading view to go, because the hint is
        // only judged after the reply has been handled. Checking only the request could run before
        // the view updates.
        SearchTest.waitFor(() -> server.last("/enterprise/searchEnterprise") != null
                && sear.findViewById(R.id.load_root).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, sear.findViewById(R.id.ll_tishi_normol).getVisibility());
    }

    @Test
    public void noHotEnterprisesHidesTheirTitle() throws Exception {
        // Uses the loading view as the signal that the hot-enterprise reply has been handled.
        final D_StartSearchActivity search = Robolectric.buildActivity(D_StartSearchActivity.class).setup().get();
        SearchTest.waitFor(() -> search.findViewById(R.id.wgt_search_loading).getVisibility() == View.GONE);
        // With no hot enterprises, the title is hidden and the group holds no children.
        assertEquals(View.GONE, search.findViewById(R.id.tv_rl_switch).getVisibility());
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.group_switch_item)).getChildCount());
    }

    @Test
    public void noPeopleOrAFailedTopicSearchShowsTheEmptyBlock() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), D_PersonSearchActivity.class).putExtra("keyword", "无此人");
        final D_PersonSearchActivity people = Robolectric.buildActivity(D_PersonSearchActivity.class, open).setup().get();
        // A visible empty block is the sign that the empty reply was handled. The result area must
        // then be gone.
        SearchTest.waitFor(() -> people.findViewById(R.id.ll_all_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, people.findViewById(R.id.rl_search).getVisibility());
        // its tap searches the word everywhere
        people.findViewById(R.id.ll_all_search).performClick();
        // The fully qualified shadowOf does the same as the static import used in the other tests.
        Intent all = org.robolectric.Shadows.shadowOf(people).getNextStartedActivity();
        assertEquals(D_AllTooThreeSearchActivity.class.getName(), all.getComponent().getClassName());
        // The word the people search failed on is passed on unchanged as the keyword.
        assertEquals("无此人", all.getStringExtra("keyword"));

        // no topic search on this server: its error envelope
        open = new Intent(RuntimeEnvironment.getApplication(), D_HotspotSearchActivity.class).putExtra("keyword", "无此热点");
        // The topic screen has to handle the failed reply the same way as an empty one: empty
        // block shown, results hidden.
        final D_HotspotSearchActivity topics = Robolectric.buildActivity(D_HotspotSearchActivity.class, open).setup().get();
        SearchTest.waitFor(() -> topics.findViewById(R.id.ll_all_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, topics.findViewById(R.id.rl_search).getVisibility());
    }
}

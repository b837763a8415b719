/*
 * Follows the person search from the connections tab and the hotspot search from the search
 * screen, each from typing a word to the result list. It then checks the all-results screen, whose
 * tabs hold enterprises, people and topics in fragments of one pager. Results are read from the
 * views and requests from the StandIn recording. Search history is wiped around every test so
 * history rows start empty.
 */
package cn.renberel.app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import cn.renberel.app.databkbk.activity.ansooactivity.D_AllTooThreeSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_HotspotSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_PersonSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchHotspotActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchPersonActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_StartSearchActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.StartConnectionActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person search (connections tab's search button) and the hotspot search (the search screen's 热点). */
@RunWith(RobolectricTestRunner.class)
public class PersonAndHotspotSearchTest {
    @Rule
    public StandIn server = new StandIn("search");

    /**
     * Runs before and after each test. Idling first lets work still queued on the main looper run
     * before the wipe, so a late write cannot outlive it.
     */
    @Before
    @After
    public void noHistory() {
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Types a word into a word-entry screen and taps its search button, returning the intent that
     * tap started, or null if none. Both word screens use the same view ids, so one helper serves
     * both.
     */
    private static Intent searchWord(android.app.Activity words, String word) {
        ((EditText) words.findViewById(R.id.et_fast_search_itent)).setText(word);
        words.findViewById(R.id.tv_fast_seatch_btn).performClick();
        return shadowOf(words).getNextStartedActivity();
    }

    @Test
    public void connectionsTabSearchFindsPeopleWithTheWordMarked() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // The tab at index 3 of the main screen is cast to the connections screen.
        StartConnectionActivity tab = Tabs.open(main, 3);
        tab.findViewById(R.id.im_serch_btn).performClick();
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(D_SearchPersonActivity.class.getName(), open.getComponent().getClassName());
        D_SearchPersonActivity words = Robolectric.buildActivity(D_SearchPersonActivity.class, open).setup().get();

        Intent result = searchWord(words, "pp");
        assertEquals(D_PersonSearchActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("pp", result.getStringExtra("keyword"));
        // The searched word is added to the history at once, as the first row, before the result
        // screen is built.
        assertEquals("pp", ((TextView) ((ViewGroup) words.findViewById(R.id.group_history_item)).getChildAt(0)).getText().toString());

        D_PersonSearchActivity people = Robolectric.buildActivity(D_PersonSearchActivity.class, result).setup().get();
        final RecyclerView list = (RecyclerView) people.findViewById(R.id.recyclerview);
        // Two rows mean the member search reply has been laid out.
        SearchTest.waitFor(() -> list.getChildCount() == 2);
        assertTrue(SearchTest.body(server, "/member/memberSearch").contains("\"keyword\":\"pp\""));
        assertEquals("pp", ((TextView) people.findViewById(R.id.tv_search_field)).getText().toString());
        // the entries with the word come first, each match marked
        TextView lines = (TextView) list.getChildAt(0).findViewById(R.id.tv_connection_mainlines);
        // The keyword is lower-case pp but the text holds PP twice, in 改性PP and PP粒子. The two
        // spans counted next show the matching ignores case and marks each occurrence.
        assertEquals("改性PP,PP粒子,PE", lines.getText().toString());
        // Counting spans of type Object counts every span of any kind on the text.
        assertEquals(2, ((Spanned) lines.getText()).getSpans(0, lines.length(), Object.class).length);
        // The empty block stays hidden when there are results.
        assertEquals(View.GONE, people.findViewById(R.id.ll_all_search).getVisibility());
    }

    @Test
    public void hotspotSearchFromTheSearchScreenListsTopics() throws Exception {
        D_StartSearchActivity search = Robolectric.buildActivity(D_StartSearchActivity.class).setup().get();
        // This is the search screen's 热点 button, which opens the topic word screen rather than the
        // enterprise one.
        search.findViewById(R.id.ll_search_redian_btn).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(D_SearchHotspotActivity.class.getName(), open.getComponent().getClassName());
        D_SearchHotspotActivity words = Robolectric.buildActivity(D_SearchHotspotActivity.class, open).setup().get();

        Intent result = searchWord(words, "PP");
        assertEquals(D_HotspotSearchActivity.class.getName(), result.getComponent().getClassName());
        D_HotspotSearchActivity topics = Robolectric.buildActivity(D_HotspotSearchActivity.class, result).setup().get();
        final RecyclerView list = (RecyclerView) topics.findViewById(R.id.recyclerview);
        // One row is the single topic the server returns for PP.
        SearchTest.waitFor(() -> list.getChildCount() == 1);
        assertEquals("PP价格周评", ((TextView) list.getChildAt(0).findViewById(R.id.tv_icon_title)).getText().toString());
        assertTrue(SearchTest.body(server, "/topic/appTopicSearch").contains("\"keyword\":\"PP\""));
    }

    @Test
    public void allResultsShowEnterprisesPeopleAndTopicsInTabs() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), D_AllTooThreeSearchActivity.class).putExtra("keyword", "pp");
        D_AllTooThreeSearchActivity all = Robolectric.buildActivity(D_AllTooThreeSearchActivity.class, open).setup().get();
        RadioGroup tabs = (RadioGroup) all.findViewById(R.id.rgChannel);
        // The second radio button names the people tab, so index 1 of the pager and fragments is
        // people.
        assertEquals("人脉", ((TextView) tabs.getChildAt(1)).getText().toString());
        final ViewGroup pages = (ViewPager) all.findViewById(R.id.vpNewsList);
        // Fragment 0 is the enterprise page. Its view is read directly, since the pager's own
        // children are not used for lookups.
        final View firms = all.getSupportFragmentManager().getFragments().get(0).getView();
        final RecyclerView firmList = (RecyclerView) firms.findViewById(R.id.recyclerview);
        SearchTest.waitFor(() -> firmList.getChildCount() == 2);
        // the word's category comes first among the tags, marked
        ViewGroup tags = (ViewGroup) firmList.getChildAt(0).findViewById(R.id.aslvg_type);
        // Tag index 1 holds the category PP. The single span over characters 0 to 2 covers exactly
        // those two letters.
        assertEquals("PP", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(1, ((Spanned) ((TextView) tags.getChildAt(1)).getText()).getSpans(0, 2, Object.class).length);

        // Checking button 1 must move the pager to page 1, as the next assertion checks.
        tabs.check(1);
        assertEquals(1, ((ViewPager) pages).getCurrentItem());
        // The second fragment's list fills independently once its own people request is answered.
        final RecyclerView people = (RecyclerView) all.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        SearchTest.waitFor(() -> people.getChildCount() == 2);
        assertEquals("王强", ((TextView) people.getChildAt(0).findViewById(R.id.tv_name_connection)).getText().toString());
    }
}

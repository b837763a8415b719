/*
 * Reads a rider article starting from the mart tab's two-column ad, checking the circle grid, the
 * article list, and the article's title, replies and ratings. A second test opens the user's own
 * replies and articles from the account tab's menu grid and checks their first rows. Waiting,
 * following started activities and reaching ad cells all go through `MartBrowseTest`'s helpers
 * against the same `martbrowse` `StandIn`.
 */
package cn.renberel.app.martbrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.modules.home.activity.A_DarenActivity;
import cn.renberel.app.modules.home.activity.A_DarenDetailActivity;
import cn.renberel.app.modules.mine.activity.A_MineActivity;

/** Riders' articles from the mart tab's ad; the user's replies and articles from the account menu. */
@RunWith(RobolectricTestRunner.class)
public class RidersTest {
    @Rule
    public StandIn server = new StandIn("martbrowse");

    @Test
    public void readsAnArticleFromTheMartTab() throws Exception {
        Activity home = MartBrowseTest.openMartHome(server);
        // the "车主心得" ad links to databank://Daren
        MartBrowseTest.cell(home, R.id.lv_two_ads, 0, 1).findViewById(R.id.iv_ad).performClick();
        A_DarenActivity articles = MartBrowseTest.follow(home);
        MartBrowseTest.waitFor(server, "/daren/default_1_0.ashx");

        assertEquals(1, ((GridView) articles.findViewById(R.id.gv_circles)).getAdapter().getCount());
        ListView list = (ListView) articles.findViewById(R.id.lv_articles);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("(2)", ((TextView) first.findViewById(R.id.tvCommentCount)).getText().toString());
        // The second, last article hides its divider.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.ll_divider).getVisibility());
        first.performClick();

        // The article is started for a result, so its intent is read from the for-result queue and
        // the detail activity is built from it by hand.
        Intent started = shadowOf(articles).getNextStartedActivityForResult().intent;
        assertEquals(A_DarenDetailActivity.class.getName(), started.getComponent().getClassName());
        A_DarenDetailActivity detail = Robolectric.buildActivity(A_DarenDetailActivity.class, started).setup().get();
        MartBrowseTest.waitFor(server, "/daren/detail_2_0.ashx");
        // The first article is id 31; the detail must show two replies and one photo in its first
        // rating.
        assertTrue(server.last("/daren/detail_2_0.ashx").getBody().readUtf8().contains("articleId=31"));
        assertEquals("换机油心得", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_replies)).getAdapter().getCount());
        ListView ratings = (ListView) detail.findViewById(R.id.lv_ratings);
        View rating = ratings.getAdapter().getView(0, null, ratings);
        assertEquals(1, ((android.view.ViewGroup) rating.findViewById(R.id.ll_photoContainer)).getChildCount());
    }

    /** The account tab's menu row at that place, opened. */
    private static Activity menuRow(A_MineActivity mine, int row) throws Exception {
        // `getView` builds a fresh cell, so `performClick` reaches only a listener the adapter set
        // on that view, not the grid's item click. The looper idle lets the start it posts happen
        // before `follow` reads it.
        GridView grid = (GridView) mine.findViewById(R.id.gv_menu);
        grid.getAdapter().getView(row, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return MartBrowseTest.follow(mine);
    }

    @Test
    public void listsTheRepliesAndArticlesOfTheUser() throws Exception {
        A_MineActivity mine = Robolectric.buildActivity(A_MineActivity.class).setup().get();
        // The menu grid is filled from the user-menu request, so rows can be tapped only after it
        // has arrived.
        MartBrowseTest.waitFor(server, "/usercenter/getusermenu_1_0.ashx");
        Activity reviews = menuRow(mine, 0);
        MartBrowseTest.waitFor(server, "/usercenter/myreviewlist_1_0.ashx");
        ListView list = (ListView) reviews.findViewById(R.id.lv_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("学习了", ((TextView) row.findViewById(R.id.tvReviewContent)).getText().toString());
        row.performClick();
        // A reply row opens the article it replies to, here article 31 from the same fixture.
        assertEquals(31, shadowOf(reviews).getNextStartedActivity().getIntExtra("articleId", 0));

        // Menu row 1 lists the user's own articles; the first shows its date as 12-01 and its
        // text.
        Activity experiences = menuRow(mine, 1);
        MartBrowseTest.waitFor(server, "/riderscircle/getmyarticallist.ashx");
        list = (ListView) experiences.findViewById(R.id.lv_list);
        row = list.getAdapter().getView(0, null, list);
        assertEquals("12-01", ((TextView) row.findViewById(R.id.tvCreateTime_First)).getText().toString());
        assertEquals("换机油心得", ((TextView) row.findViewById(R.id.tvExpContent)).getText().toString());
    }
}

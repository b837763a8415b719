/*
 * Walks the topic screens through taps and reads the requests back from the StandIn rule named
 * "topic". The path runs from the Discover tab to the topic home and its price channel, where a
 * tag filter is picked. From there a row opens article 51, where likes, collects, comments and
 * tags are tried, and from those the replies and tag pages open. Started activities are taken with
 * next() and then built by hand with Robolectric, since nothing launches them here. Lists are
 * awaited with rows() and views read with text(). Every wait polls 250 times at 20 ms, draining
 * the main looper.
 */
package cn.renberel.app.topic;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.ansooactivity.D_SearchHotspotActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;
import cn.renberel.app.databkbk.activity.myactivity.TagsDetailActivity;
import cn.renberel.app.databkbk.activity.topicactivity.CommentDetailPagesActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopicChoiceActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopicFastActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics: the topic home and its filters, an article with likes, collects, share and comments, tags, subjects. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @Rule
    public StandIn server = new StandIn("topic");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest Intent the application recorded as started, or null when none
     * is left, so each call consumes one and the order of calls matters.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Polls until the adapter exists and holds at least count items, then measures and lays the
     * list out at 1080×4000 px. Without layout, findViewByPosition has no child views to return.
     * On timeout it returns anyway, and the caller's assertion fails.
     */
    private static RecyclerView rows(View list, int count) throws InterruptedException {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < 250 && (recycler.getAdapter() == null || recycler.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(20);
            idle();
        }
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    @Test
    public void discoverOpensTheTopicHomeWhosePriceChannelFiltersByTag() throws Exception {
        FoundActivityTwo tab = Robolectric.buildActivity(FoundActivityTwo.class).setup().get();
        tab.findViewById(R.id.rl_title_two_btn).performClick();
        // The title button on the Discover tab must start the topic home; that intent is then used
        // to build the screen.
        Intent home = next();
        assertEquals(TopicFastActivity.class.getName(), home.getComponent().getClassName());
        TopicFastActivity topics = Robolectric.buildActivity(TopicFastActivity.class, home).setup().get();
        RadioGroup channels = (RadioGroup) topics.findViewById(R.id.rgChannel);
        // Four channel buttons; the one at index 1 is the price channel.
        assertEquals(4, channels.getChildCount());
        assertEquals("价格", ((TextView) channels.getChildAt(1)).getText().toString());
        topics.findViewById(R.id.iv_search).performClick();
        // Consuming the search intent here keeps it from being taken for the article intent read
        // later.
        assertEquals(D_SearchHotspotActivity.class.getName(), next().getComponent().getClassName());
        idle();

        ViewPager pager = (ViewPager) topics.findViewById(R.id.vpNewsList);
        // The essence channel's fragment view is read through the pager adapter and must list two
        // rows.
        View essence = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals(2, rows(essence.findViewById(R.id.recyclerView_topice_essence), 2).getAdapter().getItemCount());

        // RadioGroup.check takes a view id, not a position, so this selects the button whose id is
        // 1.
        channels.check(1);
        idle();
        View price = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = rows(price.findViewById(R.id.recyclerview_recom), 2);
        assertTrue(server.sent("/topic/list", "\"type\":1"));

        // Until the filter conditions have come in, a tap opens an empty panel: tap again to close it and retry.
        View tags = price.findViewById(R.id.ll_tags);
        ListView options = (ListView) price.findViewById(R.id.lv_right);
        for (int i = 0; i < 250 && options.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
            tags.performClick();
            if (options.getAdapter() == null) tags.performClick();
        }
        // Two options must arrive; choosing position 1 must set the title to PE, hide the panel
        // and resend the list with that tag.
        assertEquals(2, options.getAdapter().getCount());
        shadowOf(options).performItemClick(1);
        assertEquals("PE", ((TextView) price.findViewById(R.id.tv_tags_title)).getText().toString());
        assertEquals(View.GONE, price.findViewById(R.id.ll_content_list_view).getVisibility());
        assertTrue(server.sent("/topic/list", "\"tag\":\"PE\""));

        // The filtered list is awaited again before its first row is tapped.
        list = rows(price.findViewById(R.id.recyclerview_recom), 2);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent article = next();
        assertEquals(TopiceDetailPagesWebActivity.class.getName(), article.getComponent().getClassName());
        // The row carries its article id as the int extra entityId.
        assertEquals(51, article.getIntExtra("entityId", 0));
    }

    /**
     * Opens article 51 as a list row would and returns once the like count text is non-empty, the
     * sign that the article data has been shown.
     */
    private TopiceDetailPagesWebActivity article() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopiceDetailPagesWebActivity.class);
        intent.putExtra("entityId", 51);
        TopiceDetailPagesWebActivity page = Robolectric.buildActivity(TopiceDetailPagesWebActivity.class, intent).setup().get();
        TextView likes = (TextView) page.findViewById(R.id.tv_dainzan_numb);
        for (int i = 0; i < 250 && likes.length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the window's decor view, so any view in the screen's layout can be read by id.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void anArticleIsLikedAndCollected() throws Exception {
        TopiceDetailPagesWebActivity page = article();
        assertEquals("PP价格周评", text(page, R.id.tv_web_titile));
        page.findViewById(R.id.rl_btn2).performClick();
        assertTrue(server.sent("/topic/userOpt", "\"type\":2"));
        // Waits up to about 5 s for the like count to become 9.
        for (int i = 0; i < 250 && !text(page, R.id.tv_dainzan_numb).equals("9"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("9", text(page, R.id.tv_dainzan_numb));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());

        // Drains pending UI work from the like before the collect button is tapped.
        idle();
        page.findViewById(R.id.rl_btn1).performClick();
        assertTrue(server.sent("/topic/userOpt", "\"type\":1"));
        // The collect tap sends "type":1 and must raise the collect count to 6.
        for (int i = 0; i < 250 && !text(page, R.id.tv_shoucang_numb).equals("6"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("6", text(page, R.id.tv_shoucang_numb));
        assertTrue(server.sent("/topic/userOpt", "\"topicId\":51"));

        idle();
        // The collect icon must show an alert dialog.
        page.findViewById(R.id.iv_shoucang_btn).performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void anEmptyCommentIsRefusedAndATypedOneIsSentAndItsRepliesOpen() throws Exception {
        TopiceDetailPagesWebActivity page = article();
        // Opens the comment input; an empty send must be refused with a toast before any request,
        // so no /comment/add is recorded.
        page.findViewById(R.id.bt_nextstep_btn).performClick();
        idle();
        page.findViewById(R.id.comment_send).performClick();
        idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last("/comment/add"));

        ((EditText) page.findViewById(R.id.comment_content_topice)).setText("同意");
        page.findViewById(R.id.comment_send).performClick();
        assertTrue(server.sent("/comment/add", "\"content\":\"同意\""));

        // The sent comment's list must hold a row whose tap opens its replies with commentId 71.
        RecyclerView comments = rows(page.findViewById(R.id.recyclerv_detail), 1);
        comments.getLayoutManager().findViewByPosition(0).performClick();
        Intent replies = next();
        assertEquals(CommentDetailPagesActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals(71, replies.getIntExtra("commentId", 0));
        CommentDetailPagesActivity thread = Robolectric.buildActivity(CommentDetailPagesActivity.class, replies).setup().get();
        RecyclerView list = rows(thread.findViewById(R.id.recyclerView_topice_choice), 2);
        assertEquals("涨得有点快", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_content));
        assertEquals("下周看稳", text(list.getLayoutManager().findViewByPosition(1), R.id.tv_content));
        // The reply box on the thread page must be addressed to the first reply's author.
        assertEquals("回复 王工", text(thread, R.id.tv_edt_name));
    }

    @Test
    public void anArticlesTagOpensTheTopicsOfThatTag() throws Exception {
        TopiceDetailPagesWebActivity page = article();
        ViewGroup tags = (ViewGroup) page.findViewById(R.id.ll_web_tags);
        // The article shows two tags; the first opens the tag page, which lists "PP" topics with a
        // count of "2篇文章".
        assertEquals(2, tags.getChildCount());
        tags.getChildAt(0).performClick();
        Intent byTag = next();
        assertEquals(TagsDetailActivity.class.getName(), byTag.getComponent().getClassName());
        TagsDetailActivity tagged = Robolectric.buildActivity(TagsDetailActivity.class, byTag).setup().get();
        RecyclerView list = rows(tagged.findViewById(R.id.recyclerview), 2);
        assertTrue(server.sent("/topic/list", "\"tag\":\"PP\""));
        assertEquals("2篇文章", text(tagged, R.id.tv_numb_wenzhang));

        // the row's own tag: this page already is that tag
        ViewGroup rowTags = (ViewGroup) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_js_tags);
        rowTags.getChildAt(0).performClick();
        idle();
        assertEquals("这里就是PP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubjectShowsItsTopicsAndIsCollected() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicChoiceActivity.class);
        intent.putExtra("subjectId", 9);
        TopicChoiceActivity subject = Robolectric.buildActivity(TopicChoiceActivity.class, intent).setup().get();
        // Subject 9 must list at least one topic, and the first is "PE市场展望".
        RecyclerView list = rows(subject.findViewById(R.id.recyclerView_topice_choice), 1);
        assertEquals("PE市场展望", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_icon_title));
        // Collecting the subject sends a /topic/subjectFavorite body holding both "type":1 and
        // "subjectId":9.
        subject.findViewById(R.id.iv_shoucang_btn).performClick();
        assertTrue(server.sent("/topic/subjectFavorite", "\"type\":1"));
        assertTrue(server.sent("/topic/subjectFavorite", "\"subjectId\":9"));
    }
}

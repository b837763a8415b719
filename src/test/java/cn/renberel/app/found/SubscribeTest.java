/*
 * Follows the events screen into the subscription list, subscribes to the hot category at position
 * 4, then opens the subscribed category in row 1's nested list, checking each request made to the
 * StandIn "found" responses. The lists fill from replies, so each wait loop sleeps 20 ms and idles
 * the main looper up to 250 times, about five seconds, until its condition holds; the assertions
 * after each loop turn a timeout into a failure.
 */
package cn.renberel.app.found;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.foundactivity.ActivitySubscribeActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subscriptions: subscribing to a category, and a subscribed category opening its events. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    @Rule
    public StandIn server = new StandIn("found");

    private static void idle() {
        // Runs queued main-looper work so posted adapter updates land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // measure(0, 0) passes unspecified specs, as a MeasureSpec of 0 has mode UNSPECIFIED.
        list.measure(0, 0);
        // A RecyclerView binds no rows until laid out; 1080 by 4000 is tall enough for position 4
        // to be bound so findViewByPosition can return it.
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void subscribesToACategoryAndOpensASubscribedOne() throws Exception {
        FoundActivity events = Robolectric.buildActivity(FoundActivity.class).setup().get();
        events.findViewById(R.id.activity_subscribe_icon).performClick();
        // The started intent is read from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySubscribeActivity.class.getName(), intent.getComponent().getClassName());
        ActivitySubscribeActivity screen = Robolectric.buildActivity(ActivitySubscribeActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Waits until at least five rows exist, the count needed to reach position 4.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 5; i++) {
            Thread.sleep(20);
            idle();
        }
        layout(list);
        View hot = list.getLayoutManager().findViewByPosition(4);
        assertEquals("培训", ((TextView) hot.findViewById(R.id.tv_hotsub_title)).getText().toString());
        assertEquals("3人订阅", ((TextView) hot.findViewById(R.id.tv_hotsub_numb)).getText().toString());
        hot.findViewById(R.id.ll_hotsub_btn).performClick();
        // last returns null until a subscribe request is recorded, which is what this loop waits
        // for.
        for (int i = 0; i < 250 && server.last("/activity/subscibeActivity") == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // The whole body is compared as a string, so any other field in it fails the test.
        assertEquals("{\"firstCategoryId\":9}", server.last("/activity/subscibeActivity").getBody().readUtf8());

        // Row 1 holds a nested list of subscribed categories, which needs its own layout before
        // its rows exist.
        RecyclerView mine = (RecyclerView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.swil_rcycyview);
        layout(mine);
        mine.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_item_btn).performClick();
        Intent byCategory = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FoundActivityTagsActivity.class.getName(), byCategory.getComponent().getClassName());
        FoundActivityTagsActivity tagged = Robolectric.buildActivity(FoundActivityTagsActivity.class, byCategory).setup().get();
        // The opened screen shows the category's name as its title.
        assertEquals("展会", ((TextView) tagged.findViewById(R.id.tv_title_name)).getText().toString());
        for (int i = 0; i < 250 && server.last("/activity/queryActivityList") == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // The event list is requested for the opened category's id, 7.
        assertTrue(server.sent("/activity/queryActivityList", "\"firstCategoryId\":7"));
    }
}

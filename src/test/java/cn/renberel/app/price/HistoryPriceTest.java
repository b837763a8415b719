/*
 * Drives the price index for category PP as a logged-in user, follows its see-more button into the
 * history list, and checks the request that list sent, its rows and the topic a row opens. The
 * history and topic screens are built from the intents the previous screen started, so each step
 * depends on the click before it. PriceIndexTest.loaded waits for each screen's loading cover to
 * hide before any view is read.
 */
package cn.renberel.app.price;

import android.content.Context;
import android.content.Intent;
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
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.HistoryPriceListActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Price history from the price index; a row with a topic opens that topic. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPriceTest {
    @Rule
    public StandIn server = new StandIn("price");

    @Test
    public void historyFromIndexListsPricesAndOpensTheRowsTopic() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A stored userId is what marks the user as logged in; without it the index shows its
        // login shade and sends no price request, as PriceIndexTest checks.
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity index = PriceIndexTest.open(app, "PP");
        PriceIndexTest.loaded(index);
        index.findViewById(R.id.tv_see_more).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        HistoryPriceListActivity a = Robolectric.buildActivity(HistoryPriceListActivity.class, started).setup().get();
        PriceIndexTest.loaded(a);
        // The history request must carry the index's category, the current price type 拉丝 and the
        // first page number.
        String body = server.last("/materials/historyPricePageInfo").getBody().clone().readUtf8();
        assertTrue(body.contains("\"category\":\"PP\"") && body.contains("\"name\":\"拉丝\"") && body.contains("\"pageNum\":1"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(3, list.getChildCount());
        assertEquals("2026-12-06", ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        // The second row has no topic, so its topic button is invisible; row 0 has one, and its
        // click below starts the topic detail with entityId 31.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.ll_icon_btn).getVisibility());

        list.getChildAt(0).findViewById(R.id.ll_icon_btn).performClick();
        Intent topic = shadowOf(a).getNextStartedActivity();
        assertEquals(TopiceDetailPagesWebActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(31, topic.getIntExtra("entityId", 0));
        TopiceDetailPagesWebActivity t = Robolectric.buildActivity(TopiceDetailPagesWebActivity.class, topic).setup().get();
        PriceIndexTest.loaded(t);
        assertEquals("拉丝周评：检修增多", PriceIndexTest.text(t, R.id.tv_web_titile));
    }
}

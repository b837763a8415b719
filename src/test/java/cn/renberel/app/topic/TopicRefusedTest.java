/*
 * Opens article 51 under the "topic-refused" StandIn rule and waits for its like count to appear.
 * It taps like, then expects the failure toast and the count still at 8. A second tap must send
 * another /topic/userOpt body with "type":2, so the page still treats the article as not liked.
 * Each wait sleeps 20 ms and drains the main looper, at most 250 rounds (about 5 s).
 */
package cn.renberel.app.topic;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A like the server refuses leaves the article as it was. */
@RunWith(RobolectricTestRunner.class)
public class TopicRefusedTest {
    @Rule
    public StandIn server = new StandIn("topic-refused");

    /**
     * Runs the tasks queued on Robolectric's main looper; without this, results posted back to the
     * UI thread never reach the views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefusedLikeKeepsTheCountAndSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopiceDetailPagesWebActivity.class);
        intent.putExtra("entityId", 51);
        TopiceDetailPagesWebActivity page = Robolectric.buildActivity(TopiceDetailPagesWebActivity.class, intent).setup().get();
        TextView likes = (TextView) page.findViewById(R.id.tv_dainzan_numb);
        // An empty count means the article data has not been shown yet, and a like tapped before
        // then would not test the refusal.
        for (int i = 0; i < 250 && likes.length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        page.findViewById(R.id.rl_btn2).performClick();
        for (int i = 0; i < 250 && !"网络出错，点赞失败！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("网络出错，点赞失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("8", likes.getText().toString());

        // still not liked: the next tap asks to like again
        idle();
        page.findViewById(R.id.rl_btn2).performClick();
        // Polls until the latest recorded /topic/userOpt request reports a sequence number of 3 or
        // more, which this test takes to mean the second tap's request has arrived.
        for (int i = 0; i < 250 && server.last("/topic/userOpt").getSequenceNumber() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(true, server.last("/topic/userOpt").getBody().readUtf8().contains("\"type\":2"));
    }
}

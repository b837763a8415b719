/*
 * Opens MineBalanceDetailActivity with the StandIn rule named mapi and checks the outgoing list
 * request and what the screen shows from the reply. The static open helper is shared with
 * MineBalanceErrorTest: it builds the activity, waits for the balance request to be recorded, then
 * idles the main looper for a fixed stretch.
 */
package cn.renberel.app.mapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Robolectric;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.modules.mine.activity.MineBalanceDetailActivity;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The balance screen's list request: RequestBuilder → the mapi handler → the stand-in → the list.
 * MineBalanceDetailActivity is the host the fragment implies (it casts its activity to it).
 */
@RunWith(RobolectricTestRunner.class)
public class MineBalanceTest {
    @Rule
    public StandIn server = new StandIn("mapi");

    static MineBalanceDetailActivity open(StandIn server) throws Exception {
        MineBalanceDetailActivity activity =
                Robolectric.buildActivity(MineBalanceDetailActivity.class).setup().get();
        // Waits up to about 5 s for the server to record the balance request; this loop does not
        // idle the looper.
        for (int i = 0; i < 250 && server.last("/usercenter/mybalance_2_0.ashx") == null; i++)
            Thread.sleep(20);
        // Then idles 50 times with 20 ms sleeps, about 1 s, with no condition, so it serves the
        // success and the error test alike.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void balanceListComesFromTheServer() throws Exception {
        MineBalanceDetailActivity activity = open(server);

        RecordedRequest request = server.last("/usercenter/mybalance_2_0.ashx");
        String body = request.getBody().readUtf8();
        assertEquals("POST", request.getMethod());
        // The body is the message, so a failure shows the form-encoded fields that were sent.
        assertTrue(body, body.contains("pageIndex=1") && body.contains("direction=0"));

        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // getView with no recycled view builds row 1 on its own, so its fields can be read without
        // layout.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("消费", ((TextView) row.findViewById(R.id.tv_TypeName)).getText().toString());
        assertEquals("-30.00", ((TextView) row.findViewById(R.id.tv_changeTxt)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.wgt_loading).getVisibility());
    }
}

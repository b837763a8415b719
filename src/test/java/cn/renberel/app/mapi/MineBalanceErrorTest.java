/*
 * Opens the balance screen against the StandIn rule named mapi-error and checks the failure
 * display: the loading view stays visible with the server's text while the pull-to-refresh list is
 * invisible.
 */
package cn.renberel.app.mapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.modules.mine.activity.MineBalanceDetailActivity;

/**
 * A reply with "isSuccess" 0 fails the request: the server's message shows in the loading view.
 */
@RunWith(RobolectricTestRunner.class)
public class MineBalanceErrorTest {
    @Rule
    public StandIn server = new StandIn("mapi-error");

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        // Reuses MineBalanceTest.open, which builds the activity, waits for the balance request
        // and idles for about 1 s.
        MineBalanceDetailActivity activity = MineBalanceTest.open(server);

        View loading = activity.findViewById(R.id.wgt_loading);
        TextView text = (TextView) loading.findViewById(R.id.tv_text);
        // Keeps idling the main looper, up to about 5 s, until the loading text is non-empty, as
        // the failure callback sets it.
        for (int i = 0; i < 250 && text.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("用户未登录", ((TextView) loading.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mPullToRefreshListView).getVisibility());
    }
}

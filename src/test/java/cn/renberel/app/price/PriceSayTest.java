/*
 * Follows the price index's commentary title into the commentary screen, checks that its request
 * names price type 拉丝 and that the article title and read count are shown, then shares through the
 * alert-dialog board. Choosing the board's first item ends in a failure toast saying the target
 * app is not installed, which is what the test environment yields.
 */
package cn.renberel.app.price;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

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
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceSayListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commentary on a price index, opened from the index, and its share board. */
@RunWith(RobolectricTestRunner.class)
public class PriceSayTest {
    @Rule
    public StandIn server = new StandIn("price");

    @Test
    public void commentaryFromIndexShowsTheArticleAndSharesThroughTheBoard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity index = PriceIndexTest.open(app, "PP");
        PriceIndexTest.loaded(index);
        index.findViewById(R.id.iv_price_threetitle).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        PriceSayListActivity a = Robolectric.buildActivity(PriceSayListActivity.class, started).setup().get();
        PriceIndexTest.loaded(a);
        // The commentary request carries the index's current price type, the first slot 拉丝.
        assertTrue(server.sent("/home/exponentSayPriceBaseInfo", "\"name\":\"拉丝\""));
        assertEquals("拉丝本周小幅走高", PriceIndexTest.text(a, R.id.tv_web_titile));
        assertEquals("1024", PriceIndexTest.text(a, R.id.tv_read));

        a.findViewById(R.id.iv_share_btn).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // clickOnItem runs the board's item listener; idling then lets the share attempt post its
        // toast.
        shadowOf(board).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败: 微信未安装", ShadowToast.getTextOfLatestToast());
    }
}

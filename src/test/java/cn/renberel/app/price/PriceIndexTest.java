/*
 * Tests the price index opened with a category extra: what a subscriber sees and sends,
 * subscribing, the first-use guide, the trial countdown, the logged-out shade, the push link and
 * the trend chart's touch readout. The static helpers open, loaded and text are shared with the
 * other price tests, which build the index through open and wait on every screen through loaded.
 * Login and guide preferences are cleared before and after each test, so the guide shows again on
 * a test's first open and a stored userId never leaks between tests.
 */
package cn.renberel.app.price;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import com.umeng.message.NotificationProxyBroadcastReceiver;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceDetailActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.view.TrendLineView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The price index as the home price cards open it (extra "category"), and its login/VIP shade. */
@RunWith(RobolectricTestRunner.class)
public class PriceIndexTest {
    @Rule
    public StandIn server = new StandIn("price");

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Running both before and after keeps each test's start state at logged out with no guide
     * seen, even if an earlier test stopped halfway.
     */
    @Before
    @After
    public void loggedOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.clearPrefs(app, "guide");
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first request has been started when this returns.
     */
    static PriceIndexActivity open(Context app, String category) {
        Intent intent = new Intent(app, PriceIndexActivity.class).putExtra("category", category);
        return Robolectric.buildActivity(PriceIndexActivity.class, intent).setup().get();
    }

    /** Waits for the page's request: the loading cover hides when the answer is shown. */
    static void loaded(Activity a) throws InterruptedException {
        // Each round sleeps 20 ms for the request thread, then idles the main looper so the posted
        // answer can hide the cover; 500 rounds cap the wait at about ten seconds, after which the
        // method returns without failing and the caller's asserts decide.
        for (int i = 0; i < 500 && a.findViewById(R.id.rl_load).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted while the cover was being hidden, so the views read
        // next are current.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Throws if no price request was recorded, which is why the logged-out test checks server.last
     * directly instead.
     */
    private String lastBody() {
        return server.last("/home/allExponentList").getBody().clone().readUtf8();
    }

    @Test
    public void subscriberSeesPricesAndSwitchesTypeAndPeriod() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = open(app, "PP");
        loaded(a);
        assertTrue(lastBody().contains("\"category\":\"PP\""));
        assertEquals(View.GONE, a.findViewById(R.id.rl_shade_root).getVisibility());
        assertEquals("注塑", text(a, R.id.tv_price_name2));
        assertEquals(View.GONE, a.findViewById(R.id.ll_price_root4).getVisibility());
        ViewGroup dates = a.findViewById(R.id.ll_date_list);
        // The date strip has five entries, and the trade price is shown with the unit 元/吨
        // appended.
        assertEquals(5, dates.getChildCount());
        assertEquals("12-06", ((TextView) dates.getChildAt(0).findViewById(R.id.tv_item_date)).getText().toString());
        assertEquals("8720元/吨", text(a, R.id.tv_trade_price));

        // Choosing the second price slot reloads the page; loaded waits for that reload, and its
        // request names the new type.
        a.findViewById(R.id.ll_price_root2).performClick();
        loaded(a);
        assertTrue(lastBody().contains("\"name\":\"注塑\""));

        RecyclerView periods = a.findViewById(R.id.abow_recyclerview);
        assertEquals(4, periods.getChildCount());
        // There are four period choices; choosing the third sends the period 近半年 in a new request.
        periods.getChildAt(2).performClick();
        loaded(a);
        assertTrue(lastBody().contains("\"period\":\"近半年\""));

        // The detail intent passes the index's category on, which PriceDetailTest relies on when
        // it builds the detail from this intent.
        a.findViewById(R.id.rl_detail_price_btn).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PriceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PP", detail.getStringExtra("category"));
    }

    @Test
    public void subscribingSendsTheChosenPointAndShowsTheServersRefusal() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = open(app, "PP");
        loaded(a);
        // The points dialog appears only after its own work, so poll ShadowDialog until one
        // exists; if none ever shows, dialog stays null and the next line throws.
        a.findViewById(R.id.tv_subscibe).performClick();
        Dialog dialog = null;
        for (int i = 0; i < 250 && (dialog = ShadowDialog.getLatestDialog()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView points = dialog.findViewById(R.id.rv_points);
        // Pick the second point option and confirm; the request then sends id 3个月 with the current
        // price name, and the answer is a refusal shown as a toast.
        points.getChildAt(1).findViewById(R.id.iv_icon).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String body = server.last("/home/subscription").getBody().clone().readUtf8();
        assertTrue(body.contains("\"id\":\"3个月\"") && body.contains("\"name\":\"拉丝\""));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstUseGuideShowsOnceAndClosesOnTap() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = open(app, "PP");
        loaded(a);
        // Idling one second lets the guide appear; it sits in the window's decor view, not the
        // content view, so the lookup starts there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View guide = a.getWindow().getDecorView().findViewById(R.id.iv1);
        assertTrue(guide != null && guide.isShown());
        ((View) guide.getParent().getParent()).performClick();
        // Tapping the guide's outer container removes it, and a second index opened below shows
        // none because the guide preference now records it as seen.
        assertNull(a.getWindow().getDecorView().findViewById(R.id.iv1));

        PriceIndexActivity again = open(app, "PP");
        loaded(again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(again.getWindow().getDecorView().findViewById(R.id.iv1));
    }

    @Test
    public void trialReadingEndsInTheShade() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = open(app, "PP");
        loaded(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_test_read_root).getVisibility());
        // The trial starts at one hour; idling 1800 s of main-looper time brings the countdown to
        // about half an hour, with the shade still hidden.
        assertEquals("01:00:00", text(a, R.id.tv_test_date));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1800));
        assertTrue(text(a, R.id.tv_test_date).startsWith("00:30:0"));
        assertEquals(View.GONE, a.findViewById(R.id.rl_shade_root).getVisibility());
        // 1801 more seconds passes the hour by one second, 3601 in all, which shows the shade and
        // hides the content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_shade_root).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_content_root).getVisibility());
    }

    @Test
    public void loggedOutUserGetsNoPricesButTheLoginShade() throws Exception {
        PriceIndexActivity a = open(app, "PP");
        loaded(a);
        // Logged out, no price request is sent at all, so lastBody would throw here.
        assertNull(server.last("/home/allExponentList"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_shade_root).getVisibility());
        a.findViewById(R.id.tv_login).performClick();
        // The login button starts its screen by a data link rather than by class.
        assertEquals("databank://LoginEX", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void pricePushLinkOpensTheIndexOfItsMaterial() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        // The broadcast goes to the push library's click receiver with a message whose custom link
        // names material PP; the app starts the index from the application, so the started intent
        // is read from the application's shadow.
        app.sendBroadcast(new Intent().setClass(app, NotificationProxyBroadcastReceiver.class)
                .putExtra(NotificationProxyBroadcastReceiver.EXTRA_KEY_MSG,
                        "{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"antsoo://appExponentPush?materialsName=PP\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf((Application) app).getNextStartedActivity();
        PriceIndexActivity a = Robolectric.buildActivity(PriceIndexActivity.class, started).setup().get();
        loaded(a);
        assertEquals("PP", text(a, R.id.tv_tltle));
        assertTrue(lastBody().contains("\"category\":\"PP\""));
    }

    @Test
    public void touchedPointStaysShownWhenTheChartRedraws() throws Exception {
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PriceIndexActivity a = open(app, "PP");
        loaded(a);
        TrendLineView chart = a.findViewById(R.id.tlv_trend_line);
        long now = SystemClock.uptimeMillis();
        // A press at the right edge, mid-height, falls on the chart's last point, whose date and
        // price go to tv_date and tv_price.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, chart.getHeight() / 2, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty redraws check that drawing again keeps the touched point's readout instead of
        // clearing or moving it.
        for (int i = 0; i < 20; i++) {
            chart.draw(canvas);
        }
        // the finger is on the last point, 12-06
        assertEquals("12-06", text(a, R.id.tv_date));
        // This is the chart's value at the touched point, not the 8720 trade price shown at the
        // top of the page.
        assertEquals("8650", text(a, R.id.tv_price));
    }
}

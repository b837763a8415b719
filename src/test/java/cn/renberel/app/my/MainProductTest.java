/*
 * Runs the main-product manager screen, reached from the me tab, under Robolectric, with a
 * signed-in profile written into the antsoo_login_info preferences before each test. openProducts
 * walks from the me tab to the manager screen and returns once the product list request has been
 * awaited, and every test continues from there. Rows are hit with raw touch events through tap and
 * read through name, so the tests rely on the row order that the list response produced.
 * Assertions check what the StandIn rule saw sent for a path, covering reorder with swipe delete,
 * editing and adding.
 */
package cn.renberel.app.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.myactivity.EditMainProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.ManagerMainProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.ReleaseProductActivity;
import cn.renberel.app.databkbk.activity.myactivity.ReleaseProductSelectActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 主营产品 from the "me" tab: list, swipe delete, reorder and edit. */
@RunWith(RobolectricTestRunner.class)
public class MainProductTest {
    @Rule
    public StandIn server = new StandIn("my");

    /**
     * Clearing first means every test starts from exactly these values, whatever an earlier test
     * stored; enterpriseId 9 is the value the product list assertion in reorderThenSwipeDelete
     * looks for.
     */
    @Before
    public void signedIn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "enterpriseId", 9);
        PreferenceUtils.putPref(app, "antsoo_login_info", "companyName", "华东塑料");
    }

    /**
     * The steps must run in this order. The user information wait comes before the click so the me
     * tab is populated, and the idle runs the click's posted work before the started intent is
     * read. The activity is built from that captured intent and set up. The final wait means the
     * rows exist when the caller gets the screen.
     */
    private ManagerMainProductActivity openProducts() throws Exception {
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        me.findViewById(R.id.ll_itemss_zhuy_chanpin_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(me).getNextStartedActivity();
        ManagerMainProductActivity products = Robolectric.buildActivity(ManagerMainProductActivity.class, next).setup().get();
        MeTabTest.waitFor(server, "/mainProduct/productList");
        return products;
    }

    /**
     * Sends a down and an up event with equal times at horizontal x and the vertical middle of the
     * child at index row, so the pair is a tap with no movement. For example, a child with top 100
     * and height 80 is hit at y 140. The row argument is a child index, so it matches an adapter
     * position only while the list is not scrolled.
     */
    private static void tap(RecyclerView list, int row, float x) {
        View v = list.getChildAt(row);
        float y = v.getTop() + v.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Reads the product name shown in the child at index row, with the same child-index caveat as
     * tap.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_detail_name)).getText().toString();
    }

    @Test
    public void reorderThenSwipeDelete() throws Exception {
        ManagerMainProductActivity products = openProducts();
        assertTrue(server.sent("/mainProduct/productList", "\"enterpriseId\":9"));
        RecyclerView list = products.findViewById(R.id.recyclerview);
        // Edit mode is switched on, then 50 ms of main looper time lets its posted work run before
        // the row is touched.
        products.findViewById(R.id.rl_edit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // Tapping the third row at x 30 is what moves it. After a frame it is expected second, so
        // the name at index 1 becomes ABS.
        tap(list, 2, 30);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the next frame lays the rows out

        assertEquals("ABS", name(list, 1));
        // In edit mode the bottom button saves the order. The index list [21,23,22] shows that the
        // row with id 23 now sits between 21 and 22. After saving, the button returns to its add
        // label.
        products.findViewById(R.id.bt_nextstep_btn).performClick();
        MeTabTest.waitFor(server, "/mainProduct/updateProductIndex");
        assertTrue(server.sent("/mainProduct/updateProductIndex", "[21,23,22]"));
        assertEquals("添加主营产品", ((TextView) products.findViewById(R.id.bt_nextstep_btn)).getText().toString());

        // This is a swipe on the first row, with id 21: down 20 px from the right edge, move 130
        // px left, then up. A tap 10 px from the right edge then hits the revealed delete control,
        // and the count drops from 3 to 2.
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, list.getWidth() - 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, list.getWidth() - 150, y, 0));
        tap(list, 0, list.getWidth() - 10);
        MeTabTest.waitFor(server, "/mainProduct/deleteProduct");
        assertTrue(server.sent("/mainProduct/deleteProduct", "\"productId\":21"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void editNeedsASignAndSendsTheProduct() throws Exception {
        // Tapping row index 1 at x 30 outside edit mode opens that product, PE with productId 22,
        // in the edit screen.
        ManagerMainProductActivity products = openProducts();
        tap((RecyclerView) products.findViewById(R.id.recyclerview), 1, 30);
        Intent next = shadowOf(products).getNextStartedActivity();
        EditMainProductActivity edit = Robolectric.buildActivity(EditMainProductActivity.class, next).setup().get();
        assertEquals("PE", ((TextView) edit.findViewById(R.id.detaile_title_edit_name1)).getText().toString());
        EditText sign = edit.findViewById(R.id.detaile_title_edit_name3);
        // A lone space is refused with the sign prompt and no update request, so the sign check
        // ignores surrounding whitespace.
        sign.setText(" ");
        edit.findViewById(R.id.bt_nextstep_btn).performClick();
        assertEquals("请输入牌号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/mainProduct/updateProduct"));
        // Idling lets the rejected click and the toast settle before the fields are filled for the
        // real save.
        shadowOf(Looper.getMainLooper()).idle();
        sign.setText("7042H");
        ((EditText) edit.findViewById(R.id.detaile_title_edit_name4)).setText("9100");
        edit.findViewById(R.id.bt_nextstep_btn).performClick();
        MeTabTest.waitFor(server, "/mainProduct/updateProduct");
        String body = server.last("/mainProduct/updateProduct").getBody().readUtf8();
        // The price typed as text must reach the body as the number 9100, and a successful save
        // finishes the edit screen.
        assertTrue(body, body.contains("\"productId\":22") && body.contains("7042H") && body.contains("\"price\":9100"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void addPicksNameAndProducerAndNeedsASign() throws Exception {
        // Outside edit mode the same bottom button opens the add screen. Saving at once is refused
        // first for the missing product name.
        ManagerMainProductActivity products = openProducts();
        products.findViewById(R.id.bt_nextstep_btn).performClick();
        ReleaseProductActivity add = Robolectric.buildActivity(ReleaseProductActivity.class, shadowOf(products).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.bt_nextstep_btn).performClick();
        assertEquals("请选择品名", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // 品名: tap a candidate the server offers.
        add.findViewById(R.id.rl_manager_name_btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The picker is built separately, so its result is handed back by hand with receiveResult.
        // The 50 ms idle lets the category list lay out before child index 1, PS, is clicked.
        ReleaseProductSelectActivity names = Robolectric.buildActivity(ReleaseProductSelectActivity.class, pick).setup().get();
        MeTabTest.waitFor(server, "/enterprise/getCategoryFilter");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        ((RecyclerView) names.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(names).getResultIntent());
        assertEquals("PS", ((TextView) add.findViewById(R.id.detaile_title_edit_name1)).getText().toString());

        // 厂家: a name typed in and taken with 完成.
        add.findViewById(R.id.rl_manager_name_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick = shadowOf(add).getNextStartedActivity();
        // For the producer no list row is used: the name typed into the input is taken with the
        // save action, and its result is passed back the same way.
        ReleaseProductSelectActivity producers = Robolectric.buildActivity(ReleaseProductSelectActivity.class, pick).setup().get();
        ((EditText) producers.findViewById(R.id.et_shuru_icon)).setText("独山子石化");
        producers.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(producers).getResultIntent());

        // With name and producer set, the sign is the next field checked. Once it is filled, the
        // add request carries all three values and the add screen finishes.
        add.findViewById(R.id.bt_nextstep_btn).performClick();
        assertEquals("请输入牌号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.detaile_title_edit_name3)).setText("SG-5");
        add.findViewById(R.id.bt_nextstep_btn).performClick();
        MeTabTest.waitFor(server, "/mainProduct/addProduct");
        String body = server.last("/mainProduct/addProduct").getBody().readUtf8();
        assertTrue(body, body.contains("\"commodityName\":\"PS\"") && body.contains("独山子石化") && body.contains("SG-5"));
        assertTrue(add.isFinishing());
    }
}

/*
 * Drives the car picker reached from the account tab's menu grid: the list of my cars, choosing
 * one as current, and adding one by brand, series and model. Each next screen is obtained through
 * OrderTest.follow, and each request is awaited with OrderTest.waitFor before its data is read.
 * The chosen car goes into AppSession and is read back through getCurrentAutoModel. After each
 * test, the current car is replaced with an empty CurrentAutoModel and the session is marked
 * logged out. The last test alone logs in, then checks that closing the order list dismisses the
 * dialog asking which car to use.
 */
package cn.renberel.app.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.account.LoginTest;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.A_AutoBrandListActivity;
import cn.renberel.app.modules.common.activity.A_AutoCarListActivity;
import cn.renberel.app.modules.common.activity.A_AutoModelListActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.order.activity.A_MineOrderListActivity;
import cn.renberel.app.order.OrderTest;

/** The car picker from the account menu: my cars, then a new one by brand, series and model. */
@RunWith(RobolectricTestRunner.class)
public class CarPickerTest {
    @Rule
    public StandIn server = new StandIn("car");

    @After
    public void noCurrentCar() {
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), new CurrentAutoModel());
        AppSession.getInstance().isLoggedIn = false;
    }

    /**
     * Opens tab 6 of a fresh main screen and waits for the user menu request, so the grid is
     * filled before it is tapped.
     */
    private Activity openAccount() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity mine = Tabs.open(main, 6);
        OrderTest.waitFor(server, "/usercenter/getusermenu_1_0.ashx");
        return mine;
    }

    /**
     * Builds the cell at position through the adapter and clicks it. The view is not attached, so
     * this works only because the click listener is set on the view that getView returns.
     */
    private static void tapMenu(Activity mine, int position) {
        GridView grid = (GridView) mine.findViewById(R.id.gv_menu);
        grid.getAdapter().getView(position, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private A_AutoCarListActivity openMyCars(Activity mine) throws Exception {
        // Menu position 0 leads to my cars.
        tapMenu(mine, 0);
        A_AutoCarListActivity cars = (A_AutoCarListActivity) OrderTest.follow(mine);
        OrderTest.waitFor(server, "/usercenter/auto/getmyautolist_1_0.ashx");
        return cars;
    }

    /**
     * Uses a freshly built row view and passes position as both position and id, which fires the
     * list's item listener as a real tap would.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTappedCarBecomesTheCurrentOne() throws Exception {
        A_AutoCarListActivity cars = openMyCars(openAccount());
        ListView list = (ListView) cars.findViewById(R.id.lv_cars);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("丰田 卡罗拉", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_tittle)).getText().toString());
        // Tapping the second row makes that car current: sub-model 95 and year 2016 reach the
        // session, and the list closes.
        tapRow(list, 1);
        CurrentAutoModel auto = AppSession.getInstance().getCurrentAutoModel(cars);
        assertEquals(95, auto.getRequestModel().getAutoModelSubId());
        assertEquals(2016, auto.getRequestModel().getYear());
        assertTrue(cars.isFinishing());
    }

    @Test
    public void aNewCarByBrandSeriesAndModel() throws Exception {
        A_AutoCarListActivity cars = openMyCars(openAccount());
        cars.findViewById(R.id.btn_add_car).performClick();
        A_AutoBrandListActivity brands = (A_AutoBrandListActivity) OrderTest.follow(cars);
        OrderTest.waitFor(server, "/auto/getautobrandlist_1_0.ashx");
        ListView brandList = (ListView) brands.findViewById(R.id.lv_brands);
        assertEquals(4, brandList.getAdapter().getCount());
        TextView letter = (TextView) brandList.getAdapter().getView(2, null, brandList).findViewById(R.id.tvLetter);
        assertEquals(android.view.View.GONE, letter.getVisibility()); // 别克 shares 本田's "B"

        // Row 3, the fourth brand, starts the model list for a result with autoBrandId=4. The
        // intent is peeked, not taken, so follow can still use it.
        tapRow(brandList, 3);
        Intent toModels = shadowOf(brands).peekNextStartedActivityForResult().intent;
        A_AutoModelListActivity models = (A_AutoModelListActivity) OrderTest.follow(brands);
        OrderTest.waitFor(server, "/auto/getautomodellist_1_0.ashx");
        assertTrue(server.last("/auto/getautomodellist_1_0.ashx").getBody().readUtf8().contains("autoBrandId=4"));
        ListView modelList = (ListView) models.findViewById(R.id.lv_models);
        assertEquals("上汽大众", ((TextView) modelList.getAdapter().getView(2, null, modelList)
                .findViewById(R.id.tvMainAutoModelType)).getText().toString());

        // The first model loads its sub-models into lv_subs on the same screen. Tapping the second
        // sub-model adds it through addmyauto, after which the screen finishes with 502 as
        // current.
        tapRow(modelList, 0);
        OrderTest.waitFor(server, "/auto/getautomodelsublist_1_0.ashx");
        ListView subList = (ListView) models.findViewById(R.id.lv_subs);
        tapRow(subList, 1);
        OrderTest.waitFor(server, "/usercenter/auto/addmyauto_1_0.ashx");
        assertTrue(models.isFinishing());
        CurrentAutoModel auto = AppSession.getInstance().getCurrentAutoModel(models);
        assertEquals(502, auto.getRequestModel().getAutoModelSubId());
        assertEquals("大众 速腾 2019款 1.4T 自动", auto.getDisplayName());

        // the brand list passes the answer on to my cars, which lists again
        shadowOf(brands).receiveResult(toModels, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        assertTrue(brands.isFinishing());
    }

    @Test
    public void leavingTheOrdersClosesTheOtherCarQuestion() throws Exception {
        // Only this test logs in before opening the account tab.
        LoginTest.login(LoginTest.openLogin(RuntimeEnvironment.getApplication()), "13800138000", "secret1");
        Activity mine = openAccount();
        // Makes the second car, 丰田, current before the orders are opened.
        tapRow((ListView) openMyCars(mine).findViewById(R.id.lv_cars), 1);
        tapMenu(mine, 1);
        // Menu position 1 opens the order list. The controller is kept so the screen can be taken
        // through pause, stop and destroy below.
        ActivityController<A_MineOrderListActivity> orders = Robolectric.buildActivity(
                A_MineOrderListActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        OrderTest.waitFor(server, "/usercenter/order_2/getorderlist_2_0.ashx");
        ListView list = ((PullToRefreshListView) orders.get().findViewById(R.id.lvPullOrder)).getRefreshableView();
        // Rebuy on the first order, confirmed, sends the rebuy request; the question dialog is
        // read after it.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnOrderBuy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        OrderTest.waitFor(server, "/usercenter/order_2/rebuy_4_0.ashx");
        // the order was for 大众, the current car is 丰田: the app asks which
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("丰田 卡罗拉 1.6L 手动", ((TextView) question.findViewById(R.id.tv_current_car)).getText().toString());

        // Back and then the end of the lifecycle must leave the question dismissed, not still
        // showing over a destroyed screen.
        orders.get().onBackPressed();
        orders.pause().stop().destroy();
        assertFalse(question.isShowing());
    }
}

/*
 * Drives the self-maintenance flow under Robolectric, from the cart tab to the products screen.
 * openProducts opens the project picker, ticks its first project and confirms, which lands on
 * A_SelfProductsActivity. Every test starts there, so each depends on currentCar having saved a
 * car with sub-model 88 and year 2018 to AppSession. noCurrentCar saves an empty model afterwards
 * so the car does not carry into later tests. Requests are checked through the StandIn rule named
 * selfproducts. List rows are rebuilt from the adapter on every read, so each assertion sees the
 * data as it is after the last click.
 */
package cn.renberel.app.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.home.activity.A_SelfProductsActivity;
import cn.renberel.app.modules.home.model.ItemEntity;
import cn.renberel.app.order.OrderTest;

/** Self-maintenance from the empty cart: the ticked projects' products, edited, then bought now. */
@RunWith(RobolectricTestRunner.class)
public class SelfProductsTest {
    /**
     * The same path serves the project list and the ticked projects' products; the tests tell the
     * two requests apart by what their bodies contain, such as resultType=1.
     */
    private static final String PRODUCTS = "/maintenance/getMaintainProject_3_0.ashx";

    @Rule
    public StandIn server = new StandIn("selfproducts");

    @Before
    public void currentCar() {
        CurrentAutoModel auto = new CurrentAutoModel();
        auto.getRequestModel().setAutoModelSubId(88);
        auto.getRequestModel().setYear(2018);
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), auto);
    }

    @After
    public void noCurrentCar() {
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), new CurrentAutoModel());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, and runs pending main-looper work each
     * round until the list is visible. It returns the list even on timeout, so a later count
     * assertion is what fails.
     */
    static ListView waitForList(Activity products) throws InterruptedException {
        ListView list = (ListView) products.findViewById(R.id.lv_products);
        for (int i = 0; i < 250 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        return list;
    }

    /**
     * Passing no view to reuse builds a new row on each call, so a row must be fetched again after
     * a click changes the adapter's data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String total(Activity products) {
        return ((TextView) products.findViewById(R.id.tv_total)).getText().toString();
    }

    /**
     * The cart request is awaited before tv_gotoself is clicked, and the project request before
     * the picker's first row is read, so each view is clicked after its data has arrived.
     */
    private A_SelfProductsActivity openProducts() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity cart = Tabs.open(main, 5);
        OrderTest.waitFor(server, "/shopping/ShoppingCart/shoppingcart_3_0.ashx");
        cart.findViewById(R.id.tv_gotoself).performClick();
        Activity self = OrderTest.follow(main);
        OrderTest.waitFor(server, PRODUCTS);
        ListView projects = (ListView) self.findViewById(R.id.fl_projects).findViewById(R.id.listView);
        ((CheckBox) row(projects, 0).findViewById(R.id.cbProject)).performClick();
        // Confirming with one ticked project starts the products screen, which follow returns and
        // the method casts.
        self.findViewById(R.id.btn_confirm).performClick();
        return (A_SelfProductsActivity) OrderTest.follow(self);
    }

    @Test
    public void tickedProjectsToTheirProductsAndCheckout() throws Exception {
        A_SelfProductsActivity products = openProducts();
        // The products request carries resultType=1 and, once URL-decoded, holds the ticked
        // project id 7 and the sub-model 88 saved by currentCar.
        assertTrue(server.sent(PRODUCTS, "resultType=1"));
        String asked = URLDecoder.decode(server.last(PRODUCTS).getBody().readUtf8(), "UTF-8");
        assertTrue(asked, asked.contains("\"projectId\":7") && asked.contains("autoModelSubId=88"));
        ListView list = waitForList(products);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("更换机油", ((TextView) row(list, 0).findViewById(R.id.tvProName)).getText().toString());
        assertEquals("299.00", ((TextView) row(list, 1).findViewById(R.id.tvItemPrice)).getText().toString());
        // The total is compared as display text. The steps below move it from 338 to 637, one more
        // oil at 299. A second add at the maximum keeps it at 637. Swapping in a 59 filter that
        // costs 20 more than the old one then gives 657.
        assertEquals("合计：¥338.00", total(products));

        // edit the project: one more oil, up to its maximum
        row(list, 0).findViewById(R.id.tvEdit).performClick();
        // Edit mode on the project header makes the change button visible on the project's item
        // rows.
        View oil = row(list, 1);
        assertEquals(View.VISIBLE, oil.findViewById(R.id.btnChangeItem).getVisibility());
        oil.findViewById(R.id.iv_Add).performClick();
        assertEquals("合计：¥637.00", total(products));
        // The second add is made on a freshly built row; the total stays at 637 because the item
        // is already at its maximum count.
        row(list, 1).findViewById(R.id.iv_Add).performClick();
        assertEquals("合计：¥637.00", total(products));

        // change the filter for another product of the project's parts
        row(list, 2).findViewById(R.id.btnChangeItem).performClick();
        // The change screen is started for a result with request code 8, and its partIds extra
        // starts with part 101, taken from the filter row.
        ShadowActivity.IntentForResult change = shadowOf(products).getNextStartedActivityForResult();
        assertEquals(8, change.requestCode);
        assertEquals(101, (int) change.intent.getIntegerArrayListExtra("partIds").get(0));
        ItemEntity chosen = new ItemEntity();
        chosen.setCategoryId(55);
        chosen.setImageSrc("高效机油滤清器");
        chosen.setSubtitle("￥59.00");
        chosen.setRank(3);
        // The hand-built entity goes back under the key itemEntity with RESULT_OK. The row then
        // shows its name, and the total gains the 20 difference.
        shadowOf(products).receiveResult(change.intent, Activity.RESULT_OK, new Intent().putExtra("itemEntity", chosen));
        assertEquals("高效机油滤清器", ((TextView) row(list, 2).findViewById(R.id.tvItemName)).getText().toString());
        assertEquals("合计：¥657.00", total(products));

        products.findViewById(R.id.btn_buy).performClick();
        // Buying starts the order screen through a databank URI. Its autos extra is JSON holding
        // the car's sub-model 88 and each item with its count: item 31 twice after the edit, and
        // the chosen 55 once.
        Intent checkout = shadowOf(products).getNextStartedActivity();
        assertEquals("databank://ShoppingOrderNew", checkout.getDataString());
        String autos = checkout.getStringExtra("autos");
        assertTrue(autos, autos.contains("\"autoModelSubId\":88") && autos.contains("\"itemId\":31,\"itemCount\":2")
                && autos.contains("\"itemId\":55,\"itemCount\":1"));
    }

    @Test
    public void upgradeAndDeleteTheLastItem() throws Exception {
        A_SelfProductsActivity products = openProducts();
        ListView list = waitForList(products);

        // 立即升级 asks for the alternative and shows it in the row
        TextView upgrade = (TextView) row(list, 1).findViewById(R.id.tvUpdate);
        // Row 1's upgrade link posts isUpgrade=1 to the alternative-item path. The reply lands
        // asynchronously, so the loop polls up to about five seconds for the total to reach 498,
        // which is 160 above the starting 338.
        assertEquals("立即升级", upgrade.getText().toString());
        upgrade.performClick();
        assertTrue(server.sent("/maintenance/getalternativeitem_2_1.ashx", "isUpgrade=1"));
        for (int i = 0; i < 250 && !"合计：¥498.00".equals(total(products)); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("长效全合成机油 4L", ((TextView) row(list, 1).findViewById(R.id.tvItemName)).getText().toString());
        // Once upgraded, the same link offers to restore the default item.
        assertEquals("恢复默认", ((TextView) row(list, 1).findViewById(R.id.tvUpdate)).getText().toString());

        // deleting the project's items: the first goes alone, the last takes the project out
        row(list, 0).findViewById(R.id.tvEdit).performClick();
        // Each delete asks for confirmation in mCustomAlertDialog. Deleting row 2 while the
        // project has two items removes only that row, leaving 3.
        row(list, 2).findViewById(R.id.btnDeleteItem).performClick();
        products.mCustomAlertDialog.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals(3, list.getAdapter().getCount());
        // Deleting the project's last item takes the project out and resends the products request.
        // The percent-encoded form projectId%22%3A8 is matched first. The decoded body is then
        // checked to hold project 8 and no longer project 7.
        row(list, 1).findViewById(R.id.btnDeleteItem).performClick();
        products.mCustomAlertDialog.findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(server.sent(PRODUCTS, "projectId%22%3A8"));
        String asked = URLDecoder.decode(server.last(PRODUCTS).getBody().readUtf8(), "UTF-8");
        assertTrue(asked, asked.contains("\"projectId\":8") && !asked.contains("\"projectId\":7"));
    }

    @Test
    public void aTickedProjectTappedLeavesWithItsItems() throws Exception {
        A_SelfProductsActivity products = openProducts();
        ListView list = waitForList(products);
        // Tapping the header's tick control unticks the project. Its rows leave the list, leaving
        // 2, the total falls to 0.00, and buying then starts no screen.
        row(list, 0).findViewById(R.id.ivChk).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("合计：¥0.00", total(products));
        products.findViewById(R.id.btn_buy).performClick();
        assertEquals(null, shadowOf(products).getNextStartedActivity());
    }
}

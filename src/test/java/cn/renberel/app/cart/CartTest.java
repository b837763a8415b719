/*
 * Tests the cart: listing, check-all and its promotion request, changing a count, deleting an
 * item, a guest's checkout, and a typed count over the limit. openCart builds a new main screen
 * and keeps it in the static main so tests can read the badge and the intents main starts. It then
 * waits for the count and cart requests. Before and after each test the session is logged out and
 * the saved cart reset to an empty ShoppingCar, so the badge starts from a known value.
 * CartErrorTest reuses openCart.
 */
package cn.renberel.app.cart;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.PullToRefreshPinnedListView;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.shopping.activity.New_ShoppingCartActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart on the main screen's fifth tab, against the stand-in's cart of one car and two items. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private static final String CART = "/shopping/ShoppingCart/";

    @Rule
    public StandIn server = new StandIn("cart");

    @Before
    @After
    public void signedOutEmptyBadge() {
        AppSession.getInstance().isLoggedIn = false;
        AppSession.getInstance().saveShoppingCar(RuntimeEnvironment.getApplication(), new ShoppingCar("", 0));
    }

    /**
     * Overwritten by every openCart call; static so the static openCart can set it and
     * CartErrorTest's run shares the same field.
     */
    static A_MainActivity main;

    static Activity openCart(StandIn server) throws InterruptedException {
        main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity cart = Tabs.open(main, 5);
        waitFor(server, CART + "GetShoppingCartCount_3_0.ashx");
        waitFor(server, CART + "shoppingcart_3_0.ashx");
        return cart;
    }

    /**
     * First polls up to 250 × 20 ms for any request on path. It then always runs 25 more rounds
     * that advance the main looper's clock by 20 ms each (about 0.5 s), so the answer and any
     * delayed UI updates are applied.
     */
    static void waitFor(StandIn server, String path) throws InterruptedException {
        for (int i = 0; i < 250 && server.last(path) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * The pinned pull-to-refresh widget wraps the ListView that holds the rows.
     */
    private static ListView list(Activity cart) {
        return ((PullToRefreshPinnedListView) cart.findViewById(R.id.mPullToRefreshListView)).getRefreshableView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cartTabListsChecksAllChangesCountAndDeletes() throws Exception {
        Activity cart = openCart(server);
        assertTrue(cart instanceof New_ShoppingCartActivity);
        assertEquals("3", text(main, R.id.tv_num5));
        ListView list = list(cart);
        // Three rows before check-all: the car at 0 and the two items, so the first item is child
        // 1.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("速腾 2018款 1.4T", text(cart, R.id.AutoCar));
        View first = list.getChildAt(1);
        assertEquals("机油滤清器", ((TextView) first.findViewById(R.id.tvItemName)).getText().toString());
        assertEquals("¥30.00", ((TextView) first.findViewById(R.id.tvItemPrice)).getText().toString());
        assertEquals("不含运费", text(cart, R.id.tv_explain));

        // Check-all sends a promotion request naming both items, 101 and 102. The totals become
        // 105.50 over 3 pieces, and a promotion row is added, making four rows.
        cart.findViewById(R.id.iv_cheAll).performClick();
        waitFor(server, CART + "GetPromotionInfo_3_0.ashx");
        assertEquals("105.50", text(cart, R.id.tv_money));
        assertEquals("去结算(3)", text(cart, R.id.tv_pay));
        String promo = server.last(CART + "GetPromotionInfo_3_0.ashx").getBody().readUtf8();
        assertTrue(promo, promo.contains("101") && promo.contains("102"));
        assertEquals(4, list.getAdapter().getCount());

        // 编辑, then one more of the first item: the server takes the new count, totals follow it
        list.getChildAt(0).findViewById(R.id.compile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).findViewById(R.id.iv_Add).performClick();
        // Advancing 600 ms lets the count change go out after any delay the screen applies. The
        // update names k1 with itemCount 3, and the total rises by the item's 30.00, from 105.50
        // to 135.50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(server, CART + "UpdateShopCartCount_3_0.ashx");
        String update = URLDecoder.decode(server.last(CART + "UpdateShopCartCount_3_0.ashx").getBody().readUtf8(), "UTF-8");
        assertTrue(update, update.contains("{\"key\":\"k1\",\"itemCount\":3}"));
        assertEquals("135.50", text(cart, R.id.tv_money));

        // Row 2 is the second item, k2; after confirming, it is deleted and three rows remain.
        list.getChildAt(2).findViewById(R.id.btnDeleteItem).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(server, CART + "deleteditems_3_0.ashx");
        assertTrue(server.sent(CART + "deleteditems_3_0.ashx", "k2"));
        assertEquals(3, list.getAdapter().getCount()); // the car, 机油滤清器 and the promotion row
        assertEquals("机油滤清器", ((TextView) list.getChildAt(1).findViewById(R.id.tvItemName)).getText().toString());
        assertEquals(View.GONE, cart.findViewById(R.id.llEmptyGo).getVisibility());
        // what is left is all checked, and the check-all box still says so
        assertEquals(R.drawable.checkbox_checked, shadowOf(((ImageView) cart.findViewById(R.id.iv_cheAll)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checkoutAsksAGuestToSignIn() throws Exception {
        Activity cart = openCart(server);
        cart.findViewById(R.id.iv_cheAll).performClick();
        // With everything checked, checkout by a guest (logged out by the @Before step) makes main
        // start the LoginEX deep link.
        cart.findViewById(R.id.tv_pay).performClick();
        assertEquals("databank://LoginEX", shadowOf(main).getNextStartedActivity().getDataString());
    }
    @Test
    public void typedCountAboveTheLimitIsSentAsTheLimit() throws Exception {
        Activity cart = openCart(server);
        ListView list = list(cart);
        list.getChildAt(0).findViewById(R.id.compile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In edit mode, tapping the count opens a dialog. Typing 8 brings the toast that at most 3
        // can be bought, and the update sends itemCount 3 instead of 8.
        list.getChildAt(1).findViewById(R.id.tvCount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etItemCount)).setText("8");
        dialog.findViewById(R.id.tvRightButton).performClick();
        waitFor(server, CART + "UpdateShopCartCount_3_0.ashx");
        assertEquals("最多只能购买3件", ShadowToast.getTextOfLatestToast());
        String update = URLDecoder.decode(server.last(CART + "UpdateShopCartCount_3_0.ashx").getBody().readUtf8(), "UTF-8");
        assertTrue(update, update.contains("\"itemCount\":3"));
    }
}

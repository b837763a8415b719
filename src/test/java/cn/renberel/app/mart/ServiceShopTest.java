/*
 * Drives the service-shop screens under Robolectric against a `StandIn` rule, checking both what
 * the screens show and what they send. One test opens the shop list from the account menu and
 * narrows it by area and sort. It then opens the first shop's detail and switches to its comments
 * and bad-comments tab. The other test drags the detail list and checks that the root layout did
 * not scroll. Both tests begin with `openShops`. After each test the session's saved city is
 * replaced with an empty `CityEntity`, so an area picked here does not leak into later tests.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

/** Finding a service shop from the account menu, and its detail and comments. */
@RunWith(RobolectricTestRunner.class)
public class ServiceShopTest {
    @Rule
    public StandIn server = new StandIn("mart");

    @After
    public void forgetTheArea() {
        AppSession.getInstance().saveCity(org.robolectric.RuntimeEnvironment.getApplication(), new CityEntity());
    }

    /**
     * Opens the account menu entry at 7 through `MineTest.openMenu`. It returns only after the
     * first shop-list request has been seen, so callers can read `lv_shops` at once.
     */
    static Activity openShops(StandIn server) throws Exception {
        Activity shops = MineTest.openMenu(server, 7);
        Mart.waitFor(server, "/ServiceShop/GetServiceShopList_2_0.ashx");
        return shops;
    }

    @Test
    public void shopsOfAnAreaAndTheShopsDetailAndComments() throws Exception {
        Activity shops = openShops(server);
        ListView list = (ListView) shops.findViewById(R.id.lv_shops);
        // The fixture answers with two shops. The second shows 暂无 in its score view and hides its
        // distance view.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("城西服务店", ((TextView) first.findViewById(R.id.tv_shopName)).getText().toString());
        assertEquals("(12人)", ((TextView) first.findViewById(R.id.tv_peoNum)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("暂无", ((TextView) second.findViewById(R.id.tv_sorce)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.tv_distance).getVisibility());

        // An area narrows the list: the request carries it.
        shops.findViewById(R.id.tv_area_selected).performClick();
        // The area list is read only after tapping the selected-area label above.
        ListView areas = (ListView) shops.findViewById(R.id.lv_areas);
        assertEquals(2, areas.getAdapter().getCount());
        // Clicking position 1 picks the second area. The next list request must then carry
        // `AreaId=102`, and the label must read 上城区.
        areas.performItemClick(null, 1, 1);
        Mart.waitFor(server, "/ServiceShop/GetServiceShopList_2_0.ashx");
        // `last` gives the latest request on that path, so this body belongs to the list request
        // re-sent after the area change.
        String query = server.last("/ServiceShop/GetServiceShopList_2_0.ashx").getBody().readUtf8();
        assertTrue(query, query.contains("AreaId=102"));
        assertEquals("上城区", ((TextView) shops.findViewById(R.id.tv_area_selected)).getText().toString());
        // Picking the second sort entry relabels the sort control as 距离最近 and triggers another
        // list request.
        shops.findViewById(R.id.tv_sort_selected).performClick();
        ((ListView) shops.findViewById(R.id.lv_sorts)).performItemClick(null, 1, 1);
        assertEquals("距离最近", ((TextView) shops.findViewById(R.id.tv_sort_selected)).getText().toString());
        Mart.waitFor(server, "/ServiceShop/GetServiceShopList_2_0.ashx");

        // The shop's page: detail first, then its comments.
        list.getAdapter().getView(0, null, list).performClick();
        // `Mart.follow` turns the intent the tapped row started into a running activity. The row
        // view is freshly built by `getView`, so its own click listener does the starting.
        Activity shop = Mart.follow(shops);
        Mart.waitFor(server, "/ServiceShop/GetShopFurtherInfo_2_0.ashx");
        // `sent` checks that some request on the detail path carried `ServiceShopId=7`.
        assertTrue(server.sent("/ServiceShop/GetShopFurtherInfo_2_0.ashx", "ServiceShopId=7"));
        assertEquals("十年老店，专注保养", ((TextView) shop.findViewById(R.id.tv_introduce)).getText().toString());
        // Counts direct child views of `listview_equipment`, not adapter items.
        assertEquals(2, ((android.view.ViewGroup) shop.findViewById(R.id.listview_equipment)).getChildCount());

        shop.findViewById(R.id.tv_tab_comments).performClick();
        // Idling the main looper lets the tab switch's posted work run before waiting for the
        // comments request.
        shadowOf(Looper.getMainLooper()).idle();
        Mart.waitFor(server, "/Comment/GetServiceShopCommentList_2_1.ashx");
        ListView comments = (ListView) shop.findViewById(R.id.floatListView);
        assertEquals("4.8", ((TextView) shop.findViewById(R.id.tv_ShopScore)).getText().toString());
        assertEquals("全部(2)", ((TextView) shop.findViewById(R.id.tv_totalComment)).getText().toString());
        // With header views, a `ListView`'s adapter puts the headers first. So position
        // `getHeaderViewsCount()` is the first real comment row; with one header, that is position
        // 1.
        View comment = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
        assertEquals("师傅很专业", ((TextView) comment.findViewById(R.id.tv_CommentContent)).getText().toString());
        assertEquals("商户回复：感谢支持", ((TextView) comment.findViewById(R.id.tv_ReplyContent)).getText().toString());

        // The bad-comments tab asks again from page 1 for type 3.
        shop.findViewById(R.id.tv_badComment).performClick();
        // The tab switch must produce a fresh comments request whose body asks for `CommentType=3`
        // from `PageIndex=1`.
        Mart.waitFor(server, "/Comment/GetServiceShopCommentList_2_1.ashx");
        String again = server.last("/Comment/GetServiceShopCommentList_2_1.ashx").getBody().readUtf8();
        assertTrue(again, again.contains("CommentType=3") && again.contains("PageIndex=1"));
    }

    @Test
    public void theShopsListTakesADrag() throws Exception {
        Activity shops = openShops(server);
        ListView list = (ListView) shops.findViewById(R.id.lv_shops);
        list.getAdapter().getView(0, null, list).performClick();
        Activity shop = Mart.follow(shops);
        Mart.waitFor(server, "/ServiceShop/GetShopFurtherInfo_2_0.ashx");
        View detail = shop.findViewById(R.id.listView);
        // All three events share down time `t`, so they form one gesture. The finger moves up 100
        // px, from y=200 to y=100, over 100 ms.
        long t = SystemClock.uptimeMillis();
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        detail.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        assertEquals(0, shop.findViewById(R.id.ll_root).getScrollY()); // the 44dp header stays
    }
}

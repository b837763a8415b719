/*
 * Walks the mart tab's home, its category index, a category's product list and a product's detail
 * against the `martbrowse` `StandIn`. The static helpers here are shared by the other tests in
 * this package. `waitFor` polls for a request while running the main looper, `follow` builds the
 * activity a screen just started, `openMartHome` opens the mart tab, and `cell` reaches one cell
 * inside a row-adapter list. Two more tests open the product list directly: one checks a third
 * product's price text, the other checks the result returned when a product is picked for
 * self-maintenance.
 */
package cn.renberel.app.martbrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.home.activity.A_MartIndexActivity;
import cn.renberel.app.modules.home.activity.A_MartProductActivity;
import cn.renberel.app.modules.home.activity.New_MartProductDetailActivity;
import cn.renberel.app.modules.home.model.ItemEntity;

/** The mart's home tab, its categories, a category's products and a product. */
@RunWith(RobolectricTestRunner.class)
public class MartBrowseTest {
    @Rule
    public StandIn server = new StandIn("martbrowse");

    static void waitFor(StandIn server, String path) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart (about 5 s), until a request on `path` has been
        // recorded. It idles the main looper each round so callbacks posted by the network code
        // can run. On timeout it returns quietly, so a missing request shows up as a later
        // assertion failure.
        for (int i = 0; i < 250 && server.last(path) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs 25 more rounds (about 0.5 s) after the request arrives, so the response's UI
        // updates reach the views before the caller reads them.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the screen the activity just asked for, as the system resolves its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        // `getNextStartedActivity` takes the intent off Robolectric's queue, so each started
        // screen can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        String name = next.getComponent() != null ? next.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        // `setup` takes the new activity through create to resume and makes it visible, with the
        // started intent as its own.
        return Robolectric.buildActivity((Class<T>) Class.forName(name), next).setup().get();
    }

    /** The mart tab, with its ads in. */
    static Activity openMartHome(StandIn server) throws Exception {
        // Builds the main activity, then uses `Tabs` to open the tab at 7 and returns that tab's
        // activity once the home request has been seen.
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity home = Tabs.open(main, 7);
        waitFor(server, "/mall/home_1_0.ashx");
        return home;
    }

    /** The cell of a GridRowAdapter row list: row, then column. */
    static View cell(Activity screen, int listId, int row, int column) {
        ListView list = (ListView) screen.findViewById(listId);
        ViewGroup rowView = (ViewGroup) list.getAdapter().getView(row, null, list);
        // Cells sit at even child indexes of `rowId`: column 0 is child 0, column 1 is child 2.
        return ((ViewGroup) rowView.findViewById(R.id.rowId)).getChildAt(column * 2);
    }

    @Test
    public void browsesFromTheMartTabToAProduct() throws Exception {
        Activity home = openMartHome(server);
        assertEquals("GET", server.last("/mall/home_1_0.ashx").getMethod()); // no parameters: a GET
        ListView two = (ListView) home.findViewById(R.id.lv_two_ads);
        assertEquals(1, two.getAdapter().getCount());
        // three four-column ads make one row; the service cell shows "title|desc" split
        assertEquals(1, ((ListView) home.findViewById(R.id.lv_four_ads)).getAdapter().getCount());
        // Row 0, column 0 of the service ads holds the split description 到店安装. Row 1 holds "洗车|",
        // whose title is 洗车.
        View service = cell(home, R.id.lv_service_ads, 0, 0);
        assertEquals("到店安装", ((TextView) service.findViewById(R.id.tv_desc)).getText().toString());
        // "洗车|": a title with an empty description
        View wash = cell(home, R.id.lv_service_ads, 1, 0);
        assertEquals("洗车", ((TextView) wash.findViewById(R.id.tv_title)).getText().toString());

        // an http ad opens in the page container under its text
        ListView top = (ListView) home.findViewById(R.id.lv_top_ads);
        // Tapping the first top ad's image must start the page container with the ad's link as
        // `url` and its text as `title`.
        top.getAdapter().getView(0, null, top).findViewById(R.id.iv_item).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("http://h5.autoshop.example/act/spring.html", page.getStringExtra("url"));
        assertEquals("春季保养", page.getStringExtra("title"));

        // the "全部分类" ad links to databank://MartIndex
        cell(home, R.id.lv_two_ads, 0, 0).findViewById(R.id.iv_ad).performClick();
        A_MartIndexActivity index = follow(home);
        waitFor(server, "/item/navcategory/list_2_0.ashx");
        ListView children = (ListView) index.findViewById(R.id.lv_child_category);
        assertEquals(1, children.getAdapter().getCount());
        ViewGroup row = (ViewGroup) children.getAdapter().getView(0, null, children);
        // The single child-category row holds several categories as children. Child 1 is 滤清器, and
        // child 0 is the one tapped next.
        assertEquals("滤清器", ((TextView) row.getChildAt(1).findViewById(R.id.tv_category_name)).getText().toString());
        row.getChildAt(0).findViewById(R.id.rlContent).performClick();

        A_MartProductActivity products = follow(index);
        waitFor(server, "/item/getitemlist_3_1.ashx");
        // The tapped category is id 11, so the product-list request body must carry
        // `categoryId=11`.
        assertTrue(server.last("/item/getitemlist_3_1.ashx").getBody().readUtf8().contains("categoryId=11"));
        ListView list = (ListView) products.findViewById(R.id.lv_products);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("299.00", ((TextView) first.findViewById(R.id.tvItemPrice)).getText().toString());
        assertEquals("120人购买", ((TextView) first.findViewById(R.id.tv_buyNm)).getText().toString());
        // Clicking the first product opens its detail. The detail request must ask for `itemId=7`,
        // and the page shows 3 comments in total but lists one.
        list.performItemClick(first, 0, 0);

        New_MartProductDetailActivity detail = follow(products);
        waitFor(server, "/item/getitemdetail_1_1.ashx");
        assertTrue(server.last("/item/getitemdetail_1_1.ashx").getBody().readUtf8().contains("itemId=7"));
        assertEquals("全合成机油 4L", ((TextView) detail.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("全部评论(3)", ((TextView) detail.findViewById(R.id.tv_comment_all)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_comment)).getAdapter().getCount());
    }

    @Test
    public void aPriceWithoutTheWideYuanSignShowsAsItIs() throws Exception {
        // Opens the product list directly with `categoryId` 11, skipping the home and index
        // screens; the list request is the same as in the walk above.
        A_MartProductActivity products = Robolectric.buildActivity(A_MartProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), A_MartProductActivity.class).putExtra("categoryId", 11)).setup().get();
        waitFor(server, "/item/getitemlist_3_1.ashx");
        ListView list = (ListView) products.findViewById(R.id.lv_products);
        // Position 2 is the third product, whose price text must appear exactly as ¥45.00.
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("¥45.00", ((TextView) third.findViewById(R.id.tvItemPrice)).getText().toString());
    }

    @Test
    public void aReplacementChosenForSelfMaintenanceGoesBack() throws Exception {
        // Extras as the self-maintenance flow sends them: parts 3 and 4, project 2, and the
        // `isFromSelMaintains` flag.
        ArrayList<Integer> parts = new ArrayList<>(Arrays.asList(3, 4));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), A_MartProductActivity.class)
                .putIntegerArrayListExtra("partIds", parts).putExtra("projectId", 2).putExtra("isFromSelMaintains", true);
        A_MartProductActivity products = Robolectric.buildActivity(A_MartProductActivity.class, intent).setup().get();
        waitFor(server, "/item/getitemlist_3_1.ashx");
        // The body is decoded first, so the comma-joined `partIds` can be matched as plain text.
        String body = Uri.decode(server.last("/item/getitemlist_3_1.ashx").getBody().readUtf8());
        assertTrue(body, body.contains("partIds=3,4") && body.contains("projectId=2"));

        ListView list = (ListView) products.findViewById(R.id.lv_products);
        // Clicking position 1 must finish the screen with `RESULT_OK` and the chosen `ItemEntity`
        // serialized under `itemEntity` in the result intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(products).getResultCode());
        ItemEntity chosen = (ItemEntity) shadowOf(products).getResultIntent().getSerializableExtra("itemEntity");
        assertEquals("机油滤清器", chosen.getImageSrc());
        assertTrue(products.isFinishing());
    }
}

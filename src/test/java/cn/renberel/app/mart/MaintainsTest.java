/*
 * Opens the first service shop from the shop list, switches to its maintenance tab and checks the
 * project request and the two lists built from its answer. Groups are on the left, projects on the
 * right. Ticking a project updates its group's count, the project picture opens a description
 * dialog, and a group without projects shows a toast. A car is saved before each test because the
 * project request carries the car's sub id, and it is cleared afterwards.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.model.CurrentAutoModel;

/** A service shop's maintenance projects: groups on the left, projects to tick on the right. */
@RunWith(RobolectricTestRunner.class)
public class MaintainsTest {
    @Rule
    public StandIn server = new StandIn("mart");

    @Before
    public void aCarIsChosen() {
        CurrentAutoModel car = new CurrentAutoModel();
        // Sub id 5 is the car the project request is expected to carry as autoModelSubId.
        car.getRequestModel().setAutoModelSubId(5);
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), car);
    }

    @After
    public void forgetTheCar() {
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), new CurrentAutoModel());
    }

    @Test
    public void projectsOfTheShopCountTheTickedOnes() throws Exception {
        // ServiceShopTest.openShops loads the shop list. The first row's click starts the shop
        // screen, which Mart.follow then builds.
        Activity shops = ServiceShopTest.openShops(server);
        ListView list = (ListView) shops.findViewById(R.id.lv_shops);
        list.getAdapter().getView(0, null, list).performClick();
        Activity shop = Mart.follow(shops);
        // The maintenance tab sends the project request, so the test waits for it right after the
        // click.
        shop.findViewById(R.id.tv_tab_maintains).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Mart.waitFor(server, "/ServiceProject/GetServiceShopProject_2_0.ashx");
        String query = server.last("/ServiceProject/GetServiceShopProject_2_0.ashx").getBody().readUtf8();
        // ServiceShopId=7 belongs to the shop in the first row.
        assertTrue(query, query.contains("ServiceShopId=7") && query.contains("autoModelSubId"));

        ListView tags = (ListView) shop.findViewById(R.id.listView_Tags);
        ListView projects = (ListView) shop.findViewById(R.id.listView_projects);
        // The answer gives two groups and four projects.
        assertEquals(2, tags.getAdapter().getCount());
        assertEquals(4, projects.getAdapter().getCount());
        // Row 1 is the oil change project, and its price block is shown.
        View oil = projects.getAdapter().getView(1, null, projects);
        assertEquals("更换机油", ((TextView) oil.findViewById(R.id.tvProName)).getText().toString());
        assertEquals(View.VISIBLE, oil.findViewById(R.id.ll_pricePrj).getVisibility());

        // Ticking a project counts it in its group's label.
        oil.findViewById(R.id.ivChk).performClick();
        // A fresh view is taken from the adapter so it shows the count after the tick: 1 ticked
        // out of the group's 2 projects.
        View small = tags.getAdapter().getView(0, null, tags);
        assertEquals("(1/2)", ((TextView) small.findViewById(R.id.tv_MaintainsNm)).getText().toString());

        // The project's picture opens its description.
        oil.findViewById(R.id.ivProjectImg).performClick();
        // The picture click shows the description as the newest dialog, titled with the project's
        // name.
        android.app.Dialog detail = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("更换机油", ((TextView) detail.findViewById(R.id.tv_tittle)).getText().toString());
        detail.findViewById(R.id.btn_close).performClick();
        assertTrue(!detail.isShowing());

        // A group without projects says so.
        tags.performItemClick(null, 1, 1);
        // The group at position 1 has no projects, so the tap gives a toast instead of a list.
        assertEquals("暂无大保养", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the self-maintenance project picker reached from the cart tab. The project request must
 * carry the car that currentCar saved, with sub-model 88 and year 2018. The picker must name that
 * car's brand and list two projects, with a due message on the first and no details link on the
 * second. The confirm button counts the ticks, and the first project's details open a dialog. The
 * car bar starts the car list for a result, and confirming finishes the picker with the ticked
 * ids. noCurrentCar saves an empty CurrentAutoModel so the car does not leak into other tests.
 */
package cn.renberel.app.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.common.model.CurrentAutoModel;
import cn.renberel.app.modules.home.activity.A_SelfProjectActivity;
import cn.renberel.app.order.OrderTest;

/** Self-maintenance from the empty cart: the current car's projects by kind, ticked into the basket. */
@RunWith(RobolectricTestRunner.class)
public class SelfProjectTest {
    private static final String PROJECTS = "/maintenance/getMaintainProject_3_0.ashx";

    @Rule
    public StandIn server = new StandIn("self");

    @Before
    public void currentCar() {
        CurrentAutoModel auto = new CurrentAutoModel();
        auto.getRequestModel().setAutoModelSubId(88);
        auto.getRequestModel().setYear(2018);
        auto.setBrandName("大众");
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), auto);
    }

    @After
    public void noCurrentCar() {
        AppSession.getInstance().saveAutoModel(RuntimeEnvironment.getApplication(), new CurrentAutoModel());
    }

    @Test
    public void projectsTickedIntoTheBasket() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity cart = Tabs.open(main, 5);
        // The cart's own request is awaited so the cart view has loaded before its
        // self-maintenance link is clicked.
        OrderTest.waitFor(server, "/shopping/ShoppingCart/shoppingcart_3_0.ashx");
        cart.findViewById(R.id.tv_gotoself).performClick();
        A_SelfProjectActivity self = (A_SelfProjectActivity) OrderTest.follow(main);
        OrderTest.waitFor(server, PROJECTS);
        String asked = URLDecoder.decode(server.last(PROJECTS).getBody().readUtf8(), "UTF-8");
        // The body is URL-encoded, so it is decoded before matching the car's sub-model and year.
        assertTrue(asked, asked.contains("autoModelSubId=88") && asked.contains("year=2018"));

        assertEquals("大众", ((TextView) self.findViewById(R.id.tvCurrentAutoModel)).getText().toString());
        ListView list = (ListView) self.findViewById(R.id.fl_projects).findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // This row is built once and kept, so the checkbox and details link clicked below belong
        // to the same view.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("已超期500公里", ((TextView) first.findViewById(R.id.tvProjectAlterMsg)).getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.ll_seeDetai).getVisibility());
        // The confirm label carries the number of ticked projects: 0 before any tick and 1 after.
        assertEquals("确定(0)", ((TextView) self.findViewById(R.id.btn_confirm)).getText().toString());

        ((CheckBox) first.findViewById(R.id.cbProject)).performClick();
        assertEquals("确定(1)", ((TextView) self.findViewById(R.id.btn_confirm)).getText().toString());
        // The details link opens a dialog, read back as the latest dialog, whose message belongs
        // to the first project.
        first.findViewById(R.id.ll_seeDetai).performClick();
        assertEquals("机油已到更换里程", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_message)).getText().toString());

        // the current car's bar picks another car
        self.findViewById(R.id.wgt_car).performClick();
        // The car list is started for a result that never arrives here, so the current car stays
        // as saved.
        assertEquals("cn.renberel.app.modules.common.activity.A_AutoCarListActivity",
                shadowOf(self).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Confirming finishes the picker with selProjects holding the ticked id 7 in an integer
        // list.
        self.findViewById(R.id.btn_confirm).performClick();
        assertTrue(self.isFinishing());
        assertEquals(new ArrayList<>(Arrays.asList(7)),
                shadowOf(self).getResultIntent().getIntegerArrayListExtra("selProjects"));
    }
}

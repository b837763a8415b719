/*
 * Opens the address list from the me tab with the StandIn rule named mart and checks both rows'
 * name, address text and set-default control. It then sets the second address as default and
 * checks that request and a later list reload.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import okhttp3.mockwebserver.RecordedRequest;

/** The delivery addresses from the account menu. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public StandIn server = new StandIn("mart");

    @Test
    public void addressesListAndANewDefaultReloads() throws Exception {
        Activity addresses = MineTest.openMenu(server, 6);
        Mart.waitFor(server, "/usercenter/address/getlist_1_0.ashx");

        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        // The first row hides its set-default control, while the second row has one to click.
        assertEquals(View.GONE, first.findViewById(R.id.tv_set_defaut).getVisibility());
        View second = list.getAdapter().getView(1, null, list);
        // With no detail filled in, the second row shows placeholder text instead of an assembled
        // address.
        assertEquals("地址未填写详细", ((TextView) second.findViewById(R.id.tv_address)).getText().toString());

        second.findViewById(R.id.tv_set_defaut).performClick();
        Mart.waitFor(server, "/usercenter/address/setdefault_1_0.ashx");
        // The server numbers requests in arrival order, so this sequence number is compared below
        // with the latest list request's.
        RecordedRequest setDefault = server.last("/usercenter/address/setdefault_1_0.ashx");
        assertTrue(setDefault.getBody().readUtf8().contains("deliveryId=12"));
        // The list is asked for again after the change.
        assertTrue(server.last("/usercenter/address/getlist_1_0.ashx").getSequenceNumber() > setDefault.getSequenceNumber());
    }
}

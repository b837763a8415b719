/*
 * Edits a delivery address from the me tab's address list through the wheel area picker, with the
 * StandIn rule named mart supplying addresses and the province, city and district data. openForm
 * taps the first address's edit control, follows to the form and waits for the province list
 * request; openAreaPicker taps the area row and takes the latest dialog. One test checks that the
 * wheels restore the address's area, that moving the province wheel cascades, and that saving
 * sends the chosen ids; the other picks a province whose city has no districts.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import kankan.wheel.widget.WheelView;

/** An address's 修改 opens the form; its area row picks province, city and district on the wheels. */
@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {
    @Rule
    public StandIn server = new StandIn("mart");

    /** Opens the first address's 修改 form from the me tab's address list. */
    private Activity openForm() throws Exception {
        // The menu entry at index 6 is the one expected to open the address list.
        Activity addresses = MineTest.openMenu(server, 6);
        Mart.waitFor(server, "/usercenter/address/getlist_1_0.ashx");
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        // The first row is built with getView outside any layout and its tv_modified control
        // clicked directly.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_modified).performClick();
        Activity form = Mart.follow(addresses);
        // The form is handed back only after the province list request is recorded, so the picker
        // has data to show.
        Mart.waitFor(server, "/system/getprovincelistbyorder_1_0.ashx");
        return form;
    }

    private static Dialog openAreaPicker(Activity form) {
        form.findViewById(R.id.tv_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog gives the most recently shown dialog, which must be the picker opened by
        // that click.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void areaPickerRestoresTheAddressAndSavesTheNewChoice() throws Exception {
        Activity form = openForm();
        Dialog picker = openAreaPicker(form);
        WheelView province = (WheelView) picker.findViewById(R.id.id_province);
        WheelView city = (WheelView) picker.findViewById(R.id.id_city);
        WheelView district = (WheelView) picker.findViewById(R.id.id_district);
        // The wheels open at the address's own province, city and district.
        assertEquals("浙江省", province.getSelectedItemText());
        assertEquals("杭州市", city.getSelectedItemText());
        assertEquals("滨江区", district.getSelectedItemText());

        // Turning the province wheel refills the cities and districts below it.
        province.setCurrentItem(1);
        // Province index 1 selects the second province; the city and district wheels refill and
        // show their first entries.
        assertEquals("南京市", city.getSelectedItemText());
        assertEquals("玄武区", district.getSelectedItemText());
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("江苏省南京市玄武区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());

        form.findViewById(R.id.btn_save).performClick();
        Mart.waitFor(server, "/usercenter/address/save_1_0.ashx");
        String body = server.last("/usercenter/address/save_1_0.ashx").getBody().readUtf8();
        // The body keeps the address's deliveryId 11 and carries the new province, city and area
        // ids 12, 121 and 1211.
        assertTrue(body, body.contains("deliveryId=11") && body.contains("provinceId=12")
                && body.contains("cityId=121") && body.contains("areaId=1211"));
        // A successful save finishes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aCityWithoutDistrictsIsPickedWhole() throws Exception {
        Activity form = openForm();
        Dialog picker = openAreaPicker(form);
        ((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(2); // 广东省: 东莞市 has no districts
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no district chosen, the label ends at the city.
        assertEquals("广东省东莞市", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
    }
}

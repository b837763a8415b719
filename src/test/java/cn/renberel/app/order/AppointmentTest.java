/*
 * Drives the checkout's appointment picker. CheckoutTest.checkout reaches the order screen against
 * the server rule, and openPicker taps the appointment row and takes the latest dialog. The tests
 * then set the year, month, day, hour and minute wheels by index and confirm. The confirmed date
 * is read back from the order screen's label, from the dialog's calendar, or from the submitted
 * order body. The @After reset signs out and saves an empty cart, so the shared AppSession
 * singleton carries nothing into the next test.
 */
package cn.renberel.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.CalendarPickerDialog;
import cn.renberel.app.modules.order.activity.A_ShoppingOrderNewActivity;
import cn.renberel.app.modules.shopping.model.ShoppingCar;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import java.util.Calendar;

import org.robolectric.shadows.ShadowDialog;

import kankan.wheel.widget.WheelView;

/** The checkout's 到店时间: the date picker's wheels give the day the order is sent with. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    /**
     * The pickedDay test reads only what the submit request sent, so this scenario's answer to
     * that request does not touch its assertions.
     */
    @Rule
    public StandIn server = new StandIn("checkout-refused");

    @After
    public void signedOutEmptyCart() {
        AppSession.getInstance().isLoggedIn = false;
        AppSession.getInstance().saveShoppingCar(RuntimeEnvironment.getApplication(), new ShoppingCar("", 0));
    }

    @Test
    public void pickedDayGoesWithTheOrder() throws Exception {
        A_ShoppingOrderNewActivity order = CheckoutTest.checkout(server);
        Dialog picker = openPicker(order);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year wheel opens on the current year. Wheel indexes are zero-based while months and
        // days are one-based, so index 2 on id_city and index 9 on id_district read back as
        // -03-10.
        assertEquals(String.valueOf(year), ((WheelView) picker.findViewById(R.id.id_province)).getSelectedItemText());
        ((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(9);
        picker.findViewById(R.id.btn_confirm).performClick();
        // Drains the main looper so anything the confirm click posted has run before the dialog
        // and the label are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        assertEquals(year + "-03-10", ((TextView) order.findViewById(R.id.tv_appointment)).getText().toString());

        order.findViewById(R.id.btn_submit).performClick();
        OrderTest.waitFor(server, "/shopping/order/submitorder_3_0.ashx");
        String body = server.last("/shopping/order/submitorder_3_0.ashx").getBody().readUtf8();
        // Passing the body as the message prints the whole request if the date field is missing.
        assertTrue(body, body.contains("appointmentTime=" + year + "-03-10"));
    }

    private static CalendarPickerDialog openPicker(A_ShoppingOrderNewActivity order) {
        order.findViewById(R.id.rl_appointment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CalendarPickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void nextYearCanBePicked() throws Exception {
        A_ShoppingOrderNewActivity order = CheckoutTest.checkout(server);
        CalendarPickerDialog picker = openPicker(order);
        // Index 0 on the year wheel is the year after the current one, so the same month and day
        // indexes, 2 and 9, give (year + 1)-03-10.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ((WheelView) picker.findViewById(R.id.id_province)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.id_city)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.id_district)).setCurrentItem(9);
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals((year + 1) + "-03-10", ((TextView) order.findViewById(R.id.tv_appointment)).getText().toString());
    }

    @Test
    public void confirmKeepsThePickedYearMidnightAndMinute() throws Exception {
        CalendarPickerDialog picker = openPicker(CheckoutTest.checkout(server));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        WheelView hours = (WheelView) picker.findViewById(R.id.id_hour);
        // The hour wheel opens on the picker calendar's own hour. Setting hour index 0 and minute
        // index 59, then confirming, must leave the year unchanged and write hour 0 and minute 59
        // into getCalendar().
        assertEquals(String.valueOf(picker.getCalendar().get(Calendar.HOUR_OF_DAY)), hours.getSelectedItemText());
        hours.setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.id_minite)).setCurrentItem(59);
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals(year, picker.getCalendar().get(Calendar.YEAR));
        assertEquals(0, picker.getCalendar().get(Calendar.HOUR_OF_DAY));
        assertEquals(59, picker.getCalendar().get(Calendar.MINUTE));
    }
}

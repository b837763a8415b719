/*
 * Opens the contact details screen as signed-in user 7 against the "detail-lowpoints" fixture and
 * presses the phone button twice. The first press must bring up a dialog and send no
 * updateLockScore request. The second press, after that dialog is declined, must reveal the full
 * number. Network-driven steps are followed by await(), and the login preferences are wiped around
 * each test so no userId carries over.
 */
package cn.renberel.app.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;

import com.lzy.okgo.OkGo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Below 50 points the day's first unlock offers the invitation instead; the next one unlocks. */
@RunWith(RobolectricTestRunner.class)
public class UnlockGateTest {
    @Rule
    public StandIn server = new StandIn("detail-lowpoints");

    /**
     * Runs both before and after each test, flushing queued main-thread tasks from the previous
     * activity before the login preferences are cleared.
     */
    @Before
    @After
    public void loggedOut() {
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    /**
     * Flushes the main looper, then sleeps in 20 ms steps until OkGo's OkHttp dispatcher reports
     * no running calls or 250 tries (about 5 s) pass, then flushes again so callbacks posted to
     * the main thread have run. It never fails on timeout; the assertions that follow do.
     */
    private static void await() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 250 && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fewPointsOfferTheInvitationOncePerDay() throws Exception {
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "userId", 7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), D_ContactDetailsActivity.class).putExtra("memberId", 31);
        D_ContactDetailsActivity person = Robolectric.buildActivity(D_ContactDetailsActivity.class, intent).setup().get();
        await();

        person.findViewById(R.id.bt_phon_btn).performClick();
        await();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) invite.findViewById(R.id.tv_dialog_message)).getText().toString().contains("邀请好友"));
        // The dialog is shown before any score update is sent.
        assertNull(server.last("/lockTask/updateLockScore"));
        // Declining dismisses the dialog, and the next press must then unlock.
        invite.findViewById(R.id.tv_dialog_negative).performClick();
        await();

        person.findViewById(R.id.bt_phon_btn).performClick();
        TextView phone = person.findViewById(R.id.tv_new_my_phon);
        for (int i = 0; i < 250 && !"13812345678".equals(phone.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("13812345678", phone.getText().toString());
    }
}

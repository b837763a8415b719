/*
 * Opens the details of member 31 in enterprise 7 against the "detail" fixture and checks the phone
 * button in two states. Signed in, the first press unlocks the number and names the member in
 * updateLockScore, and the second press starts a dial. Signed out, the press only shows a login
 * prompt. openPerson waits for the masked number, so every test starts from a loaded screen.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person's masked phone: unlocked behind LoginGuard's login and points gates, then dialled. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPhoneTest {
    @Rule
    public StandIn server = new StandIn("detail");

    @Before
    @After
    public void loggedOut() {
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    /**
     * setup() takes the activity through create, start and resume, and seeing the masked number
     * shows the details response has been applied.
     */
    private D_ContactDetailsActivity openPerson() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), D_ContactDetailsActivity.class);
        intent.putExtra("memberId", 31);
        intent.putExtra("enterpriseId", 7);
        D_ContactDetailsActivity person = Robolectric.buildActivity(D_ContactDetailsActivity.class, intent).setup().get();
        waitFor(person, "138****5678");
        return person;
    }

    /**
     * Polls up to 250 times at 20 ms, idling the main looper after each sleep, then asserts, so a
     * timeout fails showing the text actually displayed.
     */
    private static void waitFor(D_ContactDetailsActivity person, String phone) throws Exception {
        TextView shown = person.findViewById(R.id.tv_new_my_phon);
        for (int i = 0; i < 250 && !phone.equals(shown.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(phone, shown.getText().toString());
    }

    @Test
    public void loggedInUserWithPointsUnlocksThenDials() throws Exception {
        PreferenceUtils.putPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "userId", 7);
        D_ContactDetailsActivity person = openPerson();
        person.findViewById(R.id.bt_phon_btn).performClick();
        waitFor(person, "13812345678");
        // The unlock request must name the member opened by openPerson.
        assertTrue(server.last("/lockTask/updateLockScore").getBody().readUtf8().contains("\"unlockedMemberId\":31"));

        // Once unlocked, the same button dials instead: the started intent carries a tel: URI with
        // the full number.
        person.findViewById(R.id.bt_phon_btn).performClick();
        assertEquals("tel:13812345678", shadowOf(person).getNextStartedActivity().getDataString());
    }

    @Test
    public void loggedOutUserIsAskedToLogInFirst() throws Exception {
        D_ContactDetailsActivity person = openPerson();
        person.findViewById(R.id.bt_phon_btn).performClick();
        // One idle is enough because the prompt must appear before any network request; no
        // surplusCount request is sent and the number stays masked.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("查看联系方式请先登录", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(server.last("/lockTask/surplusCount"));
        assertEquals("138****5678", ((TextView) person.findViewById(R.id.tv_new_my_phon)).getText().toString());
    }
}

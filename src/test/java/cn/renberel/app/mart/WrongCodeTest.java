/*
 * Checks how two screens react when the server rejects a code, using the `mart-wrong` `StandIn`
 * and a user signed in before each test and signed out after. A wrong SMS code leaves the server's
 * message in a toast and no password field on screen. A wrong recharge code shows the alert view
 * and hides the divider under the field.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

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
import cn.renberel.app.account.LoginTest;

/** The server refuses a code: a wrong SMS code, a wrong recharge code. */
@RunWith(RobolectricTestRunner.class)
public class WrongCodeTest {
    @Rule
    public StandIn server = new StandIn("mart-wrong");

    @Before
    public void signedInWithAPhone() throws Exception {
        // Signs in through the login screen with a phone number and password, so both flows run as
        // a signed-in user.
        LoginTest.login(LoginTest.openLogin(RuntimeEnvironment.getApplication()), "13812345678", "secret1");
    }

    @After
    public void signOut() {
        LoginTest.logOut();
    }

    @Test
    public void wrongSmsCodeShowsTheServerMessageAndStays() throws Exception {
        // `PasswordTest.sendCode` submits 0000 to the SMS-code step and returns the activity on
        // screen afterwards.
        Activity password = PasswordTest.sendCode(server, "0000");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A null `et_password` means the password form was not reached.
        assertNull(password.findViewById(R.id.et_password));
    }

    @Test
    public void wrongRechargeCodeMarksTheField() throws Exception {
        Activity recharge = RechargeTest.redeem(server, "BAD");

        assertEquals(View.VISIBLE, recharge.findViewById(R.id.tv_Alert).getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.v_divider).getVisibility());
    }
}

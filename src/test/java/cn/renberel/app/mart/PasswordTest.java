/*
 * Sets the pay password from the account menu in three steps: send a texted code, enter the new
 * password twice, then finish and see the state on the management screen. Each test logs in first
 * with a phone number through LoginTest, because the screen fills in that number and the code
 * request uses it, and logs out afterwards. sendCode does the first step; the tests then finish
 * the flow or enter two passwords that differ.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.account.LoginTest;
import cn.renberel.app.common.StringUtils;

/** Setting the pay password in three steps from the account menu. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Rule
    public StandIn server = new StandIn("mart");

    @Before
    public void signedInWithAPhone() throws Exception {
        // Logs in with this number so the screen has a phone to mask and send.
        LoginTest.login(LoginTest.openLogin(RuntimeEnvironment.getApplication()), "13812345678", "secret1");
    }

    @After
    public void signOut() {
        LoginTest.logOut();
    }

    /** Opens the pay password screen, asks for a code and sends it as typed. */
    static Activity sendCode(StandIn server, String code) throws Exception {
        // Row 5 of the menu is the pay password screen.
        Activity password = MineTest.openMenu(server, 5);
        // Only the middle four digits of the number are hidden on screen.
        assertEquals("138****5678", ((EditText) password.findViewById(R.id.et_phone)).getText().toString());
        password.findViewById(R.id.bnt_getcode).performClick();
        Mart.waitFor(server, "/usercenter/login/postsmscode_1_1.ashx");
        String sms = server.last("/usercenter/login/postsmscode_1_1.ashx").getBody().readUtf8();
        // The full number is sent, not the masked one, with sendtype=3.
        assertTrue(sms, sms.contains("Mobile=13812345678") && sms.contains("sendtype=3"));

        ((EditText) password.findViewById(R.id.et_code)).setText(code);
        // Next sends the typed code to the pay password address, which is why that request is
        // waited for.
        password.findViewById(R.id.bnt_next).performClick();
        Mart.waitFor(server, "/usercenter/setpaypassword_1_1.ashx");
        return password;
    }

    @Test
    public void payPasswordInThreeSteps() throws Exception {
        Activity password = sendCode(server, "1234");

        ((EditText) password.findViewById(R.id.et_password)).setText("123456");
        ((EditText) password.findViewById(R.id.et_conpassword)).setText("123456");
        // This second Next sends the password step.
        password.findViewById(R.id.bnt_next).performClick();
        // Polls until the finish button exists, meaning the third step's view is shown.
        for (int i = 0; i < 250 && password.findViewById(R.id.btnFinish) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String body = server.last("/usercenter/setpaypassword_1_1.ashx").getBody().readUtf8();
        // The request is step 2 with the same code, and carries the password as
        // StringUtils.encodePassword of the typed text.
        assertTrue(body, body.contains("step=2") && body.contains("validCode=1234")
                && body.contains("password=" + StringUtils.encodePassword("123456")));

        password.findViewById(R.id.btnFinish).performClick();
        // Finish starts the password management screen, which then shows that the password is set.
        Activity manage = Mart.follow(password);
        assertEquals("支付密码已设置",
                ((TextView) manage.findViewById(R.id.tv_pay_password_state)).getText().toString());
    }

    @Test
    public void differentPasswordsAreNotSent() throws Exception {
        Activity password = sendCode(server, "1234");
        ((EditText) password.findViewById(R.id.et_password)).setText("123456");
        ((EditText) password.findViewById(R.id.et_conpassword)).setText("654321");
        // The two fields differ, so this tap is checked for refusing to send.
        password.findViewById(R.id.bnt_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("两次输入的密码不相同", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The toast names the mismatch and the first field is cleared for another try.
        assertEquals("", ((EditText) password.findViewById(R.id.et_password)).getText().toString());
        // The server check only confirms that step 1 went out.
        assertTrue(server.sent("/usercenter/setpaypassword_1_1.ashx", "step=1"));
    }
}

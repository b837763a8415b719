/*
 * Logs in with the "account-wrong" responses, where the password is refused, and checks that the
 * server's message reaches a toast while the screen stays open and nothing is stored. Having no
 * @Before, it clears the prefs and the cached toast itself.
 */
package cn.renberel.app.account;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.loginactivity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The server refuses the password: its message is shown and the user stays logged out. */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {
    @Rule
    public StandIn server = new StandIn("account-wrong");

    @Test
    public void theServersMessageIsShown() throws Exception {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
        LoginTest.newToasts();
        LoginActivity login = LoginTest.openLogin(RuntimeEnvironment.getApplication());
        LoginTest.login(login, "13800138000", "wrong12");

        // login returns on this toast, well before its 5 s limit.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // userId reads back as the default 0, so the refused login stored nothing.
        assertEquals(0, PreferenceUtils.getPref(RuntimeEnvironment.getApplication(), "antsoo_login_info", "userId", 0));
    }
}

/*
 * Walks registration from the login screen through RegisterActivity and Register2Activity. Each
 * next screen is built from the intent the previous one started, since Robolectric only records
 * it. Setup clears the login prefs and the cached toast the same way LoginTest does. The click
 * helper idles the main looper before and after each tap, so that ButterKnife accepts the tap and
 * its effects run before the next step.
 */
package cn.renberel.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.loginactivity.LoginActivity;
import cn.renberel.app.databkbk.activity.loginactivity.Register2Activity;
import cn.renberel.app.databkbk.activity.loginactivity.RegisterActivity;
import cn.renberel.app.databkbk.activity.loginactivity.RegisterCompleteActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login → register: phone, then SMS code, password twice and the terms; the new user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public StandIn server = new StandIn("account");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        LoginTest.newToasts();
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserRegistersOnlyAfterAgreeingToTheTerms() throws Exception {
        LoginActivity login = LoginTest.openLogin(app);
        click(login, R.id.tv_register);
        // getNextStartedActivity returns the intent the register tap started; building from it
        // keeps any extras it carries.
        RegisterActivity first = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(first, R.id.et_register_phon, "13900139000");
        click(first, R.id.iv_register_icon_login);
        Register2Activity second = Robolectric.buildActivity(Register2Activity.class, shadowOf(first).getNextStartedActivity()).setup().get();

        type(second, R.id.et_maisger_phon, "5678");
        type(second, R.id.et_maisger_pass, "secret1");
        type(second, R.id.et_maisger_pass_too, "secret1");
        // The terms box starts agreed: this first tap clears it, so pressing register is refused
        // with error_terms and no /user/register request is made.
        click(second, R.id.ll_shap_xiey);
        click(second, R.id.bt_register_yes);
        assertEquals(app.getString(R.string.error_terms), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/user/register"));

        // A second tap agrees again, and registration goes ahead.
        click(second, R.id.ll_shap_xiey);
        click(second, R.id.bt_register_yes);
        // Polls up to 5 s for the next screen, idling the looper each round so the server's answer
        // is handled.
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(second).getNextStartedActivity();
        }
        assertEquals(RegisterCompleteActivity.class.getName(), next.getComponent().getClassName());
        // The new user ends up stored with userId 1002. The register request carried the phone
        // from the first screen and the code from the second.
        assertEquals(1002, PreferenceUtils.getPref(app, "antsoo_login_info", "userId", 0));
        String sent = server.last("/user/register").getBody().readUtf8();
        assertTrue(sent.contains("\"phone\":\"13900139000\"") && sent.contains("\"validateCode\":\"5678\""));
    }
}

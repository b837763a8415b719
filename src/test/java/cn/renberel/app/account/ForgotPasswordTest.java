/*
 * Walks the forgot-password flow against a local backend on the "account" data, from the login
 * screen to a new password. Each screen is built from the intent the previous screen started, so
 * the chain follows the app's own navigation. The checks cover the code button's countdown, the
 * phone number in the code request, and the toast and missing request when the passwords differ.
 * They also cover the final change request, which carries the code and the signed password.
 */
package cn.renberel.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.databkbk.activity.loginactivity.ForgotPasswordActivity;
import cn.renberel.app.databkbk.activity.loginactivity.LoginActivity;
import cn.renberel.app.databkbk.activity.loginactivity.SettingPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login → forgot password → SMS code and the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * The backend serves src/test/resources/server/account and is restarted for each test.
     */
    @Rule
    public StandIn server = new StandIn("account");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        LoginTest.newToasts();
    }

    /**
     * ButterKnife ignores clicks until a post on the main looper re-enables them, so idling first
     * lets this click through. Idling after runs the work the click posted.
     */
    private static void click(android.app.Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the field directly; text watchers on it still fire as with typed input.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPasswordIsSetWithTheSmsCode() throws Exception {
        LoginActivity login = LoginTest.openLogin(app);
        click(login, R.id.tv_fondpass);
        // Building the next screen from this intent hands it the extras login put in.
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        type(forgot, R.id.et_phone, "13800138000");
        click(forgot, R.id.bt_forgotpasw_next);
        next = shadowOf(forgot).getNextStartedActivity();
        SettingPasswordActivity setting = Robolectric.buildActivity(SettingPasswordActivity.class, next).setup().get();

        // After ten seconds of clock the label shows the code_again text with 50, and the button
        // stays disabled while it counts.
        click(setting, R.id.maisger_times);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextView times = setting.findViewById(R.id.maisger_times);
        assertEquals(app.getString(R.string.code_again, 50), times.getText().toString());
        assertTrue(!times.isEnabled());
        // OkHttp sends the request on its own thread, so this polls real time for up to 5 s (250 ×
        // 20 ms) before sent checks the body.
        for (int i = 0; i < 250 && server.last("/user/registerValidatecode") == null; i++) Thread.sleep(20);
        assertTrue(server.sent("/user/registerValidatecode", "13800138000"));

        type(setting, R.id.et_masger_sms, "1234");
        type(setting, R.id.et_new_paswone, "newpass1");
        type(setting, R.id.et_new_paswtow, "newpass2");
        click(setting, R.id.bt_settingpaswd_yes);
        // With different passwords only the error toast appears, and the change request is never
        // sent.
        assertEquals(app.getString(R.string.error_pass_twice), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/user/changePassword"));

        type(setting, R.id.et_new_paswtow, "newpass1");
        click(setting, R.id.bt_settingpaswd_yes);
        // Idles the main looper between sleeps so the reply's callback can run and finish the
        // screen, for at most 5 s.
        for (int i = 0; i < 250 && !setting.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(setting.isFinishing());
        assertEquals(app.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        // readUtf8 empties the recorded body, so it is read once here; sent uses clone to avoid
        // that. The password is checked as StringUtils.sign of it, not as plain text.
        String sent = server.last("/user/changePassword").getBody().readUtf8();
        assertTrue(sent.contains("\"validateCode\":\"1234\"") && sent.contains(StringUtils.sign("newpass1")));
    }
}

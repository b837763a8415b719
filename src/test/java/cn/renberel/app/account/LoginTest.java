/*
 * Drives the login screen under Robolectric against the StandIn rule's "account" responses. It
 * checks what a login leaves behind: the session user, the antsoo_login_info prefs, the requests
 * sent and the result handed back to a gated screen. Every test starts logged out, because the
 * @Before step clears those prefs and drops the cached toast. The static helpers openLogin, login
 * and newToasts are also called from RegisterTest, WrongPasswordTest and CarPickerTest, so they
 * all share one way of waiting. Replies are awaited by polling: the helpers alternate short sleeps
 * with idling the main looper until a screen finishes, a toast appears or a request is seen.
 */
package cn.renberel.app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WelcomeActivity;
import cn.renberel.app.databkbk.activity.loginactivity.LoginActivity;
import cn.renberel.app.databkbk.activity.myactivity.MySettingActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Each test gets its own rule with the "account" set; requests are then looked up by path
     * through sent, last and await.
     */
    @Rule
    public StandIn server = new StandIn("account");

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. After the prefs are cleared, a getPref call returns the default
     * passed to it (0 for userId), which the pref assertions rely on.
     */
    @Before
    public void loggedOut() throws Exception {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        newToasts();
    }

    /** ToastUtils keeps one Toast for the process; this test's application needs its own. */
    static void newToasts() throws Exception {
        // The field is static, so set takes null as its target object. A NoSuchFieldException here
        // means ToastUtils no longer declares a field by that name.
        java.lang.reflect.Field toast = cn.renberel.app.common.ToastUtils.class.getDeclaredField("shortToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** databank://LoginEX, the way BaseActivity.startLoginActivity asks for it. */
    public static LoginActivity openLogin(Context app) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("databank://LoginEX"));
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(LoginActivity.class.getName(), name);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Types the phone and password as given, so empty strings reach the screen's own checks, then
     * presses login and waits for an outcome.
     */
    public static void login(LoginActivity login, String phone, String password) throws InterruptedException {
        ((android.widget.EditText) login.findViewById(R.id.input_phon)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.input_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stops on whichever comes first: the screen finishing (a login that went through), a
        // toast (a refusal, local or from the server), or 250 rounds of 20 ms, about 5 s. On
        // timeout it returns quietly, and the caller's assertions report the failure.
        for (int i = 0; i < 250 && !login.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 退出登录 in the settings, confirmed. */
    public static void logOut() {
        // Builds the settings screen on its own, taps log-out, then confirms with the latest
        // dialog's positive button. The looper is idled after each click so the dialog exists, and
        // the logout has run, before the caller checks the session.
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
        settings.findViewById(R.id.btn_out_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLoginIsTheMartsLogin() throws Exception {
        login(openLogin(app), "13800138000", "secret1");
        // After the login, opening the account tab on a fresh main screen must send the user menu
        // request with the userId the login returned (1001). The session must also hold the typed
        // mobile.
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Tabs.open(main, 6); // 账户
        assertTrue(server.sent("/usercenter/getusermenu_1_0.ashx", "userId=1001"));
        assertEquals("13800138000", AppSession.getInstance().getUser().getMobile());
    }

    @Test
    public void theNextStartLogsInAgain() throws Exception {
        login(openLogin(app), "13800138000", "secret1");
        // Kept so the loop below can tell a new /user/login request from this one by identity.
        RecordedRequest byHand = server.last("/user/login");
        // a new process: its session knows no user yet
        AppSession.getInstance().isLoggedIn = false;
        AppSession.getInstance().setUser(null);
        // Starting the welcome screen, with the session emptied, is expected to log in again from
        // what the first login stored.
        Robolectric.buildActivity(D_WelcomeActivity.class).setup();
        // Polls up to 5 s until last no longer returns the very same object as byHand, meaning a
        // second login request has arrived; await is then called for the same path.
        for (int i = 0; i < 250 && server.last("/user/login") == byHand; i++) Thread.sleep(20);
        server.await("/user/login");
        // The automatic login sends the same signed form of the password as the manual one, found
        // as a substring of the body.
        assertTrue(server.last("/user/login").getBody().readUtf8().contains(StringUtils.sign("secret1")));
        assertTrue(AppSession.getInstance().isLoggedIn);
        assertEquals("1001", AppSession.getInstance().getUser().getUserId());
    }

    @Test
    public void logoutEndsTheMartsSession() throws Exception {
        login(openLogin(app), "13800138000", "secret1");
        logOut();
        // After logOut the session is marked logged out and still has a user object, now with an
        // empty userId rather than null.
        assertFalse(AppSession.getInstance().isLoggedIn);
        assertEquals("", AppSession.getInstance().getUser().getUserId());
    }

    @Test
    public void aGatedScreenOpensAfterLogin() throws Exception {
        // The main screen asks for a screen behind the login (BaseActivity.startLoginActivity).
        AppSession.getInstance().isLoggedIn = false;
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // The method is looked up on BaseActivity itself, since getDeclaredMethod searches only
        // the declaring class; setAccessible lifts the access check so main can be its receiver.
        Method gate = BaseActivity.class.getDeclaredMethod("startLoginActivity", String.class);
        gate.setAccessible(true);
        gate.invoke(main, "databank://MyCollect");
        // The gate starts LoginEX for a result instead of the target. The IntentForResult is kept
        // so the login's result can be delivered back to main below.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("databank://LoginEX", asked.intent.getDataString());

        // The login screen is built separately because Robolectric records the started intent but
        // does not launch the activity.
        LoginActivity login = openLogin(app);
        login(login, "13800138000", "secret1");
        assertTrue(login.isFinishing());
        // A login that went through stores userId 1001 and enterpriseId 34 from the response in
        // antsoo_login_info; 0 is the default when a key is absent.
        assertEquals(1001, PreferenceUtils.getPref(app, "antsoo_login_info", "userId", 0));
        assertEquals(34, PreferenceUtils.getPref(app, "antsoo_login_info", "enterpriseId", 0));
        RecordedRequest sent = server.last("/user/login");
        // The password travels as StringUtils.sign of the typed text inside the JSON body, e.g.
        // "password":"<sign of secret1>".
        assertTrue(sent.getBody().readUtf8().contains("\"password\":\"" + StringUtils.sign("secret1") + "\""));

        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("databank://MyCollect", shadowOf(main).getNextStartedActivity().getDataString());
        // the me tab shows the login's picture: the image loader's request (on the view) is for it
        Object avatar = Tabs.open(main, 4).findViewById(R.id.riv_icon_my).getTag();
        // getDeclaredField looks only at the tag's own class, so this lookup fails if model is
        // declared in a superclass.
        java.lang.reflect.Field model = avatar.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://img.example/zhang.png", model.get(avatar));
    }

    @Test
    public void aNumberOfTheNewerRangesLogsIn() throws Exception {
        LoginActivity login = openLogin(app);
        // A number starting 199 must pass the screen's phone check: the screen finishes and the
        // username goes out exactly as typed.
        login(login, "19912345678", "secret1");
        assertTrue(login.isFinishing());
        assertTrue(server.sent("/user/login", "\"username\":\"19912345678\""));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() throws Exception {
        LoginActivity login = openLogin(app);
        login(login, "", "");

        // Both empty fields are reported in one toast: the phone message followed directly by the
        // password message, with no separator.
        assertEquals(app.getString(R.string.error_phon) + app.getString(R.string.error_pass), ShadowToast.getTextOfLatestToast());
        // last returns null when no request for that path was seen, so the local check stopped the
        // login before any request was made.
        assertNull(server.last("/user/login"));
    }

    @Test
    public void anSmsCodeLogsInWithoutThePassword() throws Exception {
        LoginActivity login = openLogin(app);
        // tv_switch puts the screen into SMS code mode. The phone is typed before maisger_times is
        // tapped so the code request has a number to send.
        login.findViewById(R.id.tv_switch).performClick();
        ((android.widget.EditText) login.findViewById(R.id.input_phon)).setText("13700137000");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.maisger_times).performClick();
        // With an empty code, login returns on the error_code toast.
        login(login, "13700137000", "");
        assertEquals(app.getString(R.string.error_code), ShadowToast.getTextOfLatestToast());
        // The code request may be seen after the toast, so this polls up to 5 s for it.
        for (int i = 0; i < 250 && server.last("/user/registerValidatecode") == null; i++) Thread.sleep(20);
        assertTrue(server.sent("/user/registerValidatecode", "13700137000"));

        // Both the ToastUtils field and ShadowToast's record are cleared; otherwise login would
        // return at once on the earlier toast.
        newToasts();
        ShadowToast.reset();
        login(login, "13700137000", "4321");
        assertTrue(login.isFinishing());
        // The code login stores userId 1003, a different user from the password login's 1001. It
        // goes only to /user/loginNoPwd, with no /user/login request.
        assertEquals(1003, PreferenceUtils.getPref(app, "antsoo_login_info", "userId", 0));
        assertTrue(server.sent("/user/loginNoPwd", "\"validateCode\":\"4321\""));
        assertNull(server.last("/user/login"));
    }
}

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.databkbk.activity.loginactivity.LoginActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public StandIn server = new StandIn("account");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() throws Exception {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        newToasts();
    }

    /** ToastUtils keeps one Toast for the process; this test's application needs its own. */
    static void newToasts() throws Exception {
        java.lang.reflect.Field toast = cn.renberel.app.common.ToastUtils.class.getDeclaredField("shortToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** databank://LoginEX, the way BaseActivity.startLoginActivity asks for it. */
    static LoginActivity openLogin(Context app) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("databank://LoginEX"));
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(LoginActivity.class.getName(), name);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    static void login(LoginActivity login, String phone, String password) throws InterruptedException {
        ((android.widget.EditText) login.findViewById(R.id.input_phon)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.input_password)).setText(password);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 250 && !login.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aGatedScreenOpensAfterLogin() throws Exception {
        // The main screen asks for a screen behind the login (BaseActivity.startLoginActivity).
        AppSession.getInstance().isLoggedIn = false;
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Method gate = BaseActivity.class.getDeclaredMethod("startLoginActivity", String.class);
        gate.setAccessible(true);
        gate.invoke(main, "databank://MyCollect");
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("databank://LoginEX", asked.intent.getDataString());

        LoginActivity login = openLogin(app);
        login(login, "13800138000", "secret1");
        assertTrue(login.isFinishing());
        assertEquals(1001, PreferenceUtils.getPref(app, "antsoo_login_info", "userId", 0));
        assertEquals(34, PreferenceUtils.getPref(app, "antsoo_login_info", "enterpriseId", 0));
        RecordedRequest sent = server.last("/user/login");
        assertTrue(sent.getBody().readUtf8().contains("\"password\":\"" + StringUtils.sign("secret1") + "\""));

        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("databank://MyCollect", shadowOf(main).getNextStartedActivity().getDataString());
        // the me tab shows the login's picture: the image loader's request (on the view) is for it
        Object avatar = Tabs.open(main, 4).findViewById(R.id.riv_icon_my).getTag();
        java.lang.reflect.Field model = avatar.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://img.example/zhang.png", model.get(avatar));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() throws Exception {
        LoginActivity login = openLogin(app);
        login(login, "", "");

        assertEquals(app.getString(R.string.error_phon) + app.getString(R.string.error_pass), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/user/login"));
    }

    @Test
    public void anSmsCodeLogsInWithoutThePassword() throws Exception {
        LoginActivity login = openLogin(app);
        login.findViewById(R.id.tv_switch).performClick();
        ((android.widget.EditText) login.findViewById(R.id.input_phon)).setText("13700137000");
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.maisger_times).performClick();
        login(login, "13700137000", "");
        assertEquals(app.getString(R.string.error_code), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 250 && server.last("/user/registerValidatecode") == null; i++) Thread.sleep(20);
        assertTrue(server.sent("/user/registerValidatecode", "13700137000"));

        newToasts();
        ShadowToast.reset();
        login(login, "13700137000", "4321");
        assertTrue(login.isFinishing());
        assertEquals(1003, PreferenceUtils.getPref(app, "antsoo_login_info", "userId", 0));
        assertTrue(server.sent("/user/loginNoPwd", "\"validateCode\":\"4321\""));
        assertNull(server.last("/user/login"));
    }
}

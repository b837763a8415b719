package cn.renberel.app.account;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.ModificationHostURLActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HostSettingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noHostChosen() {
        PreferenceUtils.clearPrefs(app, "host_url");
    }

    @After
    public void backToTheDefaultHost() {
        PreferenceUtils.clearPrefs(app, "host_url");
        PreferenceUtils.clearPrefs(app, "guide");
        AppUrls.apiBase = AppUrls.activeHost = AppUrls.defaultHost;
        AppUrls.resetUrls();
    }

    @Test
    public void aPresetAppliedIsUsedNowAndAtTheNextStart() {
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class).setup().get();
        screen.findViewById(R.id.tv_host5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_modification).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppUrls.hostDev57, ((TextView) screen.findViewById(R.id.tv_host_url)).getText().toString());
        assertTrue(NetworkApiUtils.buildRequestUrl(app, AppUrls.apiUrls.loginUrl, "")
                .startsWith(AppUrls.hostDev57 + "/user/login?"));

        AppUrls.apiBase = AppUrls.defaultHost;
        AppUrls.resetUrls();
        AppUrls.applyHost(app); // what AppApplication.onCreate does
        assertEquals(AppUrls.hostDev57 + "/user/login", AppUrls.apiUrls.loginUrl);
    }

    @Test
    public void anEmptyUrlChangesNothing() {
        String before = AppUrls.apiUrls.loginUrl;
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_url)).setText("  ");
        screen.findViewById(R.id.bt_modification).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, AppUrls.apiUrls.loginUrl);
        assertEquals("", PreferenceUtils.getPref(app, "host_url", "activeHost", ""));
    }

    @Test
    public void theGuidesCanBeHiddenAndShownAgain() {
        ModificationHostURLActivity screen = Robolectric.buildActivity(ModificationHostURLActivity.class).setup().get();
        screen.findViewById(R.id.tv_hide_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, PreferenceUtils.getPref(app, "guide", "price_index", false));
        screen.findViewById(R.id.tv_show_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, PreferenceUtils.getPref(app, "guide", "price_index", false));
    }
}

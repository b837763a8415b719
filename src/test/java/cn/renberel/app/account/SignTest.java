/*
 * Checks NetworkApiUtils.buildRequestUrl against preset login prefs. The URL's userId parameter
 * comes from the stored userId. Its sign parameter equals StringUtils.sign of a bracketed string
 * built from the JSON, userId, companyId, two zeros, an empty field and a host.
 */
package cn.renberel.app.account;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

import static org.junit.Assert.assertEquals;

/** The signed URL carries the stored user and the MD5 of json and user together. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    @Test
    public void theSignCoversTheJsonAndTheStoredUser() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 1001);
        PreferenceUtils.putPref(app, "antsoo_login_info", "companyId", 12);

        Uri url = Uri.parse(NetworkApiUtils.buildRequestUrl(app, "http://h/user/login", "{\"a\":1}"));

        assertEquals("1001", url.getQueryParameter("userId"));
        // With userId 1001 and companyId 12, the signed input is each value in brackets, in
        // exactly this order; reordering or dropping any field changes the sign.
        assertEquals(StringUtils.sign("[{\"a\":1}][1001][12][0][0][][www.sign-host.example]"), url.getQueryParameter("sign"));
    }
}

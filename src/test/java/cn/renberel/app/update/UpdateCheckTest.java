/*
 * Starts A_MainActivity and waits for its update dialog, checking the release note and the "明天再说"
 * button. Tapping that button must set the application's late-update flag to 1. A second main
 * screen must then make no new /system/getversion request. The flag is reset to 0 before and after
 * the test so it cannot carry into other tests.
 */
package cn.renberel.app.update;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check the main screen starts: "later" holds for the day. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public StandIn server = new StandIn("update");

    @Before
    @After
    public void forgetLater() {
        AppApplication.getInstance().setLateUpdate(0);
    }

    /**
     * Polls 100 times at 20 ms (about 2 s) while draining the main looper, and returns the latest
     * dialog once it is a showing CustomAlertDialog; other dialogs are passed over. Returns null
     * on timeout.
     */
    static Dialog awaitUpdateDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof CustomAlertDialog && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void laterSkipsTheCheckForToday() throws Exception {
        Robolectric.buildActivity(A_MainActivity.class).setup();
        Dialog dialog = awaitUpdateDialog();
        assertNotNull(dialog);
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        TextView later = (TextView) dialog.findViewById(R.id.tv_dialog_negative);
        assertEquals("明天再说", later.getText().toString());
        later.performClick();
        assertEquals(1, AppApplication.getInstance().getLateUpdate());

        // assertSame compares identity, so the test passes only if last still gives this very
        // request after the second launch.
        RecordedRequest first = server.last("/system/getversion");
        Robolectric.buildActivity(A_MainActivity.class).setup();
        // A fixed 200 ms pause followed by a looper drain gives a second check time to be sent
        // before the assertion.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, server.last("/system/getversion"));
    }
}

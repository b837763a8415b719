/*
 * Starts the main screen under the "update-forced" StandIn rule and waits for the update dialog
 * with UpdateCheckTest's helper. The dialog's negative button must read "退出", and tapping it must
 * finish the activity. The late-update flag is reset first, so a "later" kept from an earlier test
 * cannot hide the dialog.
 */
package cn.renberel.app.update;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.modules.common.activity.A_MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A forced update offers no "later": declining closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    @Rule
    public StandIn server = new StandIn("update-forced");

    @Before
    public void forgetLater() {
        AppApplication.getInstance().setLateUpdate(0);
    }

    @Test
    public void decliningAForcedUpdateExits() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        // Null if no dialog shows within about 2 s; the next line then fails.
        Dialog dialog = UpdateCheckTest.awaitUpdateDialog();
        TextView exit = (TextView) dialog.findViewById(R.id.tv_dialog_negative);
        assertEquals("退出", exit.getText().toString());
        exit.performClick();
        assertTrue(main.isFinishing());
    }
}

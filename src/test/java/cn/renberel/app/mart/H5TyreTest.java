/*
 * Checks a product-list link on the H5 page with no car chosen and no location saved. The app
 * shows the tyre dialog; the test waits for it, picks the second flat ratio from its list,
 * confirms, and expects a location built from the chosen values to be saved in the shared
 * AppSession.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.TireSpecChooseDialog;
import cn.renberel.app.control.web.YCWebView;
import cn.renberel.app.modules.common.activity.A_AdActivity;

/** The H5 page's product list link with no car and no location: the tyre dialog picks the location. */
@RunWith(RobolectricTestRunner.class)
public class H5TyreTest {
    @Rule
    public StandIn server = new StandIn("h5-tyre");

    /**
     * Clearing before and after means a location saved by another test cannot skip the dialog, and
     * this test's choice does not leak out.
     */
    @Before
    @After
    public void forgetLocation() {
        AppSession.getInstance().saveLocation(RuntimeEnvironment.getApplication(), "");
    }

    @Test
    public void productListWithoutLocationAsksThroughTheTyreDialog() throws Exception {
        A_AdActivity page = H5Test.openPage(server);
        YCWebView web = page.getWebView();
        // The link carries the shop id 12 and further "|"-separated fields. With no car and no
        // location, this link leads to the tyre dialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ycclient:ItemListController_12|店|0|1");
        // Polls for up to about five seconds, idling the main looper, until the newest dialog is
        // the tyre dialog.
        for (int i = 0; i < 250 && !(ShadowDialog.getLatestDialog() instanceof TireSpecChooseDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TireSpecChooseDialog && dialog.isShowing());
        // The dialog starts with the width 195.
        assertEquals("195", ((TextView) dialog.findViewById(R.id.tvWidth)).getText().toString());
        // the second flat ratio from the list
        dialog.findViewById(R.id.llFlat).performClick();
        // Tapping the flat field opens another dialog, so the latest dialog is fetched again. Its
        // fl_dialog_custom holds the ratio list as its first child.
        ListView rows = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.fl_dialog_custom)).getChildAt(0);
        // Position 1 is the list's second row.
        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tvRightButton).performClick();

        // The saved value joins the width 195 with the picked ratio 60 and 15 using hyphens.
        assertEquals("195-60-15", AppSession.getInstance().getSavedLocation(page));
    }
}

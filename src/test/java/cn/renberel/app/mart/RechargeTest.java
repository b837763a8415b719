/*
 * Redeems a recharge code from row 4 of the account menu and checks the request and the amount
 * shown, then that the see-money button closes the screen.
 */
package cn.renberel.app.mart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;

/** Recharge by code from the account menu. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @Rule
    public StandIn server = new StandIn("mart");

    /**
     * Opens the recharge screen, types the code, taps recharge and waits for the request,
     * returning the screen for the checks.
     */
    static Activity redeem(StandIn server, String code) throws Exception {
        Activity recharge = MineTest.openMenu(server, 4);
        ((EditText) recharge.findViewById(R.id.et_input)).setText(code);
        recharge.findViewById(R.id.tv_recharge).performClick();
        Mart.waitFor(server, "/usercenter/Recharge.ashx");
        return recharge;
    }

    @Test
    public void aGoodCodeShowsTheAmount() throws Exception {
        Activity recharge = redeem(server, "ABCD-1234");

        String body = server.last("/usercenter/Recharge.ashx").getBody().readUtf8();
        // The code is sent unchanged as RedeemCode.
        assertTrue(body, body.contains("RedeemCode=ABCD-1234"));
        // The amount shown comes from the rule's answer to the recharge request.
        assertEquals("本次向余额账户充入100.00",
                ((TextView) recharge.findViewById(R.id.tv_much)).getText().toString());
        recharge.findViewById(R.id.see_money).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The see-money tap leaves the recharge screen finishing.
        assertTrue(recharge.isFinishing());
    }
}

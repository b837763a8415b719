/*
 * Exercises the share sheet opened from the menu grid on the tab at index 6. openShare waits for
 * the grid to hold at least two entries and clicks the second. It checks that the started intent
 * resolves to ShareActivity, then builds that screen from it. One test shares by SMS and then
 * cancels. The other taps WeChat, which is reported missing, then Weibo, whose jump screen
 * finishes at once with a failure; its result is then handed back to the share screen.
 */
package cn.renberel.app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.base.share.ShareJumpActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.modules.mine.activity.ShareActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet (ShareActivity + ShareDialog), opened from the mart account menu. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public StandIn server = new StandIn("share");

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShareActivity openShare() throws Exception {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity mine = Tabs.open(main, 6);
        GridView grid = (GridView) mine.findViewById(R.id.gv_menu);
        // Polls for up to about five seconds while idling the main looper, because the grid's
        // adapter may be absent or short until its menu data arrives.
        for (int i = 0; i < 250 && (grid.getAdapter() == null || grid.getAdapter().getCount() < 2); i++) {
            Thread.sleep(20);
            idle();
        }
        grid.getAdapter().getView(1, null, grid).performClick();
        idle();
        Intent next = shadowOf(mine).getNextStartedActivity();
        // Resolving through the package manager confirms the intent targets ShareActivity before
        // that screen is built with it.
        assertEquals(ShareActivity.class.getName(), mine.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(ShareActivity.class, next).setup().get();
    }

    @Test
    public void menuSharesTheRecommendationBySms() throws Exception {
        ShareActivity share = openShare();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.llMessage).performClick();
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Only the end of the SMS body is pinned: a space, then the link.
        assertTrue(sms.getStringExtra("sms_body").endsWith(" http://www.carshop.example"));
        // 取消 closes the sheet and the screen
        sheet.findViewById(R.id.btnCancel).performClick();
        assertTrue(share.isFinishing());
        // Cancelling closes the sheet and finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
    }

    @Test
    public void noWeChatKeepsTheSheetAndWeiboFailureSharesNothing() throws Exception {
        ShareActivity share = openShare();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.llWXFriend).performClick();
        assertEquals("您好像没装微信哦！", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed, only a toast appears and the sheet stays open.
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.llSina).performClick();
        Intent weibo = shadowOf(share).getNextStartedActivity();
        // pendingShare is a static flag on ShareJumpActivity. The Weibo tap sets it and the jump
        // screen clears it, so its value is shared by everything in the run.
        assertTrue(ShareJumpActivity.pendingShare);
        ShareJumpActivity jump = Robolectric.buildActivity(ShareJumpActivity.class, weibo).setup().get();
        assertTrue(jump.isFinishing());
        assertFalse(ShareJumpActivity.pendingShare);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // The two screens were built separately, so the jump's result code is delivered by hand.
        // After the failed share, shareSucceeded stays false and the share screen stays open.
        shadowOf(share).receiveResult(weibo, shadowOf(jump).getResultCode(), null);
        assertFalse(share.shareSucceeded);
        assertFalse(share.isFinishing());
    }
}

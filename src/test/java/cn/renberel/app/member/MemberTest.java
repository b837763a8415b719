/*
 * Drives VIP, points, payment, company verification, LoginGuard checks and logout from the me tab,
 * against the server rule. Before each test the login preferences hold userId 7 and a username,
 * and after it they are cleared. openMeTab waits for the user information request, and tap clicks
 * a view, requires the started intent to name the expected class, and builds that screen. Dialogs
 * are answered through clickPositive, which presses the latest dialog's positive button and idles
 * the looper.
 */
package cn.renberel.app.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.Tabs;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.LoginGuard;
import cn.renberel.app.control.CancelPhotoView;
import cn.renberel.app.databkbk.activity.myactivity.AntsooVipActivity;
import cn.renberel.app.databkbk.activity.myactivity.DefrayActiyity;
import cn.renberel.app.databkbk.activity.myactivity.JoinFirmActivity;
import cn.renberel.app.databkbk.activity.myactivity.MemberIntegralGroomActivity;
import cn.renberel.app.databkbk.activity.myactivity.MySettingActivity;
import cn.renberel.app.databkbk.activity.myactivity.SubmitInfoActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;
import com.yongchun.library.view.ImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP and points, verification, settings: reached from the "me" tab and LoginGuard's gates. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Rule
    public StandIn server = new StandIn("member");

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "username", "13800000001");
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
    }

    private Activity openMeTab() throws InterruptedException {
        A_MainActivity main = Robolectric.buildActivity(A_MainActivity.class).setup().get();
        Activity me = Tabs.open(main, 4);
        // The tab is returned only after its user information request has arrived, so each test
        // starts after that first request.
        waitFor("/user/userInformation");
        return me;
    }

    private void waitFor(String path) throws InterruptedException {
        server.await(path);
    }

    /** Taps a row of the "me" tab and starts the screen it opens. */
    private <T extends Activity> T tap(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent has no component and would fail here with a NullPointerException, so
        // tap only works for explicitly started screens.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void clickPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is used, so call this right after the dialog to be answered has
        // been shown.
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void vipScreenShowsLevelAndPoints() throws Exception {
        Activity me = openMeTab();
        AntsooVipActivity vip = tap(me, R.id.bt_my_shengji_btn, AntsooVipActivity.class);
        waitFor("/vip/vipInit");
        assertEquals("普通会员", text(vip, R.id.tv_mid_left));
        // The VIP score of 20 matches the remaining points shown on the points screen.
        assertEquals("20", text(vip, R.id.tv_score));
        MemberIntegralGroomActivity points = tap(vip, R.id.ll_antsoo_integral_content, MemberIntegralGroomActivity.class);
        waitFor("/user/getUserScoreGroup");
        assertEquals("130", text(points, R.id.tv_deplete_number));
        assertEquals("150", text(points, R.id.tv_get_number));
        // 150 earned minus 130 used leaves 20, which matches both the remaining count and the VIP
        // score.
        assertEquals("20", text(points, R.id.tv_surplus_number));
    }

    @Test
    public void payingIsToldUnpaid() throws Exception {
        Activity me = openMeTab();
        AntsooVipActivity vip = tap(me, R.id.bt_my_shengji_btn, AntsooVipActivity.class);
        DefrayActiyity pay = tap(vip, R.id.ll_money_root, DefrayActiyity.class);
        waitFor("/pay/orderInit");
        // The order price comes from the init request, shown with the yuan sign and two decimals.
        assertEquals("¥298.00", text(pay, R.id.tv_money));
        // WeChat Pay: no WeChat on this device
        pay.findViewById(R.id.ll_comit_save_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Alipay: the pay service answers unpaid
        ShadowToast.reset();
        pay.findViewById(R.id.ll_zhifubao_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.ll_comit_save_btn).performClick();
        // Polls until any toast appears, for up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // An unpaid answer leaves the pay screen open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void rejectedVerificationReopensTheForm() throws Exception {
        Activity me = openMeTab();
        JoinFirmActivity join = tap(me, R.id.ll_items_addqy, JoinFirmActivity.class);
        join.findViewById(R.id.bt_submit_btn).performClick();
        waitFor("/user/queryjoinCompanyStatusInfo");
        // The join screen opens the form only after the status query, with the rejection details
        // passed as extras.
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(SubmitInfoActivity.class.getName(), next.getComponent().getClassName());
        SubmitInfoActivity form = Robolectric.buildActivity(SubmitInfoActivity.class, next).setup().get();
        assertTrue(server.sent("/user/queryjoinCompanyStatusInfo", "\"userId\":7"));
        // The reopened form gets applyType 2, and the reject reason comes from the status answer.
        assertEquals(2, form.getIntent().getIntExtra("applyType", 0));
        assertEquals("名片不清晰", form.getIntent().getStringExtra("rejectReason"));
        // The earlier card is shown from the server's URL rather than from a local file.
        assertEquals("http://img.example/card.png",
                ((CancelPhotoView) form.findViewById(R.id.photoView)).getPhotoPaths().get(0));
    }

    @Test
    public void verificationSendsAPickedPictureAsBase64() throws Exception {
        // reopened after a rejection (as above): the earlier card is the server's URL; a licence is picked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        SubmitInfoActivity form = Robolectric.buildActivity(SubmitInfoActivity.class, new Intent()
                .putExtra("applyType", 2).putExtra("URLCARD", "http://img.example/card.png")).setup().get();
        // The add button of the second photo field starts the image selector for a result.
        form.findViewById(R.id.photoView2).findViewById(R.id.ivDefaultAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.io.File photo = java.io.File.createTempFile("licence", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The selector's result is an ArrayList of paths under REQUEST_OUTPUT, and here it holds
        // one temp file with the bytes 1, 2, 3.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(ImageSelectorActivity.REQUEST_OUTPUT, new java.util.ArrayList<>(java.util.Collections.singletonList(photo.getPath()))));
        form.findViewById(R.id.bt_nextstep_btn).performClick();
        // The picked file is sent as Base64, where 1, 2, 3 give AQID, while the card keeps its URL
        // as a plain string.
        assertTrue(server.sent("/user/cardOrBusinessLicenceSave", "\"businessLicencePhoto\":\"AQID\""));
        assertTrue(server.sent("/user/cardOrBusinessLicenceSave", "\"nameCardPhoto\":\"http://img.example/card.png\""));
    }

    @Test
    public void tooFewPointsSendsToVip() throws Exception {
        Activity me = openMeTab();
        // A one-element array lets the anonymous callback set a flag that the test can read.
        final boolean[] allowed = {false};
        LoginGuard.checkUnlockQuota(me, 5, new LoginGuard.AllowCallback() {
            @Override
            public void onAllowed() {
                allowed[0] = true;
            }
        });
        waitFor("/lockTask/surplusCount");
        // With too few points the callback is not run, and a dialog is shown instead.
        assertFalse(allowed[0]);
        clickPositive();
        // The dialog's positive button opens the VIP screen.
        assertEquals(AntsooVipActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fewPointsFirstTimeTodayOffersTheInviteShare() throws Exception {
        Activity me = openMeTab();
        // No callback is passed, because this path ends in the share board rather than in an
        // unlock.
        LoginGuard.checkPointsAndInvite(me, 42, null);
        waitFor("/lockTask/surplusCount");
        clickPositive(); // 立即邀请
        waitFor("/share/index");
        assertTrue(server.sent("/share/index", "\"type\":1"));
        // The unlock request is not made on this path, so last returns null for it.
        assertEquals(null, server.last("/lockTask/updateLockScore"));
        android.app.AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // The share board is an AlertDialog list with at least one entry.
        assertTrue(board.getListView().getCount() > 0);
    }

    @Test
    public void unlockRefusedWithE1001SendsToVip() throws Exception {
        Activity me = openMeTab();
        // the day's invite prompt was shown already: the unlock itself is asked for
        String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        PreferenceUtils.putPref(app, "antsoo_login_info", LoginGuard.DIALOG_SHOW_TIME_KEY, today);
        final String[] body = {null};
        LoginGuard.checkPointsAndInvite(me, 42, new LoginGuard.BodyCallback() {
            @Override
            public void onBody(String value) {
                body[0] = value;
            }
        });
        waitFor("/lockTask/updateLockScore");
        assertTrue(server.sent("/lockTask/updateLockScore", "\"unlockedMemberId\":42"));
        // A refused unlock passes no body to the callback.
        assertEquals(null, body[0]);
        clickPositive();
        assertEquals(AntsooVipActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        Activity me = openMeTab();
        MySettingActivity settings = tap(me, R.id.rl_setting_btn, MySettingActivity.class);
        settings.findViewById(R.id.btn_out_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickPositive();
        // Logging out removes userId, so the default of 0 comes back.
        assertEquals(0, (int) PreferenceUtils.getPref(app, "antsoo_login_info", "userId", 0));
        // The settings screen closes itself after the logout.
        assertTrue(settings.isFinishing());
    }
}

/*
 * Drives the four publishing forms reached from the discover tab against the StandIn rule's
 * "found" responses, checking each form's refusal toasts before any request and then the body it
 * sends. Each test goes through open, which clicks an entry on a freshly set up FoundActivityTwo
 * and builds the started screen from the captured intent, then fills fields with type and day and
 * submits with send. The helpers idle the main looper after clicks so posted work runs; replies
 * are awaited through EnrolTest.waitFor. The product test writes a picture into the shared
 * pictures directory, which the @After method deletes again.
 */
package cn.renberel.app.found;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.ansooactivity.CommpanyInActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PublishActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PublishMessage;
import cn.renberel.app.databkbk.activity.ansooactivity.PublishProduct;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;

import com.yongchun.library.view.ImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing from the discover tab: an event, a product, a message, the settle-in form. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own StandIn built with the
     * "found" name; what the app sent is read back through its last and sent methods.
     */
    @Rule
    public StandIn server = new StandIn("found");

    @Before
    public void permissions() {
        // Grants camera and storage reading up front, as the product test picks a picture from
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void dropPicture() {
        // Removes the picture that publishesAProductWithItsPicture writes; File.delete just
        // returns false when the file is absent, as after the other tests.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p.png").delete();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by click handlers takes effect
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the discover tab's publishing entry and starts the screen it asks for. */
    private static <T extends android.app.Activity> T open(int entry, Class<T> screen) {
        // A fresh discover tab for each call; the entry's click only records an intent, which
        // getNextStartedActivity hands back once.
        FoundActivityTwo tab = Robolectric.buildActivity(FoundActivityTwo.class).setup().get();
        tab.findViewById(entry).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        // Fails if the entry starts another screen, since the build below would otherwise create
        // the asked-for class regardless of the intent's target.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the captured intent so its extras reach the form, and taken through the full
        // lifecycle by setup.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Casts the found view to EditText, so id must name one; the text is set directly, without key
     * events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Opens the date dialog behind row, sets the date and confirms it. month is zero-based as in
     * DatePickerDialog, so day(form, row, 2027, 4, 21) later shows up as 2027-05-21 in the sent
     * body.
     */
    private static void day(android.app.Activity a, int row, int year, int month, int day) {
        a.findViewById(row).performClick();
        // The latest dialog must be the picker this click just showed; any other dialog type fails
        // the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the confirmed date is applied before the next step reads or sets anything.
        idle();
    }

    private void send(android.app.Activity form) {
        // Each form tested here submits through its tv_right view.
        form.findViewById(R.id.tv_right).performClick();
        idle();
    }

    @Test
    public void publishesAPaidEvent() throws Exception {
        PublishActivity form = open(R.id.tv_publish_activity, PublishActivity.class);
        type(form, R.id.et_theme_content, "改性塑料交流会");
        // Picks the type 论坛 from the list served at /activity/getActivityTypeList through
        // EnrolTest's helper.
        EnrolTest.choose(server, form.findViewById(R.id.rl_activity_type), "/activity/getActivityTypeList", "论坛");
        type(form, R.id.et_location_content, "上海");
        type(form, R.id.et_scale_content, "200");
        day(form, R.id.rl_startTime, 2027, 4, 21);
        // The end day 20 lies before the start day 21, so the send below must be refused with the
        // end-before-start toast.
        day(form, R.id.rl_endTime, 2027, 4, 20);
        type(form, R.id.et_person_content, "李明");
        type(form, R.id.et_number_content, "13900000000");
        send(form);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());

        // Moving the end to the 22nd clears the date check; the pay switch then makes a fee
        // required.
        day(form, R.id.rl_endTime, 2027, 4, 22);
        form.findViewById(R.id.rl_pay).performClick();
        // Idles so the switch to paid applies before sending.
        idle();
        send(form);
        assertEquals("请输入费用", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server: no publish request is recorded yet.
        assertNull(server.last("/activity/publishActivity"));

        type(form, R.id.et_money, "300");
        send(form);
        EnrolTest.waitFor(server, "/activity/publishActivity");
        // The body is parsed as JSON, so the field checks below do not depend on key order.
        JSONObject sent = new JSONObject(server.last("/activity/publishActivity").getBody().readUtf8());
        assertEquals("论坛", sent.getString("type"));
        // Month 4 passed to day() is May, so both dates come out with 05.
        assertEquals("2027-05-21", sent.getString("startTime"));
        assertEquals("2027-05-22", sent.getString("endTime"));
        // isFree is 0 because the event was switched to paid through rl_pay.
        assertEquals(0, sent.getInt("isFree"));
        assertEquals("300", sent.getString("money"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void publishesAProductWithItsPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is needed because the pictures directory may not exist yet in the test's storage.
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "p.png"));
        // A 4 by 4 PNG is enough to give the image selector one picture to list.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        PublishProduct form = open(R.id.tv_publish_product, PublishProduct.class);
        type(form, R.id.et_name_content, "PP改性料");
        send(form);
        // Sending with only a name stops at the category check, before any request.
        assertEquals("请选择产品品类", ShadowToast.getTextOfLatestToast());
        EnrolTest.choose(server, form.findViewById(R.id.rl_activity_type), "/user/filterCategory", "工程塑料");
        // The lines choice comes from /businessman/businessmanApplicationLinesInfo, a separate
        // list from the category one.
        EnrolTest.choose(server, form.findViewById(R.id.rl_activity_lines), "/businessman/businessmanApplicationLinesInfo", "汽车");

        // the main picture: the selector in single mode answers at the first tap
        form.findViewById(R.id.iv_product).performClick();
        // The form starts the selector for a result; this intent both builds the selector and
        // routes its result back.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        // Child 1 of the selector's root layout is cast to the picture grid, so this rests on that
        // layout's child order.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // Hands the selector's result code and data back to the form as its activity result for
        // the pick intent.
        shadowOf(form).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        send(form);
        EnrolTest.waitFor(server, "/businessman/saveBusinessmanProductInfo");
        JSONObject sent = new JSONObject(server.last("/businessman/saveBusinessmanProductInfo").getBody().readUtf8());
        assertEquals("PP改性料", sent.getString("productName"));
        assertEquals("工程塑料", sent.getString("category"));
        assertEquals("汽车", sent.getString("lines"));
        // Only checks that some image value was sent, not its content.
        assertTrue(sent.getString("productImage").length() > 0);
        assertTrue(form.isFinishing());
    }

    @Test
    public void publishesAMessage() throws Exception {
        PublishMessage form = open(R.id.tv_publish_message, PublishMessage.class);
        // An empty message is refused before any request.
        send(form);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_detail_activity, "求购PP粒子");
        send(form);
        EnrolTest.waitFor(server, "/activity/publishMessage");
        // The body is matched as text rather than parsed, so only the message text is checked.
        assertTrue(server.last("/activity/publishMessage").getBody().readUtf8().contains("求购PP粒子"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void appliesToSettleIn() throws Exception {
        CommpanyInActivity form = open(R.id.tv_commpany_in, CommpanyInActivity.class);
        type(form, R.id.et_name_content, "华东塑化");
        type(form, R.id.et_person_content, "王伟");
        // Name and contact are filled but the phone is empty, so the phone toast is the one shown.
        send(form);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone_content, "13800000000");
        send(form);
        EnrolTest.waitFor(server, "/company/settleApply");
        JSONObject sent = new JSONObject(server.last("/company/settleApply").getBody().readUtf8());
        assertEquals("华东塑化", sent.getString("companyName"));
        // Unlike the other forms, this test checks the submitted toast rather than whether the
        // form finishes.
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Walks an enrolment from the event list, through the event page's enrol button, to the form, then
 * submits it and follows the result screen to the enrolment's details. openForm reaches the form
 * by building each screen from the intent the previous tap started. choose picks an option from a
 * dialog list once the server has answered for it. The full-path test fills every field, attaches
 * one picture it writes to the public Pictures folder, and checks the JSON the server received.
 * The other test leaves the phone empty and checks that nothing is sent.
 */
package cn.renberel.app.found;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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
import cn.renberel.app.databkbk.activity.ansooactivity.ApplyActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.ApplyStateActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.OrderDetailsActivity;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTwo;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.yongchun.library.view.ImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enrolment: from an event's page, the form, its result and the enrolment's details. */
@RunWith(RobolectricTestRunner.class)
public class EnrolTest {
    @Rule
    public StandIn server = new StandIn("found");

    /**
     * Grants camera and storage reading before each test so the photo step can reach the image
     * selector.
     */
    @Before
    public void permissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Deletes the picture after each test so a later test starts without e.png; delete just
     * returns false when the file was never written, as in the phone test.
     */
    @After
    public void dropPicture() {
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "e.png").delete();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Wraps server.await so the static helpers can wait for a path's request before reading the
     * screen that request feeds.
     */
    static void waitFor(StandIn server, String path) throws InterruptedException {
        server.await(path);
    }

    /** Taps the row with {@code text} of the choice list that came from the server. */
    static void choose(StandIn server, View row, String path, String text) throws InterruptedException {
        row.performClick();
        waitFor(server, path);
        // The latest dialog's option list is the first child of its content view.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        rows.measure(0, 0);
        // A 4000-pixel-high layout makes every row exist as a child, so the loop can also match
        // rows below the first screenful.
        rows.layout(0, 0, 1080, 4000);
        // Every row whose tv_text equals text is clicked, so a duplicated label is clicked twice,
        // and a text matching no row clicks nothing and leaves the field unset.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_text)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        // Runs the main-looper work the click posted before the caller goes on to read the form.
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The event list from the discover tab, its first event's page, and its 我要报名. */
    private ApplyActivity openForm() throws InterruptedException {
        // The tab is built on its own, without the main screen, since only its title button is
        // needed.
        FoundActivityTwo tab = Robolectric.buildActivity(FoundActivityTwo.class).setup().get();
        tab.findViewById(R.id.rl_title_one_btn).performClick();
        FoundActivity events = Robolectric.buildActivity(FoundActivity.class, next()).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) events.findViewById(R.id.RecyclerView)).getRefreshableView();
        // Waits for at least two rows, because position 1 is clicked below.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 0 is the list's header, so the first event sits at position 1.
        list.getLayoutManager().findViewByPosition(1).performClick();
        ActivityDetailActivity page = Robolectric.buildActivity(ActivityDetailActivity.class, next()).setup().get();
        page.findViewById(R.id.tv_apply_btn).performClick();
        Intent apply = next();
        // Checked before building, so a wrong target fails here and not inside ApplyActivity's
        // setup.
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        return Robolectric.buildActivity(ApplyActivity.class, apply).setup().get();
    }

    @Test
    public void enrolsWithThePhotoAndSeesTheEnrolment() throws Exception {
        // A 4 by 4 ARGB PNG in the public Pictures folder gives the image selector one picture to
        // list, which becomes grid item 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "e.png"));
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ApplyActivity form = openForm();
        choose(server, form.findViewById(R.id.rl_manager_name_btn1), "/factoryActivityEnroll/searchSolutionList", "回收造粒");
        // The options request must carry the event's id 31, from the event page, as a JSON string.
        assertTrue(server.last("/factoryActivityEnroll/searchSolutionList").getBody().readUtf8().contains("\"activityId\":\"31\""));
        choose(server, form.findViewById(R.id.rl_manager_name_btn2), "/factoryActivityEnroll/searchAdvantageList", "产能充足");
        ((EditText) form.findViewById(R.id.detaile_title_edit_name3)).setText("王伟");
        ((EditText) form.findViewById(R.id.detaile_title_edit_name4)).setText("13800000000");
        // The company field opens a text dialog; its positive button copies the typed text into
        // detaile_title_edit_name5.
        form.findViewById(R.id.rl_manager_name_btn5).performClick();
        idle();
        form.mCustomAlertDialog.getEditText().setText("华东塑化");
        form.mCustomAlertDialog.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals("华东塑化", text(form, R.id.detaile_title_edit_name5));

        // the add tile opens the image selector; the picked photo joins the list before the tile
        RecyclerView photos = (RecyclerView) form.findViewById(R.id.recyclerview);
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        // With no photo picked yet, position 0 is the add tile.
        photos.getLayoutManager().findViewByPosition(0).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        root.getChildAt(0).performClick();
        // The selector's result is handed to the form by hand, because the two activities were
        // built separately.
        shadowOf(form).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // One picked photo plus the add tile gives 2 items, while the request below carries only 1
        // image.
        assertEquals(2, photos.getAdapter().getItemCount());

        form.findViewById(R.id.bt_nextstep_btn).performClick();
        // The body is read only after the request has been seen; by then the form is finishing and
        // has started the result screen.
        waitFor(server, "/factoryActivityEnroll/addEnroll");
        JSONObject sent = new JSONObject(server.last("/factoryActivityEnroll/addEnroll").getBody().readUtf8());
        assertEquals("31", sent.getString("activityId"));
        assertEquals("回收造粒", sent.getString("solution"));
        assertEquals("产能充足", sent.getString("advantage"));
        assertEquals("华东塑化", sent.getString("company"));
        assertEquals(1, sent.getJSONArray("images").length());
        assertTrue(form.isFinishing());

        Intent state = next();
        assertEquals(ApplyStateActivity.class.getName(), state.getComponent().getClassName());
        ApplyStateActivity result = Robolectric.buildActivity(ApplyStateActivity.class, state).setup().get();
        assertEquals("报名成功", text(result, R.id.tv_submit_result));
        result.findViewById(R.id.bt_right).performClick();
        Intent details = next();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        // The details screen asks for the enrolment by its id E77, which the request body below
        // must contain.
        waitFor(server, "/factoryActivityEnroll/enrollDetail");
        assertTrue(server.last("/factoryActivityEnroll/enrollDetail").getBody().readUtf8().contains("\"enrollId\":\"E77\""));
        assertEquals("报名编号：BM20260516001", text(order, R.id.tv_ordernumber));
        assertEquals("回收造粒", text(order, R.id.detaile_title_edit_name1));
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void anEnrolmentWithoutPhoneIsNotSent() throws Exception {
        ApplyActivity form = openForm();
        choose(server, form.findViewById(R.id.rl_manager_name_btn1), "/factoryActivityEnroll/searchSolutionList", "改性配方");
        choose(server, form.findViewById(R.id.rl_manager_name_btn2), "/factoryActivityEnroll/searchAdvantageList", "价格优势");
        ((EditText) form.findViewById(R.id.detaile_title_edit_name3)).setText("王伟");
        // Name is set but the phone field is left empty, so the submit stops at the phone check.
        form.findViewById(R.id.bt_nextstep_btn).performClick();
        idle();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // The pause gives a request that should not exist time to reach the server before last is
        // checked, and last returns null for a path never requested.
        Thread.sleep(100);
        assertNull(server.last("/factoryActivityEnroll/addEnroll"));
        // The form stays open so the phone can still be filled in.
        assertTrue(!form.isFinishing());
    }
}

/*
 * Edits the enterprise form end to end. It loads the form from the "me" tab, picks an industry
 * chain from a server-filled dialog, adds two album pictures through ImageSelectorActivity,
 * deletes one and submits. Two PNGs written to the public Pictures directory give the selector
 * exactly two entries. Each step waits on the StandIn rule for the request it triggers, and the
 * submitted updateEnterprise body is parsed to check its fields and its single image.
 */
package cn.renberel.app.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.control.CancelPhotoView;
import cn.renberel.app.databkbk.activity.myactivity.MyEditorCompileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 企业管理 → 基本信息: the enterprise form, its choice rows and its photos from the image selector. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseInfoTest {
    @Rule
    public StandIn server = new StandIn("my");

    @Before
    public void signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils.clearPrefs(app, "antsoo_login_info");
        PreferenceUtils.putPref(app, "antsoo_login_info", "userId", 7);
        PreferenceUtils.putPref(app, "antsoo_login_info", "enterpriseId", 3);
        // Grants camera and storage read permissions to the application before the photo flow
        // needs them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void signOut() {
        PreferenceUtils.clearPrefs(RuntimeEnvironment.getApplication(), "antsoo_login_info");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 4 by 4 PNG into the public Pictures directory and returns its path. mkdirs creates
     * the directory if it is absent.
     */
    private static String picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void editsTheEnterpriseWithPhotosFromTheAlbum() throws Exception {
        picture("a.png");
        picture("b.png");
        Activity me = MeTabTest.openMeTab();
        MeTabTest.waitFor(server, "/user/userInformation");
        me.findViewById(R.id.ll_itemss_jibenxinxi_btn).performClick();
        idle();
        MyEditorCompileActivity form = Robolectric.buildActivity(MyEditorCompileActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        MeTabTest.waitFor(server, "/enterprise/baseInfo");
        // The form's load request carries the stored enterpriseId 3.
        assertTrue(server.sent("/enterprise/baseInfo", "\"enterpriseId\":3"));
        assertEquals("120", ((TextView) form.findViewById(R.id.tv_edit_ygrs)).getText().toString());

        // 产业链 offers the server's list; the chosen one replaces the text
        form.findViewById(R.id.rl_edit_chyl_btn).performClick();
        MeTabTest.waitFor(server, "/enterprise/getTypeFilter");
        // The choice dialog's rows sit in the first child of its content view; index 1 is 橡胶,
        // which replaces the field's text.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(1).performClick();
        assertEquals("橡胶", ((TextView) form.findViewById(R.id.tv_edit_chyl)).getText().toString());

        // add photos: the image selector shows the device's pictures, both are picked
        form.findViewById(R.id.ivDefaultAdd).performClick();
        idle();
        // Taking the for-result entry here leaves the same Intent to pass to receiveResult once
        // the selector has finished.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        // In the selector's layout the root's child 1 is the picture grid and child 0 is the
        // control that confirms the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Only the two pictures written above are shown.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        root.getChildAt(0).performClick();
        assertTrue(selector.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        CancelPhotoView photos = (CancelPhotoView) form.findViewById(R.id.photoView);
        assertEquals(2, photos.getPhotoPaths().size());

        // delete the first, submit: the form sends its fields and the one photo left
        ViewGroup cells = (ViewGroup) photos.findViewById(R.id.llContent);
        // Each cell of the photo view has its own delete icon; deleting the first leaves one path.
        cells.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        assertEquals(1, photos.getPhotoPaths().size());
        form.findViewById(R.id.tv_comit_btn).performClick();
        MeTabTest.waitFor(server, "/enterprise/updateEnterprise");
        String sent = server.last("/enterprise/updateEnterprise").getBody().readUtf8();
        // staffNum goes out as the string "120" and customService as the number 1; the images
        // array holds only the photo left after the delete.
        assertTrue(sent, sent.contains("\"industryChain\":\"橡胶\"") && sent.contains("\"staffNum\":\"120\"")
                && sent.contains("\"customService\":1"));
        assertEquals(1, new org.json.JSONObject(sent).getJSONArray("images").length());
        assertTrue(form.isFinishing());
    }
}

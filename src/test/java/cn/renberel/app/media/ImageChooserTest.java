/*
 * Walks the app's multi-image chooser through its screens under Robolectric, writing small PNG
 * files under the DCIM folder so the grid and album list have content. Each next screen is built
 * by follow from the intent the previous screen started for a result. Its result is handed back by
 * answer, which does the return step the system would otherwise do. The first test covers picking
 * from the grid and an album, the counts on the done buttons, deleting in preview and the final
 * outputList. The second covers the size limit and the full-screen viewer.
 */
package cn.renberel.app.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.renberel.app.R;
import cn.renberel.app.imagepicker.ui.A_MuliImageChooserActivity;
import cn.renberel.app.imagepicker.ui.PhotoAlbumActivity;
import cn.renberel.app.imagepicker.ui.PhotoWallActivity;
import cn.renberel.app.imagepicker.ui.SeeBigPictureActivity;
import cn.renberel.app.modules.common.activity.SeePictureByBitmapActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own image chooser (YCWebView's ycclient:upload): grid, album, photo wall, preview. */
@RunWith(RobolectricTestRunner.class)
public class ImageChooserTest {
    /**
     * Writes a 4 by 4 PNG to DCIM/folder/name and returns its absolute path. The result of mkdirs
     * is ignored, so a folder that already exists is fine.
     */
    private static String picture(String folder, String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the chooser with a limit of size pictures and an empty dataList, then idles the main
     * looper so work posted during setup runs before the grid is read.
     */
    private static A_MuliImageChooserActivity openChooser(int size) {
        Intent intent = new Intent().putExtra("size", size);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("dataList", new ArrayList<String>());
        intent.putExtras(bundle);
        A_MuliImageChooserActivity chooser = Robolectric.buildActivity(A_MuliImageChooserActivity.class, intent).setup().get();
        idle();
        return chooser;
    }

    private static CheckBox check(Activity activity, int grid, int position, int box) {
        // getChildAt counts laid-out children, so position matches the adapter position only while
        // the grid shows its first item at the top.
        CheckBox checkBox = (CheckBox) ((AbsListView) activity.findViewById(grid)).getChildAt(position).findViewById(box);
        checkBox.performClick();
        return checkBox;
    }

    /** Answers the result of the screen that activity started last, as Android does. */
    private static Activity follow(Activity from, Class<? extends Activity> screen) {
        // Builds the given screen class from the intent that from started for a result. The class
        // is not checked against that intent's component.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Sends screen's result code and intent back to from, keyed by the screen's own starting
     * intent so Robolectric matches it to the original request code. Call this only after screen
     * has set its result.
     */
    private static void answer(Activity from, Activity screen) {
        Intent started = screen.getIntent();
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void picksFromGridAndAlbumThenDeletesInPreview() throws Exception {
        picture("Camera", "a.png");
        String b = picture("Screens", "b.png");
        A_MuliImageChooserActivity chooser = openChooser(9);
        // One picture is now selected in the grid.
        check(chooser, R.id.gv_chooser_images, 0, R.id.Check);

        // 相册 → the Screens folder → its wall: b checked, 完成 comes back through the album
        chooser.findViewById(R.id.tv_chooser_album).performClick();
        Activity album = follow(chooser, PhotoAlbumActivity.class);
        idle();
        ((AbsListView) album.findViewById(R.id.lv_photo_album)).performItemClick(null, 1, 1);
        Activity wall = follow(album, PhotoWallActivity.class);
        idle();
        check(wall, R.id.gv_photo_wall, 0, R.id.photo_wall_item_cb);
        // The wall counts against what is left of the limit: 9 minus the one picture already
        // checked in the grid gives 8, and one is checked here.
        assertEquals("完成(1/8)", ((TextView) wall.findViewById(R.id.tv_photo_wall_done)).getText().toString());
        wall.findViewById(R.id.tv_photo_wall_done).performClick();
        answer(album, wall);
        // The album finishes itself after passing the wall's result on, so its own result is ready
        // for answer.
        assertTrue(album.isFinishing());
        answer(chooser, album);
        // The grid's pick plus the wall's pick make 2, out of the full limit of 9.
        assertEquals("完成(2/9)", ((TextView) chooser.findViewById(R.id.tv_chooser_done)).getText().toString());

        // 预览 with delete: the first one goes, back answers the one left
        chooser.findViewById(R.id.tv_chooser_preview).performClick();
        SeeBigPictureActivity preview = (SeeBigPictureActivity) follow(chooser, SeeBigPictureActivity.class);
        // Preview opens on the first of the two selected pictures.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_big_picture_title)).getText().toString());
        preview.findViewById(R.id.tv_big_picture_delete).performClick();
        // The deletion happens only once the dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_big_picture_title)).getText().toString());
        preview.onBackPressed();
        answer(chooser, preview);

        chooser.findViewById(R.id.tv_chooser_done).performClick();
        ArrayList<String> out = (ArrayList<String>) shadowOf(chooser).getResultIntent().getSerializableExtra("outputList");
        assertEquals(1, out.size());
        // Only b remains, so the grid's pick was the one deleted in preview.
        assertEquals(b, out.get(0));
    }

    @Test
    public void refusesMoreThanItsSizeAndShowsAPictureFullScreen() throws Exception {
        picture("Camera", "a.png");
        picture("Camera", "c.png");
        A_MuliImageChooserActivity chooser = openChooser(1);
        check(chooser, R.id.gv_chooser_images, 0, R.id.Check);
        CheckBox second = check(chooser, R.id.gv_chooser_images, 1, R.id.Check);
        // With size 1 the second check is undone, and the toast names the limit.
        assertTrue(!second.isChecked());
        assertEquals("最多可选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", ((TextView) chooser.findViewById(R.id.tv_chooser_done)).getText().toString());

        ((AbsListView) chooser.findViewById(R.id.gv_chooser_images)).getChildAt(1).findViewById(R.id.toggle_button).performClick();
        // This is a plain start, not one for a result, and the viewer is built from that intent.
        Intent full = shadowOf(chooser).getNextStartedActivity();
        SeePictureByBitmapActivity viewer = Robolectric.buildActivity(SeePictureByBitmapActivity.class, full).setup().get();
        // The viewer's content root is the pager itself, which holds a single page.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
    }
}

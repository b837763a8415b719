/*
 * Covers TestActivity's card recognition flow against the server rule. Submitting with no picture
 * shows a toast, and tapping the image starts CameraActivity. A faked 102 result that carries a
 * file path makes the next submit send that file. The test writes its own three-byte file, feeds
 * the path back, and idles the main looper until the content layout becomes visible. It then
 * checks the request body and two filled-in text views.
 */
package cn.renberel.app.media;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.renberel.app.R;
import cn.renberel.app.StandIn;
import cn.renberel.app.databkbk.activity.TestActivity;
import cn.renberel.app.view.CameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 名片识别 (TestActivity): the card camera's picture (result 102) is sent and the card read back. */
@RunWith(RobolectricTestRunner.class)
public class CardRecognitionTest {
    /**
     * A JUnit rule, so it wraps each test, and server.sent is queried once the flow has run.
     */
    @Rule
    public StandIn server = new StandIn("media");

    @Test
    public void sendsTheCameraPictureAndShowsTheCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        screen.findViewById(R.id.bt_sumit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No picture has been chosen yet, so the submit stops at this toast.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_img).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File card = new File(screen.getFilesDir(), "card.jpg");
        FileOutputStream out = new FileOutputStream(card);
        // These three bytes are what the request body must carry. In Base64 the bit groups 000000
        // 010000 001000 000011 give AQID.
        out.write(new byte[]{1, 2, 3});
        out.close();
        shadowOf(screen).receiveResult(camera, 102, new Intent().putExtra("path", card.getAbsolutePath()));

        screen.findViewById(R.id.bt_sumit).performClick();
        // Polls up to 250 times at 20 ms, idling the main looper each round, until the result
        // layout is visible.
        for (int i = 0; i < 250 && screen.findViewById(R.id.ll_content).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.sent("/card/recognition", "\"image\":\"AQID\""));
        assertEquals("李明", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("li@example.com", ((TextView) screen.findViewById(R.id.tv_name6)).getText().toString());
    }
}

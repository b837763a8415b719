/*
 * Drives CameraActivity under Robolectric with a camera shadow that hands back a real JPEG, then
 * compares the saved picture's size with the frame view. The test fires surfaceCreated on each
 * registered holder callback itself, so the activity can set up its preview. It then clicks the
 * shutter and pumps the main looper until the activity finishes. Only after that does it read the
 * result code and the result intent's path.
 */
package cn.renberel.app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;

import cn.renberel.app.R;
import cn.renberel.app.view.CameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 名片扫描: the card camera cuts the picture to its frame and answers 102 with the file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.PhotoCamera.class)
public class CameraTest {
    /** The host's camera, delivering a real JPEG (the stock shadow delivers no bytes). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Replaces takePicture so that the shutter and raw callbacks are not invoked. The jpeg
         * callback gets the bytes synchronously, with a null camera argument.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 640 by 480 bitmap at JPEG quality 90 gives a decodable picture that is wider
            // than it is tall, so the crop has real dimensions to work from.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Test
    public void captureSavesTheFramedCard() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.sv_camera_preview);
        // Robolectric's fake holder only records the callbacks the activity adds, so the surface
        // events must be sent to them here.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        camera.findViewById(R.id.iv_camera_take).performClick();
        // Allows up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper
        // so work posted from the picture callback can run, and the loop stops as soon as the
        // activity finishes.
        for (int i = 0; i < 250 && !camera.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(102, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("path");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so decodeFile
        // returns null here and only the options object is read.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        View frame = camera.findViewById(R.id.rv_camera_frame);
        // saved in the camera's orientation: the frame turned by 90 degrees
        assertEquals(frame.getHeight(), size.outWidth);
        assertEquals(frame.getWidth(), size.outHeight);
    }
}

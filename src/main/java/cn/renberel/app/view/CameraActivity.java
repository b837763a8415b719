/*
 * A full-screen camera screen whose camera lives only between onResume and onPause. onResume opens
 * it or finishes the activity; surfaceCreated starts the preview and a repeating autofocus timer;
 * onPause cancels the timer and releases the camera. Clicks go to listener objects that are given
 * this activity, and picture handling goes through PictureTakenCallback.
 */
package cn.renberel.app.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.util.Timer;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;

/**
 * 名片扫描: the card camera. The preview fills the screen with a card frame over it; the capture
 * button takes a picture, which is cut to the frame and saved (PictureProcessTask answers 102 with
 * the extra "path"). The flash button toggles the torch, the back button closes.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    ImageView mIvBack;
    ImageView mIvFlicker;

    Camera camera;
    boolean canTakePicture = true;
    SurfaceView previewView;
    RectView frameView;
    /**
     * Created in surfaceCreated and cancelled and cleared in onPause; null while no preview is
     * running.
     */
    private Timer focusTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        previewView = (SurfaceView) findViewById(R.id.sv_camera_preview);
        frameView = (RectView) findViewById(R.id.rv_camera_frame);
        previewView.getHolder().addCallback(this);
        mIvBack.setOnClickListener(new FinishClickListener(this));
        mIvFlicker.setOnClickListener(new FlashClickListener(this));
        findViewById(R.id.iv_camera_take).setOnClickListener(new CaptureClickListener(this, new PictureTakenCallback(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        // no back camera (null) or the camera is in use
        if (camera == null) {
            showToast("无法打开相机");
            // onPause still runs after finish(), but with camera null it has nothing to release.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is stopped before the camera is released, so no scheduled autofocus runs
        // against a released camera.
        if (focusTimer != null) {
            focusTimer.cancel();
            focusTimer = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can still appear after onResume failed and finish() is pending; then there
        // is nothing to preview.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview for portrait; captured picture data keep the
            // sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            focusTimer = new Timer();
            // The first autofocus runs immediately, then every 2000 ms, on the Timer's own
            // background thread.
            focusTimer.schedule(new AutoFocusTask(this), 0, 2000);
        } catch (Exception e) {
            // If anything above throws, the timer is never created, so there is no preview and no
            // autofocus, and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Nothing is torn down here; stopping the preview and releasing the camera happen in onPause.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Returns a new bitmap and leaves source untouched; rotating a 1600x1200 source by 90 gives a
     * 1200x1600 result, because createBitmap sizes the output to the rotated bounds.
     */
    Bitmap rotateBitmap(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}

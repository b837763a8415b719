/*
 * Camera picture callback that passes the JPEG bytes to TaskExecutor as a PictureProcessTask
 * instead of processing them inside the callback.
 */
package cn.renberel.app.view;

import android.hardware.Camera;

import cn.renberel.app.common.TaskExecutor;

class PictureTakenCallback implements Camera.PictureCallback {
    final CameraActivity activity;

    PictureTakenCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        TaskExecutor.getInstance().execute(new PictureProcessTask(PictureTakenCallback.this, data));
    }
}

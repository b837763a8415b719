/*
 * Turns the raw picture bytes into a cropped card image. It decodes them, rotates 90 degrees,
 * scales to the preview view's size, cuts out the frame view's rectangle, rotates back and saves
 * the result as a JPEG in the app's files directory. On success it returns the file path with
 * result code 102 and closes the activity; on failure it restarts the camera preview. In every
 * case canTakePicture is set back to true so the shutter works again.
 */
package cn.renberel.app.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class PictureProcessTask implements Runnable {
    final PictureTakenCallback callback;
    final byte[] data;

    PictureProcessTask(PictureTakenCallback callback, byte[] data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            Bitmap src = NBSBitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
            Bitmap target = callback.activity.rotateBitmap(src, 90);

            // scale the rotated picture to the preview size so the frame coordinates apply
            float scalePreviewX = (callback.activity.previewView.getWidth() + 0.0f) / target.getWidth();
            float scalePreviewY = (callback.activity.previewView.getHeight() + 0.0f) / target.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scalePreviewX, scalePreviewY);
            Bitmap split = Bitmap.createBitmap(target, 0, 0, target.getWidth(), target.getHeight(),
                    matrix, false);

            // The frame view's left, top, width and height are in preview coordinates, which the
            // scaled bitmap now shares.
            Bitmap result = Bitmap.createBitmap(split, callback.activity.frameView.getLeft(),
                    callback.activity.frameView.getTop(), callback.activity.frameView.getWidth(),
                    callback.activity.frameView.getHeight());

            // The timestamp prefix keeps file names distinct between captures.
            File txtFile = new File(callback.activity.getFilesDir(), System.currentTimeMillis() + "card.jpg");
            final Bitmap bmp = callback.activity.rotateBitmap(result, -90);

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(txtFile));

            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                bos.flush();
                bos.close();
            } catch (Exception e) {
                // On a write failure the stream is closed, the partial file deleted and the error
                // rethrown to the outer handler.
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
                txtFile.delete();
                throw e;
            }
            bmp.recycle();

            Intent data = new Intent();
            data.putExtra("path", txtFile.getAbsolutePath());
            callback.activity.setResult(102, data);

            callback.activity.finish();
        } catch (Exception e) {
            callback.activity.camera.startPreview();
        } finally {
            callback.activity.canTakePicture = true;
        }

    }
}

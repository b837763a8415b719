package cn.renberel.app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes one picture from a stream and keeps it.
 */
public class BitmapDecoder {
    private Bitmap bitmap;

    /** Decodes the stream; a stream that holds no picture gives a null bitmap. */
    public void decode(InputStream in) {
        bitmap = BitmapFactory.decodeStream(in);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

package cn.renberel.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Loads pictures as bitmaps.
 */
public class BitmapLoader {
    /** A picture file on the device, scaled down to about the screen's width. */
    public static Bitmap loadBitmap(String path, Context context) throws FileNotFoundException {
        if (!new File(path).exists()) {
            throw new FileNotFoundException(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A picture from the net; null when it can't be had. */
    public static Bitmap loadBitmap(String url) {
        try {
            java.io.InputStream in = new java.net.URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Same as loadBitmap(url). */
    public static Bitmap load(String url) {
        return loadBitmap(url);
    }

    /** A share thumbnail: the picture scaled to 150 px wide. */
    public static Bitmap createThumb(Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * 150 / Math.max(1, bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, 150, height, true);
    }

    /** A share thumbnail's bytes (JPEG, WeChat takes at most 32 KB); the bitmap is recycled if asked. */
    public static byte[] compressThumb(Bitmap bitmap, boolean recycle) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > 32 * 1024 && quality > 0);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}

package cn.renberel.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads pictures from their URLs into image views; the loading itself is
 * {@link cn.renberel.app.common.yb_utils.ImageLoader2}'s.
 */
public class ImageLoader2 {
    private final Context context;

    public ImageLoader2(Context context, Bitmap defaultBitmap) {
        this.context = context;
    }

    public void displayImage(String url, ImageView imageView) {
        cn.renberel.app.common.yb_utils.ImageLoader2.loadImage(imageView, url, context);
    }

    public void displayImage(String url, ImageView imageView, int placeholder) {
        cn.renberel.app.common.yb_utils.ImageLoader2.loadImage(imageView, url, context, placeholder);
    }
}

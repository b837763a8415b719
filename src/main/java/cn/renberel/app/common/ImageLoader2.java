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
    private final Bitmap defaultBitmap;

    public ImageLoader2(Context context, Bitmap defaultBitmap) {
        this.context = context;
        this.defaultBitmap = defaultBitmap;
    }

    /** Shows the default picture until the one at the URL has loaded. */
    public void displayImage(String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).asBitmap()
                .placeholder(new android.graphics.drawable.BitmapDrawable(context.getResources(), defaultBitmap)).into(imageView);
    }

    /** Same as displayImage. */
    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void displayImage(String url, ImageView imageView, int placeholder) {
        cn.renberel.app.common.yb_utils.ImageLoader2.loadImage(imageView, url, context, placeholder);
    }

    /** Loads the picture, then shows it through the displayer (e.g. rounded corners). */
    public void displayImage(String url, final ImageView imageView,
                             final com.nostra13.universalimageloader.core.display.BitmapDisplayer displayer) {
        com.bumptech.glide.Glide.with(context).load(url).asBitmap()
                .placeholder(new android.graphics.drawable.BitmapDrawable(context.getResources(), defaultBitmap))
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        displayer.display(resource, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView),
                                com.nostra13.universalimageloader.core.assist.LoadedFrom.NETWORK);
                    }
                });
    }
}

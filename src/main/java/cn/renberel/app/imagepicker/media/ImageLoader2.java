/*
 * Decodes image files on a shared two-thread pool and hands the downsampled bitmap back through
 * BitmapCallback, on the thread whose Handler was created with the loader. Each load first reads
 * only the image bounds, picks an inSampleSize from them and the screen or target size, then
 * decodes the pixels. loadFitted can also crop the result to a fixed target size. displayImage
 * shows a placeholder resource at once and lets the callback replace it. The loaders return null,
 * so results arrive only through the callback.
 */
package cn.renberel.app.imagepicker.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.widget.ImageView;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.log.AppLogger;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader2 {
    private int screenWidth;
    private int screenHeight;
    /**
     * Static, so every ImageLoader2 shares the same two worker threads, and a third load waits in
     * the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Created with the instance, so it posts to the looper of the thread that built the loader;
     * build it on the UI thread if callbacks touch views.
     */
    private Handler handler = new Handler();
    /**
     * When above 0, targetWidth turns on the thumbnail crop in loadFitted, and a targetHeight
     * above 0 replaces screenWidth as the sampling target.
     */
    private int targetWidth;
    private int targetHeight;

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * The context must be an Activity, because it is cast to read the screen size.
     */
    public ImageLoader2(Context context, int targetWidth, int targetHeight) {
        screenWidth = ScreenUtils.getScreenWidth((Activity) context);
        screenHeight = ScreenUtils.getScreenHeight((Activity) context);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    /**
     * Returns null at once. The callback fires later only when the bounds decode yields a size and
     * no exception is thrown; otherwise it is never called.
     */
    private Bitmap loadFitted(final int code, final String path, final BitmapCallback callback) {
        if (path == null)
            return null;

        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    NBSBitmapFactoryInstrumentation.decodeFile(path, opts);
                    int bmpWidth = opts.outWidth;
                    int bmpHeight = opts.outHeight;

                    // A failed or non-image decode leaves outWidth and outHeight at 0, and the
                    // callback is skipped.
                    if (bmpWidth != 0 && bmpHeight != 0) {
                        int bmp = bmpWidth > bmpHeight ? bmpWidth : bmpHeight;
                        int target = targetHeight > 0 ? targetHeight : screenWidth;

                        // Integer division happens before widening, so a 4000 px long side with
                        // target 1080 gives 3, not 3.7; any side shorter than the target gives 0.
                        final double sampleSize = bmp / target;

                        if (sampleSize < 1) {
                            opts.inSampleSize = 1;
                        } else {
                            // The ratio is raised until the long side divided by it fits the
                            // target, and an odd result is then bumped to the next even one: 4000
                            // and 1080 start at 3, 4000/3 is 1333 so it tries 4, 4000/4 is 1000,
                            // and 4 is kept.
                            double dec = computeSampleRatio(bmpWidth > bmpHeight ? bmpWidth : bmpHeight, target, sampleSize);
                            opts.inSampleSize = (int) (dec % 2 > 0 ? dec + 1 : dec);
                        }

                        opts.inJustDecodeBounds = false;
                        Bitmap bmpBmp = NBSBitmapFactoryInstrumentation.decodeFile(path, opts);

                        // ThumbnailUtils scales and centre-crops to exactly targetWidth by
                        // targetHeight and recycles the decoded input, so only the returned bitmap
                        // stays usable.
                        if (targetWidth > 0) {
                            if (targetWidth > bmpBmp.getWidth() || targetHeight > bmpBmp.getHeight()) {
                                bmpBmp = ThumbnailUtils.extractThumbnail(bmpBmp, targetWidth, targetHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                            }
                        }

                        AppLogger.log("bmp:" + bmpBmp.getWidth() + "," + bmpBmp.getHeight());
                        final Bitmap result = bmpBmp;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onBitmapLoaded(result);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any decode failure is only printed, and the caller gets no callback.
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    /**
     * Recurses once per step of one, so the recursion depth equals the final ratio minus the
     * starting one.
     */
    private double computeSampleRatio(int bmp, int target, double sampleSize) {
        double ret = sampleSize;

        if (bmp / ret > target) {
            ret = computeSampleRatio(bmp, target, sampleSize + 1);
        }

        return ret;
    }

    /**
     * Samples against a third of the screen: a landscape image's width is compared with
     * screenWidth, and a portrait or square image's height with screenHeight.
     */
    public Bitmap loadScreenSized(final int code, final String path, final BitmapCallback callback) {
        if (path == null)
            return null;

        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    NBSBitmapFactoryInstrumentation.decodeFile(path, opts);
                    int bmpWidth = opts.outWidth;
                    int bmpHeight = opts.outHeight;

                    if (bmpWidth != 0 && bmpHeight != 0) {
                        if (bmpWidth > bmpHeight) {
                            if (bmpWidth > screenWidth / 3) {
                                // With screenWidth 1080, a 4000 px wide image gets 4000*3/1080 =
                                // 11, which becomes 12 after the increment below.
                                opts.inSampleSize = (bmpWidth * 3) / screenWidth;
                            }
                        } else {
                            if (bmpHeight > screenHeight / 3) {
                                opts.inSampleSize = (bmpHeight * 3) / screenHeight;
                            }
                        }

                        if (opts.inSampleSize < 1) {
                            opts.inSampleSize = 1;
                        }
                        // Always adds one, so even an image smaller than a third of the screen
                        // decodes at a sample of at least 2.
                        opts.inSampleSize++;

                        opts.inJustDecodeBounds = false;
                        final Bitmap bmpBmp = NBSBitmapFactoryInstrumentation.decodeFile(path, opts);

                        AppLogger.log("bmp:" + bmpBmp.getWidth() + "," + bmpBmp.getHeight());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onBitmapLoaded(bmpBmp);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    public void displayImage(final int code, final String path, final ImageView imageView) {
        displayImage(code, path, imageView, R.drawable.empty_photo);
    }

    /**
     * Sets the placeholder right away because loadFitted returns null. A defaultRes of 0 leaves
     * the view's current image until the callback replaces it.
     */
    public void displayImage(final int code, final String path, final ImageView imageView, final int defaultRes) {
        AppLogger.log(path);

        Bitmap bmp = loadFitted(code, path, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // A null bitmap leaves the placeholder in place.
                if (imageView == null || path == null || bitmap == null)
                    return;

                imageView.setImageBitmap(bitmap);
            }
        });

        if (bmp != null) {
            imageView.setImageBitmap(bmp);
        } else if (defaultRes != 0) {
            imageView.setImageResource(defaultRes);
        }
    }
}

/*
 * Loads a URL into an ImageView as a bitmap with Glide, showing a placeholder meanwhile: either
 * the default header icon or the resource id passed as ph.
 */
package cn.renberel.app.common.yb_utils;

import android.content.Context;
import android.widget.ImageView;

import cn.renberel.app.R;

import com.bumptech.glide.Glide;

public class ImageLoader2 {
    public static void loadImage(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.header_icon).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, Context context,int ph) {
        Glide.with(context).load(url).asBitmap().placeholder(ph).into(imageView);
    }
}

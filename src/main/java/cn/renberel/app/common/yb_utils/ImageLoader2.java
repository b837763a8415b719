package cn.renberel.app.common.yb_utils;

import android.content.Context;
import android.widget.ImageView;

import cn.renberel.app.R;

import com.bumptech.glide.l;

public class ImageLoader2 {
    public static void loadImage(ImageView imageView, String url, Context context) {
        l.c(context).a(url).j().d(R.mipmap.header_icon).a(imageView);
    }

    public static void loadImage(ImageView imageView, String url, Context context,int ph) {
        l.c(context).a(url).j().d(ph).a(imageView);
    }
}

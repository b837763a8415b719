package com.renberel.supplier.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * An ImageView that shows a picture by its address: a web URL or a file path. Its callers keep
 * their own tag on the view, so the picture is loaded into a target of its own, not the view; a
 * view reused for another address ignores the older picture.
 */
public class NetworkThumbView extends ImageView {
    private static final int THUMB_SIZE = 360;
    private String url;
    private int placeholderEmpty;
    private int placeholderError;
    private int placeholderLoading;

    public NetworkThumbView(Context context) {
        super(context);
    }

    public NetworkThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown when the address is empty. */
    public void setPlaceholderEmpty(int resId) {
        placeholderEmpty = resId;
    }

    /** Shown when the picture fails to load. */
    public void setPlaceholderError(int resId) {
        placeholderError = resId;
    }

    /** Shown while the picture loads. */
    public void setPlaceholderLoading(int resId) {
        placeholderLoading = resId;
    }

    /** Same as setPlaceholderLoading. */
    public void setPlaceHolder(int resId) {
        setPlaceholderLoading(resId);
    }

    public void setImage(final String url) {
        this.url = url;
        if (url == null || url.length() == 0) {
            showPlaceholder(placeholderEmpty);
            return;
        }
        showPlaceholder(placeholderLoading);
        Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                if (url.equals(NetworkThumbView.this.url)) {
                    setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                if (url.equals(NetworkThumbView.this.url)) {
                    showPlaceholder(placeholderError);
                }
            }
        });
    }

    /** The placeholder, or no picture when none was set. */
    private void showPlaceholder(int resId) {
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
        }
    }
}

/*
 * Shows bitmaps that were left in the application object as a full-screen swipeable pager on a
 * black background. The pager is built in code instead of from a layout, and each page is a
 * PhotoView holding the bitmap at that index. The list has to be stored in AppApplication before
 * this activity starts, since it is read once in onCreate and dereferenced by the adapter.
 */
package cn.renberel.app.modules.common.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.imagepicker.customviews.PhotoView;

/**
 * Full-screen pictures handed over as bitmaps (AppApplication.setBitmaps); a tap closes.
 */
public class SeePictureByBitmapActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads this captured list directly, so the page count follows its size.
        final ArrayList<Bitmap> bitmaps = ((AppApplication) getApplication()).getBitmaps();
        ViewPager pager = new ViewPager(this);
        // Opaque black in ARGB form.
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bitmaps.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(SeePictureByBitmapActivity.this);
                view.setImageBitmap(bitmaps.get(position));
                view.setOnClickListener(v -> finish());
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }
}

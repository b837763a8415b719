package cn.renberel.app.imagepicker.ui;

import android.support.v4.view.ViewPager;

import cn.renberel.app.imagepicker.customviews.PhotoView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Keeps the title and currentIndex in step with the page now visible.
 */
class SeeBigPictureActivity$1 implements ViewPager.OnPageChangeListener {
    final /* synthetic */ SeeBigPictureActivity activity;

    SeeBigPictureActivity$1(SeeBigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // This expects each page's PhotoView to use its position as its view id. A page not yet
        // attached returns null and is skipped. Otherwise its zoom resets to 1.0.
        if (this.activity.viewPager.findViewById(position) != null) {
            ((PhotoView) this.activity.viewPager.findViewById(position)).zoomTo(1.0f, 0.0f, 0.0f);
        }
        // The title is one-based: position 0 of 5 pictures shows "1/5".
        this.activity.setTitle((position + 1) + "/" + this.activity.pictureList.size());
        this.activity.currentIndex = position;
        NBSEventTraceEngine.onPageSelectedExit();
    }
}

package cn.renberel.app.imagepicker.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SeeBigPictureActivity$3 implements View.OnClickListener {
    final /* synthetic */ SeeBigPictureActivity activity;

    SeeBigPictureActivity$3(SeeBigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The selection entry is removed first, while currentIndex still points at this picture.
        // After the list removal, that index would name the next picture.
        this.activity.selectedPictures.remove(this.activity.pictureList.get(this.activity.currentIndex));
        this.activity.pictureList.remove(this.activity.currentIndex);
        this.activity.hasDeleted = true;
        // Deleting the last picture ends the preview. Otherwise a new adapter rebuilds the pages
        // from index 0, so the title resets to "1/n".
        if (this.activity.pictureList.size() == 0) {
            this.activity.finishPreview();
        } else {
            this.activity.pagerAdapter = this.activity.new PicturePagerAdapter();
            this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
            this.activity.currentIndex = 0;
            this.activity.setTitle("1/" + this.activity.pictureList.size());
        }
        this.activity.mCustomAlertDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

package cn.renberel.app.imagepicker.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Only dismisses mCustomAlertDialog. pictureList, selectedPictures and currentIndex stay
 * unchanged.
 */
class SeeBigPictureActivity$2 implements View.OnClickListener {
    final /* synthetic */ SeeBigPictureActivity activity;

    SeeBigPictureActivity$2(SeeBigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.activity.mCustomAlertDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

package cn.renberel.app.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * Returns the chosen images as "outputList" with result code -1 (RESULT_OK), then closes the wall.
 */
class PhotoWallActivity$1 implements View.OnClickListener {
    final /* synthetic */ PhotoWallActivity activity;

    PhotoWallActivity$1(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        ArrayList list = this.activity.getSelectedImages();
        // callerClass only fills the intent's component. The result still goes to whichever
        // activity started this one for a result.
        Intent intent = new Intent(this.activity, this.activity.callerClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable("outputList", list);
        intent.putExtras(bundle);
        this.activity.setResult(-1, intent);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

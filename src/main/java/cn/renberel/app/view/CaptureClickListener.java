/*
 * Shutter click handler wrapped in trace enter/exit calls; it allows one picture at a time through
 * the activity's canTakePicture flag.
 */
package cn.renberel.app.view;

import android.hardware.Camera;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CaptureClickListener implements View.OnClickListener {
  final CameraActivity activity;
  final Camera.PictureCallback callback;

  CaptureClickListener(CameraActivity activity, Camera.PictureCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    if (activity.canTakePicture) {
      // Cleared before takePicture so further taps are ignored until PictureProcessTask sets the
      // flag back in its finally block.
      activity.canTakePicture = false;
      activity.camera.takePicture(null, null, callback);
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}

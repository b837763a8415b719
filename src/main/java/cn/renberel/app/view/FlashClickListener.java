/*
 * Click handler that toggles the camera flash between torch and off, with exceptions printed.
 */
package cn.renberel.app.view;

import android.hardware.Camera;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FlashClickListener implements View.OnClickListener {
  final CameraActivity activity;

  FlashClickListener(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    try {
      Camera.Parameters m = activity.camera.getParameters();
      // Any mode other than torch, auto included, switches to torch; only torch switches to off.
      if (!m.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
        m.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
      } else {
        m.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      }
      // The change takes effect only once the edited Parameters are written back to the camera.
      activity.camera.setParameters(m);
    } catch (Exception e) {
      e.printStackTrace();
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}

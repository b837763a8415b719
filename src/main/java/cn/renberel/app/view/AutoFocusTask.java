/*
 * Timer task that asks the activity's camera to autofocus once, with no callback; exceptions are
 * printed, since one escaping run() would stop the Timer thread.
 */
package cn.renberel.app.view;

import java.util.TimerTask;

class AutoFocusTask extends TimerTask {
  final CameraActivity activity;

  AutoFocusTask(CameraActivity activity) {
      this.activity = activity;
  }

  @Override
  public void run() {
    try {
        activity.camera.autoFocus(null);
    } catch (Exception e) {
        e.printStackTrace();
    }
  }

}

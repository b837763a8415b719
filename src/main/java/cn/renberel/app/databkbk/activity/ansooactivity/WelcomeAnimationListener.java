/*
 * Decides, when an animation on D_WelcomeActivity ends, whether to show AdvertisingActivity or
 * call the activity's enterApp, by comparing stored version strings with the current app version.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.view.animation.Animation;

import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

class WelcomeAnimationListener implements Animation.AnimationListener {
  final D_WelcomeActivity activity;

  WelcomeAnimationListener(D_WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    String adVersion = (String) PreferenceUtils.getPref(activity, "advertising", "versions", "");//存在的
    String appVersion = NetworkApiUtils.getAppVersion();
    String versionName = (String) PreferenceUtils.getPref(activity.mContext, "attention_info", "versionName", "");
    // The stored value is overwritten with the current version only after the old value has been
    // read, so the check below compares against the previous run's value.
    PreferenceUtils.putPref(activity, "advertising", "versions", appVersion);
    // Example: if the app version is V and nothing was stored yet, adVersion is the empty string,
    // so enterApp runs; on the next launch with V stored, the advertising screen opens only when
    // hasAdvertising is true and the stored versionName is also V. If getAppVersion returns null,
    // equals returns false and enterApp runs.
    if (adVersion.equals(appVersion) && activity.hasAdvertising && versionName.equals(appVersion)) {
      Intent intent = new Intent(activity, AdvertisingActivity.class);
      activity.startActivity(intent);
      // Finishes the welcome activity so it does not stay behind the advertising screen.
      activity.finish();
    } else {
      activity.enterApp();
    }
  }

}

package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;

import cn.renberel.app.modules.common.activity.A_MainActivity;
import cn.renberel.app.view.CountDownProgress;

/**
 * Countdown finish listener. AdvertisingActivity$2 runs the same steps when tapped.
 */
class AdvertisingActivity$1 implements CountDownProgress.FinishListener {
   final AdvertisingActivity activity;

   AdvertisingActivity$1(AdvertisingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish2() {
      // The main screen is started only when shouldStartMain is set. The activity is finished in
      // either case.
      if (this.activity.shouldStartMain) {
         this.activity.startActivity(new Intent(this.activity, A_MainActivity.class));
      }

      this.activity.finish();
   }
}

package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.view.View;

import cn.renberel.app.modules.common.activity.A_MainActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Tap handler that skips the rest of the countdown.
 */
class AdvertisingActivity$2 implements View.OnClickListener {
   final AdvertisingActivity activity;

   AdvertisingActivity$2(AdvertisingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      // Stops the countdown first. Its finish listener, AdvertisingActivity$1, also starts the
      // main screen and finishes, so leaving it running could do both a second time.
      this.activity.mCountdownProgress.cancelCountdown();
      if (this.activity.shouldStartMain) {
         this.activity.startActivity(new Intent(this.activity, A_MainActivity.class));
      }

      // The activity is finished whether or not the main screen was started.
      this.activity.finish();
      NBSEventTraceEngine.onClickEventExit();
   }
}

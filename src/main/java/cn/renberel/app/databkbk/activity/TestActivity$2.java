package cn.renberel.app.databkbk.activity;

import android.text.TextUtils;
import android.view.View;

import cn.renberel.app.common.ToastUtils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Submit handler. It refuses to submit until an image path has been set.
 */
class TestActivity$2 implements View.OnClickListener {
   final TestActivity activity;

   TestActivity$2(TestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      NBSEventTraceEngine.onClickEventEnter(v, this);
      // TextUtils.isEmpty is true for both null and "", so an unset path also shows the toast.
      if (TextUtils.isEmpty(this.activity.imagePath)) {
         ToastUtils.showShortToast("请选择图片");
         // Each branch calls exit itself, so enter and exit stay paired.
         NBSEventTraceEngine.onClickEventExit();
      } else {
         this.activity.submitImage();
         NBSEventTraceEngine.onClickEventExit();
      }
   }
}

/*
 * Fills four view fields of an AdvertisingActivity from its layout and clears them again in
 * unbind. No click listeners are set here, so unbind has only fields to null. A second unbind
 * throws IllegalStateException.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.CountDownProgress;

public class AdvertisingActivity_ViewBinding implements Unbinder {
   /**
    * Stays non-null until unbind, which uses its null state to reject a second call.
    */
   private AdvertisingActivity target;

   @UiThread
   public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
      // Lookups start at the window decor view, so the activity's layout must already be set when
      // this runs.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
      this.target = target;
      // The field is an ImageView even though its name and id use tv, so the layout's tv_pic
      // element must be an ImageView or the lookup throws.
      target.mTvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'mTvPic'", ImageView.class);
      target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
      target.mRlEnter = Utils.findRequiredViewAsType(source, R.id.rl_enter, "field 'mRlEnter'", RelativeLayout.class);
      // AdvertisingActivity.SkipClickListener calls cancelCountdown on this field. A tap handled after unbind
      // would dereference null.
      target.mCountdownProgress = Utils.findRequiredViewAsType(source, R.id.countdownProgress, "field 'mCountdownProgress'", CountDownProgress.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AdvertisingActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first makes a repeated unbind throw rather than clear the fields again.
         this.target = null;
         target.mTvPic = null;
         target.mTvText = null;
         target.mRlEnter = null;
         target.mCountdownProgress = null;
      }
   }
}

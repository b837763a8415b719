/*
 * Binds two views of an A_FoundActivity and sends taps on the rl_my_im_mage_btn layout to the
 * activity's onViewClicked. The tapped view is also kept in clickableView so that unbind can take
 * its listener off again. Calling unbind a second time throws.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class A_FoundActivity_ViewBinding implements Unbinder {
   private A_FoundActivity target;
   /**
    * Held only so unbind can detach the click listener set in the constructor.
    */
   private View clickableView;

   @UiThread
   public A_FoundActivity_ViewBinding(A_FoundActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public A_FoundActivity_ViewBinding(final A_FoundActivity target, View source) {
      this.target = target;
      // One lookup serves both the field and the click handler, which is why the error text names
      // both.
      View view = Utils.findRequiredView(source, R.id.rl_my_im_mage_btn, "field 'mRlMyImMageBtn' and method 'onViewClicked'");
      target.mRlMyImMageBtn = Utils.castView(view, R.id.rl_my_im_mage_btn, "field 'mRlMyImMageBtn'", RelativeLayout.class);
      this.clickableView = view;
      // The debouncing listener ignores a click that arrives before the previous one has been
      // handled, so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onViewClicked();
         }
      });
      target.mTvWebIcon = Utils.findRequiredViewAsType(source, R.id.tv_web_icon, "field 'mTvWebIcon'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      A_FoundActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRlMyImMageBtn = null;
         target.mTvWebIcon = null;
         // The anonymous listener captures target, so removing it stops the view from keeping the
         // activity reachable.
         this.clickableView.setOnClickListener(null);
         this.clickableView = null;
      }
   }
}

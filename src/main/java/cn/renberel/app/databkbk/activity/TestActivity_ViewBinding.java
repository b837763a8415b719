/*
 * Looks up thirteen views in a TestActivity's view tree by resource id and stores them in the
 * activity's fields; unbind later sets those fields back to null. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given. Each
 * lookup is required, so a missing id or a view of another class makes the constructor throw.
 * unbind may run once per instance and only after construction.
 */
package cn.renberel.app.databkbk.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class TestActivity_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind, and null afterwards; the null is what tells unbind
    * the bindings were already cleared.
    */
   private TestActivity target;

   @UiThread
   public TestActivity_ViewBinding(TestActivity target) {
      // The decor view is the root of the whole window, so every id in the activity's layout can
      // be found, but only after the activity has set its content view.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public TestActivity_ViewBinding(TestActivity target, View source) {
      this.target = target;
      // The quoted text only names the field in the exception message raised when the id is absent
      // or the view is not an ImageView.
      target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
      target.mBtSumit = Utils.findRequiredViewAsType(source, R.id.bt_sumit, "field 'mBtSumit'", Button.class);
      target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
      target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
      target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
      target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
      target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'mTvName5'", TextView.class);
      target.mTvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'mTvName6'", TextView.class);
      target.mTvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'mTvName7'", TextView.class);
      target.mTvName8 = Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'mTvName8'", TextView.class);
      target.mTvName9 = Utils.findRequiredViewAsType(source, R.id.tv_name9, "field 'mTvName9'", TextView.class);
      target.mTvName10 = Utils.findRequiredViewAsType(source, R.id.tv_name10, "field 'mTvName10'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TestActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target before the fields means a second unbind call reaches the null check and
         // throws instead of silently repeating the work.
         this.target = null;
         // From here on, code in TestActivity that reads these fields gets null, so it must not
         // touch them after unbinding.
         target.mIvImg = null;
         target.mBtSumit = null;
         target.mLlContent = null;
         target.mTvName = null;
         target.mTvName2 = null;
         target.mTvName3 = null;
         target.mTvName4 = null;
         target.mTvName5 = null;
         target.mTvName6 = null;
         target.mTvName7 = null;
         target.mTvName8 = null;
         target.mTvName9 = null;
         target.mTvName10 = null;
      }
   }
}

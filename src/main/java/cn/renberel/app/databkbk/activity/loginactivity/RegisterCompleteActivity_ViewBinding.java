/*
 * Attaches click listeners to three views in RegisterCompleteActivity's layout, each calling the
 * activity's onClick(View), and removes them in unbind(). No view is stored on the activity, so
 * target serves only to mark whether the binding is still live.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class RegisterCompleteActivity_ViewBinding implements Unbinder {
  private RegisterCompleteActivity target;

  private View btCanzhanInitView;

  private View btWanshanZlView;

  private View btFindZsView;

  /**
   * The decor view is the lookup root, so the activity's layout must already be set.
   */
  @UiThread
  public RegisterCompleteActivity_ViewBinding(RegisterCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCompleteActivity_ViewBinding(final RegisterCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the layout has no view with this id, before any later
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.bt_canzhan_init, "method 'onClick'");
    btCanzhanInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wanshan_zl, "method 'onClick'");
    btWanshanZlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_find_zs, "method 'onClick'");
    btFindZsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No local copy of target is needed because no activity fields are cleared. A second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching drops each listener's reference to the activity.
    btCanzhanInitView.setOnClickListener(null);
    btCanzhanInitView = null;
    btWanshanZlView.setOnClickListener(null);
    btWanshanZlView = null;
    btFindZsView.setOnClickListener(null);
    btFindZsView = null;
  }
}

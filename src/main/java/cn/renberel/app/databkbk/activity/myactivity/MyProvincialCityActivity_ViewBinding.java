/*
 * Binds MyProvincialCityActivity's title TextView into a field. It attaches debounced click
 * listeners that call the activity's onClick for two back views, iv_wanshan_back and
 * tv_wanshan_back. Those two views have no activity fields, so this object's private fields are
 * the only place their references are kept for unbind.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MyProvincialCityActivity_ViewBinding implements Unbinder {
  private MyProvincialCityActivity target;

  /**
   * This is the only stored reference to the view, since the activity has no field for it. Without
   * it, unbind could not remove the listener.
   */
  private View viewIvWanshanBack;

  private View viewTvWanshanBack;

  @UiThread
  public MyProvincialCityActivity_ViewBinding(MyProvincialCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the title first, then the two click targets. A missing id throws and stops the later
   * bindings.
   */
  @UiThread
  public MyProvincialCityActivity_ViewBinding(final MyProvincialCityActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitiltFenqv = Utils.findRequiredViewAsType(source, R.id.tv_titilt_fenqv, "field 'mTvTitiltFenqv'", TextView.class);
    // The description mentions only the method, because no field is assigned for this view. The
    // error message then names onClick if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_wanshan_back, "method 'onClick'");
    viewIvWanshanBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wanshan_back, "method 'onClick'");
    viewTvWanshanBack = view;
    // Both views route to the same onClick, which receives the clicked View to tell them apart.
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
    MyProvincialCityActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitiltFenqv = null;

    // Removing the listeners releases the activity references captured by the anonymous listeners.
    viewIvWanshanBack.setOnClickListener(null);
    viewIvWanshanBack = null;
    viewTvWanshanBack.setOnClickListener(null);
    viewTvWanshanBack = null;
  }
}

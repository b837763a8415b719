/*
 * Routes taps on two back controls, an icon and a text view, to the activity's
 * onViewClicked(View), which can tell them apart by the view it receives. No activity fields are
 * filled. unbind() detaches both listeners and may run only once.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ProvincialCityActivity_ViewBinding implements Unbinder {
  private ProvincialCityActivity target;

  private View viewBackIcon;

  private View viewBackText;

  @UiThread
  public ProvincialCityActivity_ViewBinding(ProvincialCityActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvincialCityActivity_ViewBinding(final ProvincialCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wanshan_back, "method 'onViewClicked'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wanshan_back, "method 'onViewClicked'");
    viewBackText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws; since no activity fields were assigned, only the
    // two listeners need detaching.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewBackText.setOnClickListener(null);
    viewBackText = null;
  }
}

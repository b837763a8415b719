/*
 * Binds the RequestPolitenessActivity list and wires its back button to the activity's no-argument
 * onViewClicked(), then undoes both in unbind(). The button is held only in this class, so
 * unbind() is what releases it.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class RequestPolitenessActivity_ViewBinding implements Unbinder {
  private RequestPolitenessActivity target;

  /**
   * Kept only so unbind() can detach the listener.
   */
  private View viewBackBtn;

  @UiThread
  public RequestPolitenessActivity_ViewBinding(RequestPolitenessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestPolitenessActivity_ViewBinding(final RequestPolitenessActivity target, View source) {
    this.target = target;

    View view;
    // The list is found by the recyclerview_jf id and typed as a plain RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_jf, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    // The listener ignores the clicked view and calls the handler that takes no arguments, and the
    // debouncing drops repeat taps that arrive before the next main-thread message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestPolitenessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The listener captures target, so it is removed before the reference is dropped to keep the
    // activity from staying reachable.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}

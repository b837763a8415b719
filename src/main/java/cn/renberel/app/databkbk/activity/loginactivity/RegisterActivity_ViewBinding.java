/*
 * Binds the phone EditText of RegisterActivity and routes clicks on four views to the activity's
 * onClick(View). unbind() undoes both and throws if called a second time. Only the EditText is
 * stored on the activity. The four clickable views are kept here solely so their listeners can be
 * removed.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivReginsterBackView;

  private View tvReginsterBackView;

  private View tvRegisterLoginView;

  private View ivRegisterIconLoginView;

  /**
   * Searches the whole window from its decor view, so call it only after the activity's layout is
   * in place.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an EditText.
    target.mEtRegisterPhon = Utils.findRequiredViewAsType(source, R.id.et_register_phon, "field 'mEtRegisterPhon'", EditText.class);
    // iv_reginster_back and tv_reginster_back both forward to the same onClick. The activity can
    // tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_reginster_back, "method 'onClick'");
    ivReginsterBackView = view;
    // Debouncing suppresses a repeat click that arrives before the previous click's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reginster_back, "method 'onClick'");
    tvReginsterBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onClick'");
    tvRegisterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_icon_login, "method 'onClick'");
    ivRegisterIconLoginView = view;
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
    // The local copy keeps the activity reachable for nulling its field after this.target is
    // cleared. A second call finds null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRegisterPhon = null;

    // Each anonymous listener holds the activity, so detaching it releases that reference.
    ivReginsterBackView.setOnClickListener(null);
    ivReginsterBackView = null;
    tvReginsterBackView.setOnClickListener(null);
    tvReginsterBackView = null;
    tvRegisterLoginView.setOnClickListener(null);
    tvRegisterLoginView = null;
    ivRegisterIconLoginView.setOnClickListener(null);
    ivRegisterIconLoginView = null;
  }
}

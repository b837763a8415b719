/*
 * Looks up views under a root view, stores eight of them in fields of Register2Activity, and
 * attaches click listeners to five of them. Each listener forwards to the activity's single
 * onClick(View). The constructor does all the binding. unbind() reverses it by clearing the
 * activity's fields and detaching each listener, and it may run only once per binding. The five
 * clickable views are kept here so unbind() can reach them, including the two that have no field
 * on the activity.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class Register2Activity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private Register2Activity target;

  /**
   * Kept only so unbind() can remove the listener installed below. The activity also holds this
   * view in mIvReginsterBack.
   */
  private View ivReginsterBackView;

  private View maisgerTimesView;

  private View llShapXieyView;

  private View tvWbeContView;

  private View btRegisterYesView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout
   * has been set, or the required lookups fail.
   */
  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and the first failure throws before any later view is bound.
   */
  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted description in its message,
    // when no view has this id. A layout missing any of these ids therefore fails at bind time
    // rather than later with a null.
    view = Utils.findRequiredView(source, R.id.iv_reginster_back, "field 'mIvReginsterBack' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not an ImageView.
    target.mIvReginsterBack = Utils.castView(view, R.id.iv_reginster_back, "field 'mIvReginsterBack'", ImageView.class);
    ivReginsterBackView = view;
    // The debouncing base drops a click that arrives before the previous click's posted re-enable
    // has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtMaisgerPhon = Utils.findRequiredViewAsType(source, R.id.et_maisger_phon, "field 'mEtMaisgerPhon'", EditText.class);
    // This id is both stored and clickable, so it is fetched once and then cast, reusing the same
    // view for the listener.
    view = Utils.findRequiredView(source, R.id.maisger_times, "field 'mMaisgerTimes' and method 'onClick'");
    target.mMaisgerTimes = Utils.castView(view, R.id.maisger_times, "field 'mMaisgerTimes'", TextView.class);
    maisgerTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtMaisgerPass = Utils.findRequiredViewAsType(source, R.id.et_maisger_pass, "field 'mEtMaisgerPass'", EditText.class);
    target.mEtMaisgerPassToo = Utils.findRequiredViewAsType(source, R.id.et_maisger_pass_too, "field 'mEtMaisgerPassToo'", EditText.class);
    target.mIbSelectedIcon = Utils.findRequiredViewAsType(source, R.id.ib_selected_icon, "field 'mIbSelectedIcon'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.bt_register_yes, "field 'mBtRegisterYes' and method 'onClick'");
    target.mBtRegisterYes = Utils.castView(view, R.id.bt_register_yes, "field 'mBtRegisterYes'", Button.class);
    btRegisterYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIbNormlIcon = Utils.findRequiredViewAsType(source, R.id.ib_norml_icon, "field 'mIbNormlIcon'", ImageButton.class);
    // ll_shap_xiey and tv_wbe_cont are bound for clicks only. The activity has no field for them,
    // so these binding fields are their only references here.
    view = Utils.findRequiredView(source, R.id.ll_shap_xiey, "method 'onClick'");
    llShapXieyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wbe_cont, "method 'onClick'");
    tvWbeContView = view;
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
    // Copies target to a local before clearing the field, so the activity's view fields can still
    // be nulled below.
    Register2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReginsterBack = null;
    target.mEtMaisgerPhon = null;
    target.mMaisgerTimes = null;
    target.mEtMaisgerPass = null;
    target.mEtMaisgerPassToo = null;
    target.mIbSelectedIcon = null;
    target.mBtRegisterYes = null;
    target.mIbNormlIcon = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    ivReginsterBackView.setOnClickListener(null);
    ivReginsterBackView = null;
    maisgerTimesView.setOnClickListener(null);
    maisgerTimesView = null;
    btRegisterYesView.setOnClickListener(null);
    btRegisterYesView = null;
    llShapXieyView.setOnClickListener(null);
    llShapXieyView = null;
    tvWbeContView.setOnClickListener(null);
    tvWbeContView = null;
  }
}

/*
 * Looks up the text views of a D_CTBCMagerActivity layout, stores them in the activity's fields,
 * and routes clicks on two back controls to the activity's onClick. unbind reverses both steps.
 * The constructor searches under one source view and fails at once if an id is missing or the view
 * has the wrong type. The two clickable views are kept in this object's own fields because unbind
 * needs them to remove their listeners. Only the first call to unbind succeeds.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class D_CTBCMagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private D_CTBCMagerActivity target;

  /**
   * The activity has no field for this view. This reference exists only so that unbind can detach
   * its listener.
   */
  private View ibCtbcBackView;

  private View tvCtbcBackView;

  @UiThread
  public D_CTBCMagerActivity_ViewBinding(D_CTBCMagerActivity target) {
    // The window's decor view becomes the search root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_CTBCMagerActivity_ViewBinding(final D_CTBCMagerActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent under source, or its view is not a TextView, the lookup throws, and the
    // quoted description names the field in the message.
    target.mTvCtbcLegpeson = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_legpeson, "field 'mTvCtbcLegpeson'", TextView.class);
    target.mTvCtbcCreteTime = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_crete_time, "field 'mTvCtbcCreteTime'", TextView.class);
    target.mTvCtbcMoney = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_money, "field 'mTvCtbcMoney'", TextView.class);
    target.mTvCtbcCompany = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_company, "field 'mTvCtbcCompany'", TextView.class);
    target.mTvCtbcState = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_state, "field 'mTvCtbcState'", TextView.class);
    target.mTvCtbcCreditPig = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_credit_pig, "field 'mTvCtbcCreditPig'", TextView.class);
    target.mTvCtbcOldename = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_oldename, "field 'mTvCtbcOldename'", TextView.class);
    target.mTvCtbcScope = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_scope, "field 'mTvCtbcScope'", TextView.class);
    target.mTvCtbcTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_time_limit, "field 'mTvCtbcTimeLimit'", TextView.class);
    target.mTvCtbcApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_approve_time, "field 'mTvCtbcApproveTime'", TextView.class);
    target.mTvCtbcRegister = Utils.findRequiredViewAsType(source, R.id.tv_ctbc_register, "field 'mTvCtbcRegister'", TextView.class);
    // Both back controls call the same onClick, so the activity must tell them apart by the id of
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ib_ctbc_back, "method 'onClick'");
    ibCtbcBackView = view;
    // A debouncing listener ignores clicks that arrive before the main thread re-enables clicking.
    // A rapid double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ctbc_back, "method 'onClick'");
    tvCtbcBackView = view;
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
    D_CTBCMagerActivity target = this.target;
    // The target is cleared before anything else. A second unbind throws here instead of failing
    // later on the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCtbcLegpeson = null;
    target.mTvCtbcCreteTime = null;
    target.mTvCtbcMoney = null;
    target.mTvCtbcCompany = null;
    target.mTvCtbcState = null;
    target.mTvCtbcCreditPig = null;
    target.mTvCtbcOldename = null;
    target.mTvCtbcScope = null;
    target.mTvCtbcTimeLimit = null;
    target.mTvCtbcApproveTime = null;
    target.mTvCtbcRegister = null;

    // Removing the listener drops the view's hold on the anonymous listener, and through it on the
    // activity.
    ibCtbcBackView.setOnClickListener(null);
    ibCtbcBackView = null;
    tvCtbcBackView.setOnClickListener(null);
    tvCtbcBackView = null;
  }
}

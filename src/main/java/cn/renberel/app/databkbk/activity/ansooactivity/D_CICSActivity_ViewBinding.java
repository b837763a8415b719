/*
 * Binds seven text views of a D_CICSActivity to its fields and routes clicks on four other views
 * to its onClick through debouncing listeners. The four clickable views have no fields on the
 * activity, so the binding keeps them in private fields, and unbind uses those to detach the
 * listeners after nulling the activity's fields. Binding throws if any id is missing or mistyped,
 * and a second unbind throws.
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

public class D_CICSActivity_ViewBinding implements Unbinder {
  private D_CICSActivity target;

  /**
   * This and the next three fields are the binding's only handles on the clickable views, because
   * the activity does not store them.
   */
  private View viewIbCicsBack;

  private View viewTvCicsBack;

  private View viewTvCallPhon;

  private View viewTvEmailBtn;

  @UiThread
  public D_CICSActivity_ViewBinding(D_CICSActivity target) {
    // Uses the window's decor view, so the activity's layout must already be inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public D_CICSActivity_ViewBinding(final D_CICSActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCicsPhon = Utils.findRequiredViewAsType(source, R.id.tv_cics_phon, "field 'mTvCicsPhon'", TextView.class);
    target.mTvCicsEmail = Utils.findRequiredViewAsType(source, R.id.tv_cics_email, "field 'mTvCicsEmail'", TextView.class);
    target.mTvCicsWebsitl = Utils.findRequiredViewAsType(source, R.id.tv_cics_websitl, "field 'mTvCicsWebsitl'", TextView.class);
    target.mTvCicsPaterm = Utils.findRequiredViewAsType(source, R.id.tv_cics_paterm, "field 'mTvCicsPaterm'", TextView.class);
    target.mTvCicsCoast = Utils.findRequiredViewAsType(source, R.id.tv_cics_coast, "field 'mTvCicsCoast'", TextView.class);
    target.mTvCicsIntro = Utils.findRequiredViewAsType(source, R.id.tv_cics_intro, "field 'mTvCicsIntro'", TextView.class);
    // The id tv_jianjie fills the field mTvJj; lookups depend only on the id, so renaming the
    // field requires no layout change.
    target.mTvJj = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'mTvJj'", TextView.class);
    // Each of the four click sources is looked up only for presence, without a cast, since it is
    // never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.ib_cics_back, "method 'onClick'");
    viewIbCicsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views call the same onClick, which must use v's id to tell the two back
        // controls, the call view and the email view apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cics_back, "method 'onClick'");
    viewTvCicsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phon, "method 'onClick'");
    viewTvCallPhon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_btn, "method 'onClick'");
    viewTvEmailBtn = view;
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
    D_CICSActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven text views are activity fields; the four click sources are handled below
    // through the binding's own references.
    target.mTvCicsPhon = null;
    target.mTvCicsEmail = null;
    target.mTvCicsWebsitl = null;
    target.mTvCicsPaterm = null;
    target.mTvCicsCoast = null;
    target.mTvCicsIntro = null;
    target.mTvJj = null;

    // Detaching each listener drops the activity that the anonymous listeners captured, and the
    // references are then nulled.
    viewIbCicsBack.setOnClickListener(null);
    viewIbCicsBack = null;
    viewTvCicsBack.setOnClickListener(null);
    viewTvCicsBack = null;
    viewTvCallPhon.setOnClickListener(null);
    viewTvCallPhon = null;
    viewTvEmailBtn.setOnClickListener(null);
    viewTvEmailBtn = null;
  }
}

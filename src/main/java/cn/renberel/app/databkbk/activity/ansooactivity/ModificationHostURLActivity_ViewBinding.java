/*
 * Wires up the views of a ModificationHostURLActivity. Eleven views go into activity fields, and
 * ten get click listeners that all forward to the activity's onViewClicked with the clicked view.
 * Each clickable view is also kept in a private field here so unbind can detach its listener.
 * Unbind clears the activity fields, then removes every listener, and it may be called only once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ModificationHostURLActivity_ViewBinding implements Unbinder {
  private ModificationHostURLActivity target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on this view; the other view fields
   * below serve the same purpose for their own views.
   */
  private View viewLlBack;

  private View viewBtModification;

  private View viewTvHost1;

  private View viewTvHost2;

  private View viewTvHost3;

  private View viewTvHost4;

  private View viewTvHost5;

  private View viewTvHost6;

  private View viewTvShowGuide;

  private View viewTvHideGuide;

  @UiThread
  public ModificationHostURLActivity_ViewBinding(ModificationHostURLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationHostURLActivity_ViewBinding(final ModificationHostURLActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, then cast for the field and reused for the listener,
    // so one lookup serves both; the message text names both uses so the error on a missing id
    // reports each one.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable step it
    // posts to the main thread has run, so rapid repeat taps call doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views take no clicks and are bound with the combined find-and-cast helper, so no
    // view is saved for them here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHostUrl = Utils.findRequiredViewAsType(source, R.id.tv_host_url, "field 'mTvHostUrl'", TextView.class);
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_modification, "field 'mBtModification' and method 'onViewClicked'");
    target.mBtModification = Utils.castView(view, R.id.bt_modification, "field 'mBtModification'", Button.class);
    viewBtModification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six views tv_host1 to tv_host6 repeat the same pattern of lookup, cast, save and
    // listener; each click passes its own view as v.
    view = Utils.findRequiredView(source, R.id.tv_host1, "field 'mTvHost1' and method 'onViewClicked'");
    target.mTvHost1 = Utils.castView(view, R.id.tv_host1, "field 'mTvHost1'", TextView.class);
    viewTvHost1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host2, "field 'mTvHost2' and method 'onViewClicked'");
    target.mTvHost2 = Utils.castView(view, R.id.tv_host2, "field 'mTvHost2'", TextView.class);
    viewTvHost2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host3, "field 'mTvHost3' and method 'onViewClicked'");
    target.mTvHost3 = Utils.castView(view, R.id.tv_host3, "field 'mTvHost3'", TextView.class);
    viewTvHost3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host4, "field 'mTvHost4' and method 'onViewClicked'");
    target.mTvHost4 = Utils.castView(view, R.id.tv_host4, "field 'mTvHost4'", TextView.class);
    viewTvHost4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host5, "field 'mTvHost5' and method 'onViewClicked'");
    target.mTvHost5 = Utils.castView(view, R.id.tv_host5, "field 'mTvHost5'", TextView.class);
    viewTvHost5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_host6, "field 'mTvHost6' and method 'onViewClicked'");
    target.mTvHost6 = Utils.castView(view, R.id.tv_host6, "field 'mTvHost6'", TextView.class);
    viewTvHost6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two guide views have listeners but no activity field, so only the saved view here refers
    // to them, and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_show_guide, "method 'onViewClicked'");
    viewTvShowGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide_guide, "method 'onViewClicked'");
    viewTvHideGuide = view;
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
    ModificationHostURLActivity target = this.target;
    // A second call throws here; a null target is the only sign that unbinding already happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the guide views never had fields, so they appear only in
    // the listener block below.
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mTvHostUrl = null;
    target.mEtUrl = null;
    target.mBtModification = null;
    target.mTvHost1 = null;
    target.mTvHost2 = null;
    target.mTvHost3 = null;
    target.mTvHost4 = null;
    target.mTvHost5 = null;
    target.mTvHost6 = null;

    // Each listener is removed before its saved view is dropped; skipping this would leave the
    // view's listener holding the captured activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewBtModification.setOnClickListener(null);
    viewBtModification = null;
    viewTvHost1.setOnClickListener(null);
    viewTvHost1 = null;
    viewTvHost2.setOnClickListener(null);
    viewTvHost2 = null;
    viewTvHost3.setOnClickListener(null);
    viewTvHost3 = null;
    viewTvHost4.setOnClickListener(null);
    viewTvHost4 = null;
    viewTvHost5.setOnClickListener(null);
    viewTvHost5 = null;
    viewTvHost6.setOnClickListener(null);
    viewTvHost6 = null;
    viewTvShowGuide.setOnClickListener(null);
    viewTvShowGuide = null;
    viewTvHideGuide.setOnClickListener(null);
    viewTvHideGuide = null;
  }
}

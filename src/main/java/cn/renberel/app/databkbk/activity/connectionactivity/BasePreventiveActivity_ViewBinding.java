/*
 * ButterKnife binding for BasePreventiveActivity. It fills three fields (an EditText, a TextView
 * and a ToggleButton) and routes clicks on seven views, the toggle included, to the activity's
 * single onViewClicked(View) method, which must tell them apart by the view passed in. Each
 * clickable view is also kept in a private field of this binding, so unbind() can remove its
 * listener and drop the reference. The constructor binds everything once, and unbind() reverses it
 * once.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class BasePreventiveActivity_ViewBinding implements Unbinder {
  private BasePreventiveActivity target;

  /**
   * Views that received click listeners, held only so unbind() can detach them; they are non-null
   * from construction until unbind.
   */
  private View viewTbDzfw;

  private View viewLlBack;

  private View viewRlShanchangLyBtn;

  private View viewRlMingpianBtn;

  private View viewRlZaixianBtn;

  private View viewRlTimeFanweiBtn;

  private View viewLlSaveBtn;

  @UiThread
  public BasePreventiveActivity_ViewBinding(BasePreventiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePreventiveActivity_ViewBinding(final BasePreventiveActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each lookup-then-attach step below.
    View view;
    target.mEtIconBase = Utils.findRequiredViewAsType(source, R.id.et_icon_base, "field 'mEtIconBase'", EditText.class);
    target.mTvIconBase = Utils.findRequiredViewAsType(source, R.id.tv_icon_base, "field 'mTvIconBase'", TextView.class);
    // The toggle is both a field and a click source, so it is found untyped first and then cast,
    // and the same untyped reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tb_dzfw, "field 'mTbDzfw' and method 'onViewClicked'");
    target.mTbDzfw = Utils.castView(view, R.id.tb_dzfw, "field 'mTbDzfw'", ToggleButton.class);
    viewTbDzfw = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only for clicks have no activity field; the activity sees them only as the v
    // argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shanchang_ly_btn, "method 'onViewClicked'");
    viewRlShanchangLyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mingpian_btn, "method 'onViewClicked'");
    viewRlMingpianBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zaixian_btn, "method 'onViewClicked'");
    viewRlZaixianBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_fanwei_btn, "method 'onViewClicked'");
    viewRlTimeFanweiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_btn, "method 'onViewClicked'");
    viewLlSaveBtn = view;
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
    BasePreventiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIconBase = null;
    target.mTvIconBase = null;
    target.mTbDzfw = null;

    // Setting each listener to null breaks the chain from view to anonymous listener to activity,
    // so the views no longer retain the activity after unbind.
    viewTbDzfw.setOnClickListener(null);
    viewTbDzfw = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlShanchangLyBtn.setOnClickListener(null);
    viewRlShanchangLyBtn = null;
    viewRlMingpianBtn.setOnClickListener(null);
    viewRlMingpianBtn = null;
    viewRlZaixianBtn.setOnClickListener(null);
    viewRlZaixianBtn = null;
    viewRlTimeFanweiBtn.setOnClickListener(null);
    viewRlTimeFanweiBtn = null;
    viewLlSaveBtn.setOnClickListener(null);
    viewLlSaveBtn = null;
  }
}

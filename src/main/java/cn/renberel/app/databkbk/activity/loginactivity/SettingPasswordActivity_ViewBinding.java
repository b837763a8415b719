/*
 * Binds the SMS code field, the maisger_times text and the two new-password fields of
 * SettingPasswordActivity, and sends clicks on three views to its onClick(View). unbind() clears
 * the four activity fields, then detaches the three listeners. A second call throws
 * IllegalStateException.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  /**
   * Same view as the activity's mMaisgerTimes, kept here so unbind() can detach its listener.
   */
  private View maisgerTimesView;

  private View llMyBackBtnView;

  private View btSettingpaswdYesView;

  /**
   * Looks up views from the window's decor view, so the layout must be set first.
   */
  @UiThread
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMasgerSms = Utils.findRequiredViewAsType(source, R.id.et_masger_sms, "field 'mEtMasgerSms'", EditText.class);
    // This id is both a field and a click target. It is fetched once, and castView checks that it
    // is a TextView before the listener is attached.
    view = Utils.findRequiredView(source, R.id.maisger_times, "field 'mMaisgerTimes' and method 'onClick'");
    target.mMaisgerTimes = Utils.castView(view, R.id.maisger_times, "field 'mMaisgerTimes'", TextView.class);
    maisgerTimesView = view;
    // Debouncing ignores a click that arrives before the previous click's posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtNewPaswone = Utils.findRequiredViewAsType(source, R.id.et_new_paswone, "field 'mEtNewPaswone'", EditText.class);
    target.mEtNewPaswtow = Utils.findRequiredViewAsType(source, R.id.et_new_paswtow, "field 'mEtNewPaswtow'", EditText.class);
    // ll_my_back_btn and bt_settingpaswd_yes have no activity field. Only these binding fields
    // keep them for unbind().
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onClick'");
    llMyBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_settingpaswd_yes, "method 'onClick'");
    btSettingpaswdYesView = view;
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
    // Holds the activity in a local so its fields can be nulled after this.target is cleared,
    // which also makes a repeat call throw.
    SettingPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMasgerSms = null;
    target.mMaisgerTimes = null;
    target.mEtNewPaswone = null;
    target.mEtNewPaswtow = null;

    // Removing listeners releases their references to the activity.
    maisgerTimesView.setOnClickListener(null);
    maisgerTimesView = null;
    llMyBackBtnView.setOnClickListener(null);
    llMyBackBtnView = null;
    btSettingpaswdYesView.setOnClickListener(null);
    btSettingpaswdYesView = null;
  }
}

/*
 * Binds a LoginActivity2 to its view tree: it fills the activity's input, button, text and layout
 * fields and sends taps on the login button, the register text, the forgot-password text and the
 * title back control into the activity's one onClick(View). The four clickable views are kept in
 * their own fields because unbind() needs them to remove the listeners after the activity's
 * references are cleared.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  private View viewTitleBack;

  private View viewLogin;

  private View viewRegister;

  private View viewForgotPassword;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // Searches from the window's decor view, so the content view has to be set first, as
    // LoginActivity2.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    target.mInputPhon = Utils.findRequiredViewAsType(source, R.id.input_phon, "field 'mInputPhon'", EditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'mInputPassword'", EditText.class);
    // One lookup serves both the field and the click listener; castView then throws an exception
    // naming mBtnLogin if the view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    viewLogin = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier click is
    // still being handled, which keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fondpass, "field 'mTvFondpass' and method 'onClick'");
    target.mTvFondpass = Utils.castView(view, R.id.tv_fondpass, "field 'mTvFondpass'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two layout wrappers have no click handler; they are only looked up and cast to
    // LinearLayout, matching the field types in LoginActivity2.
    target.mTiYinputPhon = Utils.findRequiredViewAsType(source, R.id.ti_input_phon, "field 'mTiYinputPhon'", LinearLayout.class);
    target.mTiInputPasss = Utils.findRequiredViewAsType(source, R.id.ti_input_passs, "field 'mTiInputPasss'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    viewTitleBack = view;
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
    LoginActivity2 target = this.target;
    // Clearing target first makes a second unbind() throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhon = null;
    target.mInputPassword = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mTvFondpass = null;
    target.mTiYinputPhon = null;
    target.mTiInputPasss = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

/*
 * Binds an ApplyStateActivity's icon, two result text views, a plain middle view and three buttons
 * to its fields, and routes the three button clicks to its onViewClicked through debouncing
 * listeners. The constructor finds and type-checks each view, storing the clickable ones privately
 * as well. unbind nulls the activity's fields and then detaches the three listeners through those
 * private references. It may be called once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class ApplyStateActivity_ViewBinding implements Unbinder {
  private ApplyStateActivity target;

  /**
   * This reference and the two below it are kept only so that unbind can detach their listeners.
   */
  private View viewLlBackBtn;

  private View viewBtBackHome;

  private View viewBtRight;

  /**
   * Looks views up in the window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public ApplyStateActivity_ViewBinding(ApplyStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyStateActivity_ViewBinding(final ApplyStateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, and the description string only labels that error.
    view = Utils.findRequiredView(source, R.id.ll_back_btn, "field 'mLlBackBtn' and method 'onViewClicked'");
    target.mLlBackBtn = Utils.castView(view, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
    viewLlBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back button, back-home button and right button all call this one handler, which must
        // tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvSubmitResult = Utils.findRequiredViewAsType(source, R.id.tv_submit_result, "field 'mTvSubmitResult'", TextView.class);
    target.mTvSubmitInfo = Utils.findRequiredViewAsType(source, R.id.tv_submit_info, "field 'mTvSubmitInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back_home, "field 'mBtBackHome' and method 'onViewClicked'");
    target.mBtBackHome = Utils.castView(view, R.id.bt_back_home, "field 'mBtBackHome'", Button.class);
    viewBtBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.mVMid = Utils.findRequiredView(source, R.id.v_mid, "field 'mVMid'");
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'mBtRight' and method 'onViewClicked'");
    target.mBtRight = Utils.castView(view, R.id.bt_right, "field 'mBtRight'", Button.class);
    viewBtRight = view;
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
    ApplyStateActivity target = this.target;
    // Throws on a second unbind because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBackBtn = null;
    target.mIvIcon = null;
    target.mTvSubmitResult = null;
    target.mTvSubmitInfo = null;
    target.mBtBackHome = null;
    target.mVMid = null;
    target.mBtRight = null;

    // Detaching listeners releases the activity that each listener captured.
    viewLlBackBtn.setOnClickListener(null);
    viewLlBackBtn = null;
    viewBtBackHome.setOnClickListener(null);
    viewBtBackHome = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
  }
}

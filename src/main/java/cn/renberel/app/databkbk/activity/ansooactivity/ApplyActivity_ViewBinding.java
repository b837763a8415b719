/*
 * Binds the views of an ApplyActivity's layout to that activity's fields and routes clicks to its
 * onViewClicked, using ButterKnife's Utils and DebouncingOnClickListener. The constructor looks up
 * each view by id, checks its type, stores it on the target and, for six clickable views, keeps a
 * private reference and attaches a listener. unbind undoes both steps: it nulls every target field
 * and detaches each listener through the stored references. Binding must happen after the
 * activity's content view is set, and unbind may run only once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

/**
 * Holds the bound activity plus the six clickable views, so that unbind can reach their listeners.
 */
public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ApplyActivity target;

  /**
   * This reference and the five below it let unbind remove listeners without relying on the
   * activity's fields, which unbind nulls first.
   */
  private View viewLlBack;

  private View viewRlManagerNameBtn1;

  private View viewRlManagerNameBtn2;

  private View viewRlManagerNameBtn5;

  private View viewRlManagerNameBtn6;

  private View viewBtNextstepBtn;

  /**
   * Searches the whole window's decor view, so every id below must be present in the content view
   * the activity has already set.
   */
  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    // castView fails on a type mismatch here, so changing this view's class in the layout needs a
    // matching change to the field type.
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing wrapper keeps rapid repeated taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share this one handler, so onViewClicked must tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mDetaileTitleEditName1 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name1, "field 'mDetaileTitleEditName1'", TextView.class);
    // Row 1's container is both stored as a field and made clickable; rows 2, 5 and 6 follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn1, "field 'mRlManagerNameBtn1' and method 'onViewClicked'");
    target.mRlManagerNameBtn1 = Utils.castView(view, R.id.rl_manager_name_btn1, "field 'mRlManagerNameBtn1'", RelativeLayout.class);
    viewRlManagerNameBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mDetaileTitleEditName2 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name2, "field 'mDetaileTitleEditName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn2, "field 'mRlManagerNameBtn2' and method 'onViewClicked'");
    target.mRlManagerNameBtn2 = Utils.castView(view, R.id.rl_manager_name_btn2, "field 'mRlManagerNameBtn2'", RelativeLayout.class);
    viewRlManagerNameBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    // Rows 3 and 4 bind their edit-name views as EditText, while rows 1, 2, 5 and 6 bind theirs as
    // TextView, so the layout must declare these types to match.
    target.mDetaileTitleEditName3 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name3, "field 'mDetaileTitleEditName3'", EditText.class);
    // Rows 3 and 4 get no click listener and no private reference, so unbind only nulls their
    // fields.
    target.mRlManagerNameBtn3 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn3, "field 'mRlManagerNameBtn3'", RelativeLayout.class);
    target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvName4'", TextView.class);
    target.mDetaileTitleEditName4 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name4, "field 'mDetaileTitleEditName4'", EditText.class);
    target.mRlManagerNameBtn4 = Utils.findRequiredViewAsType(source, R.id.rl_manager_name_btn4, "field 'mRlManagerNameBtn4'", RelativeLayout.class);
    target.mTvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'mTvName5'", TextView.class);
    target.mDetaileTitleEditName5 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name5, "field 'mDetaileTitleEditName5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn5, "field 'mRlManagerNameBtn5' and method 'onViewClicked'");
    target.mRlManagerNameBtn5 = Utils.castView(view, R.id.rl_manager_name_btn5, "field 'mRlManagerNameBtn5'", RelativeLayout.class);
    viewRlManagerNameBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    // The RecyclerView is only looked up; adapters and layout managers are left to the activity.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'mTvName6'", TextView.class);
    target.mDetaileTitleEditName6 = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name6, "field 'mDetaileTitleEditName6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn6, "field 'mRlManagerNameBtn6' and method 'onViewClicked'");
    target.mRlManagerNameBtn6 = Utils.castView(view, R.id.rl_manager_name_btn6, "field 'mRlManagerNameBtn6'", RelativeLayout.class);
    viewRlManagerNameBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next-step button is the sixth and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn' and method 'onViewClicked'");
    target.mBtNextstepBtn = Utils.castView(view, R.id.bt_nextstep_btn, "field 'mBtNextstepBtn'", Button.class);
    viewBtNextstepBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers are bound without listeners and are released in unbind only by
    // nulling.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version so that fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener work below, so the binding drops its activity
    // reference even if a later step throws.
    this.target = null;

    // Nulling each field lets the view tree be collected while the activity object still lives;
    // code in the activity must not touch these fields after unbind.
    target.mLlBack = null;
    target.mTvName1 = null;
    target.mDetaileTitleEditName1 = null;
    target.mRlManagerNameBtn1 = null;
    target.mTvName2 = null;
    target.mDetaileTitleEditName2 = null;
    target.mRlManagerNameBtn2 = null;
    target.mTvName3 = null;
    target.mDetaileTitleEditName3 = null;
    target.mRlManagerNameBtn3 = null;
    target.mTvName4 = null;
    target.mDetaileTitleEditName4 = null;
    target.mRlManagerNameBtn4 = null;
    target.mTvName5 = null;
    target.mDetaileTitleEditName5 = null;
    target.mRlManagerNameBtn5 = null;
    target.mTextView4 = null;
    target.mRecyclerview = null;
    target.mTvName6 = null;
    target.mDetaileTitleEditName6 = null;
    target.mRlManagerNameBtn6 = null;
    target.mBtNextstepBtn = null;
    target.mLlTop = null;
    target.mRlLoad = null;
    target.mLlBottomRoot = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, since every listener
    // captured the target.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlManagerNameBtn1.setOnClickListener(null);
    viewRlManagerNameBtn1 = null;
    viewRlManagerNameBtn2.setOnClickListener(null);
    viewRlManagerNameBtn2 = null;
    viewRlManagerNameBtn5.setOnClickListener(null);
    viewRlManagerNameBtn5 = null;
    viewRlManagerNameBtn6.setOnClickListener(null);
    viewRlManagerNameBtn6 = null;
    viewBtNextstepBtn.setOnClickListener(null);
    viewBtNextstepBtn = null;
  }
}

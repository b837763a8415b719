/*
 * Looks up the views of a FoundActivityTwo layout by id and stores them in the activity's fields.
 * It also attaches a click listener to six buttons, and each listener forwards to the activity's
 * single onViewClicked(View) handler, which can tell them apart only by the view it is passed. The
 * one-argument constructor searches the window's decor view, while the two-argument constructor
 * accepts any root view. The buttons are kept in fields of this class because unbind() needs them
 * to detach the listeners. unbind() is meant to run once per binding, and a second call throws.
 */
package cn.renberel.app.databkbk.activity.foundactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.HomeHorizontalRecyclerView;

public class FoundActivityTwo_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which also uses null here to detect a repeat call.
   */
  private FoundActivityTwo target;

  /**
   * Held only so unbind() can remove the listener, since no field of the activity is given this
   * button.
   */
  private View viewTitleOneBtn;

  private View viewTitleTwoBtn;

  private View viewTitleThreeBtn;

  private View viewRenqiBtn;

  private View viewDouzaikanBtn;

  private View viewConnectionBtn;

  @UiThread
  public FoundActivityTwo_ViewBinding(FoundActivityTwo target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundActivityTwo_ViewBinding(final FoundActivityTwo target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class. A layout change therefore breaks construction instead of
    // leaving a null field behind.
    target.mIvTitleBkgOne = Utils.findRequiredViewAsType(source, R.id.iv_title_bkg_one, "field 'mIvTitleBkgOne'", ImageView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvIconOne = Utils.findRequiredViewAsType(source, R.id.tv_icon_one, "field 'mTvIconOne'", TextView.class);
    target.mIvTitleBkgTwo = Utils.findRequiredViewAsType(source, R.id.iv_title_bkg_two, "field 'mIvTitleBkgTwo'", ImageView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvIconTwo = Utils.findRequiredViewAsType(source, R.id.tv_icon_two, "field 'mTvIconTwo'", TextView.class);
    target.mIvTitleBkgThree = Utils.findRequiredViewAsType(source, R.id.iv_title_bkg_three, "field 'mIvTitleBkgThree'", ImageView.class);
    target.mTvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'mTvTitleThree'", TextView.class);
    target.mTvIconThree = Utils.findRequiredViewAsType(source, R.id.tv_icon_three, "field 'mTvIconThree'", TextView.class);
    target.mRecyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend, "field 'mRecyclerviewRecommend'", HomeHorizontalRecyclerView.class);
    target.mLlDouzaikanRoot = Utils.findRequiredViewAsType(source, R.id.ll_douzaikan_root, "field 'mLlDouzaikanRoot'", LinearLayout.class);
    target.mLlConnectionRoot = Utils.findRequiredViewAsType(source, R.id.ll_connection_root, "field 'mLlConnectionRoot'", LinearLayout.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.ll_douzaikan_root_one, "field 'mOne'", LinearLayout.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.ll_connection_root_two, "field 'mTwo'", LinearLayout.class);
    // The local view is reused for each button in turn, and the description names the handler
    // method so that a missing id is reported against it.
    view = Utils.findRequiredView(source, R.id.rl_title_one_btn, "method 'onViewClicked'");
    viewTitleOneBtn = view;
    // The debouncing listener drops further taps until the main thread handles its next message,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title_two_btn, "method 'onViewClicked'");
    viewTitleTwoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_titile_three_btn, "method 'onViewClicked'");
    viewTitleThreeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_antsoo_renqi_btn, "method 'onViewClicked'");
    viewRenqiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_antsoo_douzaikan_btn, "method 'onViewClicked'");
    viewDouzaikanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_antsoo_connection_btn, "method 'onViewClicked'");
    viewConnectionBtn = view;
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
    FoundActivityTwo target = this.target;
    // Reading and clearing target before anything else makes a second unbind() fail here, before
    // any field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this constructor assigned, so activity code that runs after unbind()
    // must not use these views.
    target.mIvTitleBkgOne = null;
    target.mTvTitleOne = null;
    target.mTvIconOne = null;
    target.mIvTitleBkgTwo = null;
    target.mTvTitleTwo = null;
    target.mTvIconTwo = null;
    target.mIvTitleBkgThree = null;
    target.mTvTitleThree = null;
    target.mTvIconThree = null;
    target.mRecyclerviewRecommend = null;
    target.mLlDouzaikanRoot = null;
    target.mLlConnectionRoot = null;
    target.mOne = null;
    target.mTwo = null;

    // Each listener is detached before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the view tree.
    viewTitleOneBtn.setOnClickListener(null);
    viewTitleOneBtn = null;
    viewTitleTwoBtn.setOnClickListener(null);
    viewTitleTwoBtn = null;
    viewTitleThreeBtn.setOnClickListener(null);
    viewTitleThreeBtn = null;
    viewRenqiBtn.setOnClickListener(null);
    viewRenqiBtn = null;
    viewDouzaikanBtn.setOnClickListener(null);
    viewDouzaikanBtn = null;
    viewConnectionBtn.setOnClickListener(null);
    viewConnectionBtn = null;
  }
}

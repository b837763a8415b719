/*
 * Binds MyNewSaveActivity's back button, title text, save button and RecyclerView into its fields.
 * The back and save views get debounced listeners that both call the activity's onViewClicked.
 * Those two views are also kept in private fields so unbind can detach their listeners after
 * nulling the activity's fields.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MyNewSaveActivity_ViewBinding implements Unbinder {
  private MyNewSaveActivity target;

  /**
   * Holds the back-button view only so unbind can clear its listener once the activity field is
   * already null.
   */
  private View viewLlMyBackBtn;

  private View viewTvSaveBtn;

  @UiThread
  public MyNewSaveActivity_ViewBinding(MyNewSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses the decor view overload's root when called through it. Any missing or mistyped id throws
   * at the point of lookup.
   */
  @UiThread
  public MyNewSaveActivity_ViewBinding(final MyNewSaveActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped, then cast for the activity field. The same View also receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
    target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
    viewLlMyBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitileSave = Utils.findRequiredViewAsType(source, R.id.tv_titile_save, "field 'mTvTitileSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "field 'mTvSaveBtn' and method 'onViewClicked'");
    target.mTvSaveBtn = Utils.castView(view, R.id.tv_save_btn, "field 'mTvSaveBtn'", TextView.class);
    viewTvSaveBtn = view;
    // The save listener calls the same onViewClicked as the back button, so that handler has to
    // branch on the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw at the check below.
    MyNewSaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMyBackBtn = null;
    target.mTvTitileSave = null;
    target.mTvSaveBtn = null;
    target.mRecyclerview = null;

    // Detaching the listeners drops the views' references to the activity captured by the
    // anonymous listeners.
    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewTvSaveBtn.setOnClickListener(null);
    viewTvSaveBtn = null;
  }
}

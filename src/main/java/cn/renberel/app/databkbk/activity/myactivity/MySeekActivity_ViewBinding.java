/*
 * Connects MySeekActivity's recycler view and title view to its fields and sends clicks on the
 * back and save views to the activity's onClick. The constructor does the lookups once against a
 * root view and keeps the two clickable views. unbind nulls the target reference first, so any
 * later call throws, and then removes both listeners.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MySeekActivity_ViewBinding implements Unbinder {
  private MySeekActivity target;

  private View viewLlMyBackBtn;

  private View viewTvSaveBtn;

  @UiThread
  public MySeekActivity_ViewBinding(MySeekActivity target) {
    // Searching from the decor view means the layout must be inflated into the window before this
    // binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySeekActivity_ViewBinding(final MySeekActivity target, View source) {
    this.target = target;

    View view;
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mTvTitileSave = Utils.findRequiredViewAsType(source, R.id.tv_titile_save, "field 'mTvTitileSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onClick'");
    viewLlMyBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view variable is reused, so the private field is what keeps each clicked view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'onClick'");
    viewTvSaveBtn = view;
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
    MySeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyRecyclerView = null;
    target.mTvTitileSave = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the target
    // activity.
    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewTvSaveBtn.setOnClickListener(null);
    viewTvSaveBtn = null;
  }
}

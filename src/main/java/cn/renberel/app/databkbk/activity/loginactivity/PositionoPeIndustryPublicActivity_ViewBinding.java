/*
 * Binds a PositionoPeIndustryPublicActivity to its layout: the recycler view and the save title
 * text go into the activity's fields, and taps on the back control and the save button go to the
 * activity's onClick(View). unbind() nulls those fields, detaches both listeners and clears
 * target, so it can be called only once.
 */
package cn.renberel.app.databkbk.activity.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class PositionoPeIndustryPublicActivity_ViewBinding implements Unbinder {
  private PositionoPeIndustryPublicActivity target;

  private View viewBack;

  private View viewSave;

  @UiThread
  public PositionoPeIndustryPublicActivity_ViewBinding(PositionoPeIndustryPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionoPeIndustryPublicActivity_ViewBinding(final PositionoPeIndustryPublicActivity target,
      View source) {
    this.target = target;

    View view;
    // Both field lookups throw an exception naming the field if the id is missing or the view is
    // not the declared type.
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mMyRecyclerView'", RecyclerView.class);
    target.mTvTitileSave = Utils.findRequiredViewAsType(source, R.id.tv_titile_save, "field 'mTvTitileSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_save_btn and tv_titile_save are separate ids: the first only gets a listener, the second
    // only fills a field.
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'onClick'");
    viewSave = view;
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
    PositionoPeIndustryPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyRecyclerView = null;
    target.mTvTitileSave = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

/*
 * Binds MySaveActivity's views into its fields and sends clicks on the back and save views to the
 * activity's onClick. All lookups run once in the constructor against a root view. The two
 * clickable views are kept privately so unbind can later detach their listeners after it nulls
 * every bound field.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MySaveActivity_ViewBinding implements Unbinder {
  private MySaveActivity target;

  private View viewLlMyBackBtn;

  private View viewTvSaveBtn;

  @UiThread
  public MySaveActivity_ViewBinding(MySaveActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySaveActivity_ViewBinding(final MySaveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted text names the member in that error.
    target.mTvTitileSave = Utils.findRequiredViewAsType(source, R.id.tv_titile_save, "field 'mTvTitileSave'", TextView.class);
    target.mEtShuruIcon = Utils.findRequiredViewAsType(source, R.id.et_shuru_icon, "field 'mEtShuruIcon'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onClick'");
    viewLlMyBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    MySaveActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitileSave = null;
    target.mEtShuruIcon = null;
    target.mRecyclerView = null;
    target.mRlLoad = null;

    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewTvSaveBtn.setOnClickListener(null);
    viewTvSaveBtn = null;
  }
}

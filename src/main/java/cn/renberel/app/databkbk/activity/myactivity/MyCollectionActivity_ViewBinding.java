/*
 * Binds MyCollectionActivity to its layout by storing required views in its fields. The back
 * button's clicks go to the activity's no-argument onViewClicked, and the same button is also
 * stored as mLlMyBackBtn. unbind clears the fields, then removes the listener, and may run only
 * once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Held so unbind can detach the listener even after mLlMyBackBtn is nulled.
   */
  private View backBtnView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.mPlrecyclerviewCollection = Utils.findRequiredViewAsType(source, R.id.plrecyclerview_collection, "field 'mPlrecyclerviewCollection'", PullToRefreshRecyclerView.class);
    target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
    // The field is filled from rl_load; the lookup goes by id only, whatever the field is called.
    target.mRlloading2 = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading2'", RelativeLayout.class);
    target.MiMageTop = Utils.findRequiredViewAsType(source, R.id.im_top_btn, "field 'MiMageTop'", ImageView.class);
    // Looked up as a plain View first; castView then checks that it is a LinearLayout before
    // storing it.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
    target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on; onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.mRlNoDataPage = Utils.findRequiredViewAsType(source, R.id.Rl_no_data_page, "field 'mRlNoDataPage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlrecyclerviewCollection = null;
    target.mTvTitile = null;
    target.mRlloading2 = null;
    target.MiMageTop = null;
    target.mLlMyBackBtn = null;
    target.mRlNoDataPage = null;

    // Removing the listener stops the view from reaching the captured activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}

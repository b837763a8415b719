/*
 * Binds MyRemarkActivity's back button, title, save button, EditText, RecyclerView and rl_load
 * into the activity's fields. The back and save views get debounced listeners that both call
 * onViewClicked. This object keeps those two views in private fields so unbind can detach their
 * listeners after it nulls the activity's fields. unbind may be called once; a second call throws.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MyRemarkActivity_ViewBinding implements Unbinder {
  private MyRemarkActivity target;

  /**
   * Private copy of the back-button view, used only by unbind to clear its listener.
   */
  private View viewLlMyBackBtn;

  /**
   * Private copy of the save view, for the same listener cleanup in unbind.
   */
  private View viewTvSaveBtn;

  @UiThread
  public MyRemarkActivity_ViewBinding(MyRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order under source. The first missing or mistyped id throws, naming the field,
   * and leaves the fields after it unassigned.
   */
  @UiThread
  public MyRemarkActivity_ViewBinding(final MyRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped, then cast. The same View is stored privately and given the listener.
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
    // Both listeners forward to onViewClicked, which receives the clicked View so it can tell back
    // from save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an EditText. The layout must declare one at et_shuru_icon, or the type check
    // throws.
    target.mEtShuruIcon = Utils.findRequiredViewAsType(source, R.id.et_shuru_icon, "field 'mEtShuruIcon'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared before the fields are nulled.
    MyRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMyBackBtn = null;
    target.mTvTitileSave = null;
    target.mTvSaveBtn = null;
    target.mEtShuruIcon = null;
    target.mRecyclerview = null;
    target.mRlLoad = null;

    // Listeners are removed after the activity fields are nulled, using the private references, so
    // the views no longer hold the activity.
    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewTvSaveBtn.setOnClickListener(null);
    viewTvSaveBtn = null;
  }
}

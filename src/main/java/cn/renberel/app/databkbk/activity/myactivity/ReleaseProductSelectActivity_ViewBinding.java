/*
 * Finds the views of ReleaseProductSelectActivity's layout by id and assigns them to the
 * activity's fields. It sends clicks on the back row, the title, the save text and the etShuruIcon
 * field to the activity's onViewClicked. All lookups happen in the constructor and throw if an id
 * is missing or the widget type differs. The four clickable views are also kept here, so unbind
 * can strip their listeners after clearing the activity fields.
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

public class ReleaseProductSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as cleared.
   */
  private ReleaseProductSelectActivity target;

  private View llBackView;
  private View tvTitleView;
  private View tvSaveView;
  private View etShuruIconView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first.
   */
  @UiThread
  public ReleaseProductSelectActivity_ViewBinding(ReleaseProductSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseProductSelectActivity_ViewBinding(final ReleaseProductSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    // The title text is clickable and is routed to the same handler as the back row.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    // An EditText that also carries a click listener, so taps on it are routed to onViewClicked
    // like the other controls.
    view = Utils.findRequiredView(source, R.id.et_shuru_icon, "field 'etShuruIcon' and method 'onViewClicked'");
    target.etShuruIcon = Utils.castView(view, R.id.et_shuru_icon, "field 'etShuruIcon'", EditText.class);
    etShuruIconView = view;
    // Debounced like the others: while a previous debounced click is still pending on the main
    // thread, this click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    })    ;

    // Plain lookups with no listener. The cast checks that the view is a support-library
    // RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  /**
   * Must be called at most once; a second call throws. Subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseProductSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.etShuruIcon = null;
    target.mRecyclerview = null;
    target.mRlLoading = null;
    // Detaching each listener releases the activity reference captured by that anonymous listener,
    // and then the stored view is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    etShuruIconView.setOnClickListener(null);
    etShuruIconView = null;
  }
}

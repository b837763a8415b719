/*
 * Binds SelectFilterCatergray's ListView and title TextView into the activity. Clicks from
 * ll_my_back_btn and tv_finish are sent to target.onClick through ButterKnife debouncing
 * listeners. unbind clears the two fields, removes both listeners, and throws if it is called
 * twice.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class SelectFilterCatergray_ViewBinding implements Unbinder {
  private SelectFilterCatergray target;

  /**
   * Kept so unbind can detach this click-only view's listener, since the activity holds no field
   * for it.
   */
  private View viewLlMyBackBtn;

  private View viewTvFinish;

  @UiThread
  public SelectFilterCatergray_ViewBinding(SelectFilterCatergray target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFilterCatergray_ViewBinding(final SelectFilterCatergray target, View source) {
    this.target = target;

    View view;
    // The field named listview is filled from R.id.listview_attention; the layout must define that
    // id, not one matching the field name.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview_attention, "field 'listview'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onClick'");
    viewLlMyBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_finish is click-only, so any View class at this id is accepted.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    viewTvFinish = view;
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
    SelectFilterCatergray target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tv_title = null;

    // Both listeners must be removed here, because nothing on the activity refers to these views
    // after unbind.
    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}

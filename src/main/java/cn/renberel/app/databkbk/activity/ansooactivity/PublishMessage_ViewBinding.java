/*
 * Binds PublishMessage's views. photoView, tv_title, tv_right and et_detail_activity go into the
 * activity's fields, while tv_right and tv_back send their clicks to target.onClick. tv_right is
 * both a field and a click source, so a single lookup serves both uses. unbind nulls the fields
 * first, then removes the two listeners.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.control.CancelPhotoView;

public class PublishMessage_ViewBinding implements Unbinder {
  private PublishMessage target;

  private View viewTvRight;

  private View viewTvBack;

  @UiThread
  public PublishMessage_ViewBinding(PublishMessage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMessage_ViewBinding(final PublishMessage target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", CancelPhotoView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so a missing-view error reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    // castView does not search again; it only checks the class of the view already found and
    // throws if tv_right is not a TextView.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound between the two click setups, but it is a plain field lookup that adds no listener.
    target.et_detail_activity = Utils.findRequiredViewAsType(source, R.id.et_detail_activity, "field 'et_detail_activity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
    PublishMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_detail_activity = null;

    // target.tv_right was nulled just above, so viewTvRight is the only handle left for removing
    // its listener.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

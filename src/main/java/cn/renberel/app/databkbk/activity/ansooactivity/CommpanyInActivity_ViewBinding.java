/*
 * Binds a CommpanyInActivity's photo view, title, right action text and three input fields to its
 * fields, and routes clicks on tv_right and tv_back to its onClick. The constructor stores both
 * clickable views privately, because tv_back has no field on the activity. unbind nulls the six
 * fields and then detaches both listeners through the private references; a second call throws.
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

public class CommpanyInActivity_ViewBinding implements Unbinder {
  private CommpanyInActivity target;

  private View viewTvRight;

  /**
   * This is the only reference to tv_back anywhere in the binding, since the activity has no field
   * for it, so unbind depends on it to detach the listener.
   */
  private View viewTvBack;

  @UiThread
  public CommpanyInActivity_ViewBinding(CommpanyInActivity target) {
    // Searches the whole window, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommpanyInActivity_ViewBinding(final CommpanyInActivity target, View source) {
    this.target = target;

    View view;
    // The view at this id must be a CancelPhotoView, or binding fails with a cast error.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", CancelPhotoView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click source; its description names both so that a missing
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share onClick, which must distinguish them by v's id.
        target.onClick(v);
      }
    });
    target.et_name_content = Utils.findRequiredViewAsType(source, R.id.et_name_content, "field 'et_name_content'", EditText.class);
    target.et_person_content = Utils.findRequiredViewAsType(source, R.id.et_person_content, "field 'et_person_content'", EditText.class);
    target.et_phone_content = Utils.findRequiredViewAsType(source, R.id.et_phone_content, "field 'et_phone_content'", EditText.class);
    // Only the view's presence is required here; it is not cast, so any View class is accepted.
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
    CommpanyInActivity target = this.target;
    // The null check makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_name_content = null;
    target.et_person_content = null;
    target.et_phone_content = null;

    // Listeners are removed after the fields are nulled, using the private references, which are
    // still set at this point.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

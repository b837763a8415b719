/*
 * Binds PublishProduct's product form. Ten views are written into the activity's fields, and five
 * views forward their clicks to target.onClick. tv_right and iv_product are both stored and
 * clickable, so each comes from one lookup that castView then type-checks. tv_back,
 * rl_activity_type and rl_activity_lines are click-only and are kept only in this class. Every
 * listener is a ButterKnife debouncing one, so two taps on any of these controls in quick
 * succession can reach onClick just once. unbind nulls the fields, then removes the five
 * listeners, and throws if it is run twice.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.control.CancelPhotoView;

public class PublishProduct_ViewBinding implements Unbinder {
  private PublishProduct target;

  /**
   * Kept apart from target.tv_right so unbind can still reach the view after it nulls the
   * activity's field.
   */
  private View viewTvRight;

  private View viewIvProduct;

  private View viewTvBack;

  private View viewRlActivityType;

  private View viewRlActivityLines;

  @UiThread
  public PublishProduct_ViewBinding(PublishProduct target) {
    // The decor view must already contain every id below, so this runs only after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishProduct_ViewBinding(final PublishProduct target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", CancelPhotoView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    // iv_product is first found without a type and then cast to ImageView. A view of another class
    // at this id throws IllegalStateException instead of binding.
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'iv_product' and method 'onClick'");
    target.iv_product = Utils.castView(view, R.id.iv_product, "field 'iv_product'", ImageView.class);
    viewIvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_name_content = Utils.findRequiredViewAsType(source, R.id.et_name_content, "field 'et_name_content'", EditText.class);
    target.tv_type_content = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tv_type_content'", TextView.class);
    // The cast target is TextView, so any TextView subclass at this id, EditText included, passes
    // the check.
    target.et_field_content = Utils.findRequiredViewAsType(source, R.id.et_field_content, "field 'et_field_content'", TextView.class);
    target.et_Nm_content = Utils.findRequiredViewAsType(source, R.id.et_Nm_content, "field 'et_Nm_content'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    // From here on the views are click-only. They are never written to the activity and live only
    // in the view* fields.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_type, "method 'onClick'");
    viewRlActivityType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_lines, "method 'onClick'");
    viewRlActivityLines = view;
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
    PublishProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first makes a second unbind throw at the check above instead
    // of nulling already-null fields.
    this.target = null;

    target.photoView = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_describe = null;
    target.iv_product = null;
    target.et_name_content = null;
    target.tv_type_content = null;
    target.et_field_content = null;
    target.et_Nm_content = null;
    target.et_describe = null;

    // Each view* field is non-null here only because the constructor ran to the end; a constructor
    // that threw leaves no usable binding to unbind.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvProduct.setOnClickListener(null);
    viewIvProduct = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlActivityType.setOnClickListener(null);
    viewRlActivityType = null;
    viewRlActivityLines.setOnClickListener(null);
    viewRlActivityLines = null;
  }
}

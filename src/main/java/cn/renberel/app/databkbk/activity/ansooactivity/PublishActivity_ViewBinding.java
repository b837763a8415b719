/*
 * Binds PublishActivity's form. Fourteen views are looked up by id and written into the activity's
 * fields. Seven more views (tv_back, tv_right, rl_activity_type, rl_startTime, rl_endTime,
 * ll_free, rl_pay) get click listeners, and all of them forward to the same target.onClick, which
 * has to tell them apart by the View it receives. The clickable views are never written to an
 * activity field. They are kept in this class's own fields so that unbind can detach their
 * listeners. Construction must follow setContentView, and unbind reverses everything and may run
 * only once.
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

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Holds the tv_back view only so unbind can remove its listener; each view* field below does the
   * same for its own id.
   */
  private View viewTvBack;

  private View viewTvRight;

  private View viewRlActivityType;

  private View viewRlStartTime;

  private View viewRlEndTime;

  private View viewLlFree;

  private View viewRlPay;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // The decor view is the lookup root, so all twenty-one ids must be present in the layout set
    // on this window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is looked up, saved in its field,
    // and given its listener before the next lookup overwrites it.
    View view;
    // Each lookup both finds and type-checks the view, so a layout change to another widget class
    // fails here at bind time rather than later at first use.
    target.et_theme_content = Utils.findRequiredViewAsType(source, R.id.et_theme_content, "field 'et_theme_content'", EditText.class);
    target.tv_type_content = Utils.findRequiredViewAsType(source, R.id.tv_type_content, "field 'tv_type_content'", TextView.class);
    target.et_location_content = Utils.findRequiredViewAsType(source, R.id.et_location_content, "field 'et_location_content'", EditText.class);
    target.et_scale_content = Utils.findRequiredViewAsType(source, R.id.et_scale_content, "field 'et_scale_content'", EditText.class);
    target.tv_startTime_content = Utils.findRequiredViewAsType(source, R.id.tv_startTime_content, "field 'tv_startTime_content'", TextView.class);
    target.tv_endTime_content = Utils.findRequiredViewAsType(source, R.id.tv_endTime_content, "field 'tv_endTime_content'", TextView.class);
    target.et_detail_activity = Utils.findRequiredViewAsType(source, R.id.et_detail_activity, "field 'et_detail_activity'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_commpany_content = Utils.findRequiredViewAsType(source, R.id.et_commpany_content, "field 'et_commpany_content'", EditText.class);
    target.et_person_content = Utils.findRequiredViewAsType(source, R.id.et_person_content, "field 'et_person_content'", EditText.class);
    target.et_number_content = Utils.findRequiredViewAsType(source, R.id.et_number_content, "field 'et_number_content'", EditText.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", CancelPhotoView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    // No type is requested, since the view is used only as a click source, so a view of any class
    // at this id is accepted.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable
    // posted by the previous click has run on the main thread. The flag is shared between
    // listeners, so tapping tv_back and then tv_right within the same frame reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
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
    view = Utils.findRequiredView(source, R.id.rl_startTime, "method 'onClick'");
    viewRlStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_endTime, "method 'onClick'");
    viewRlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_free and rl_pay get separate listeners but the same handler; iv_free and iv_pay, bound
    // above, are the images onClick can update for them.
    view = Utils.findRequiredView(source, R.id.ll_free, "method 'onClick'");
    viewLlFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onClick'");
    viewRlPay = view;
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
    PublishActivity target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_theme_content = null;
    target.tv_type_content = null;
    target.et_location_content = null;
    target.et_scale_content = null;
    target.tv_startTime_content = null;
    target.tv_endTime_content = null;
    target.et_detail_activity = null;
    target.et_money = null;
    target.et_commpany_content = null;
    target.et_person_content = null;
    target.et_number_content = null;
    target.photoView = null;
    target.iv_free = null;
    target.iv_pay = null;

    // These views have no activity field to null, so their listeners must be cleared explicitly.
    // Otherwise a click after unbind would still call onClick on the captured activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewRlActivityType.setOnClickListener(null);
    viewRlActivityType = null;
    viewRlStartTime.setOnClickListener(null);
    viewRlStartTime = null;
    viewRlEndTime.setOnClickListener(null);
    viewRlEndTime = null;
    viewLlFree.setOnClickListener(null);
    viewLlFree = null;
    viewRlPay.setOnClickListener(null);
    viewRlPay = null;
  }
}

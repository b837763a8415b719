/*
 * Binds the views of MyEditorCompileActivity's layout into its fields and connects eight of them
 * to the activity's single onViewClicked handler. The constructor finds every view by resource id
 * under a root view and assigns it to the activity. For each clickable view it also keeps a
 * private reference in this object. unbind later nulls all 28 activity fields and uses those
 * private references to detach the listeners. It therefore relies on the constructor having
 * finished, and it may run only once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.control.CancelPhotoView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every binding the
 * constructor made with one call.
 */
public class MyEditorCompileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, which treats null as
   * the already-unbound marker.
   */
  private MyEditorCompileActivity target;

  /**
   * Kept apart from the activity's own field so that unbind can still reach the back-button view
   * to remove its listener after the activity fields have been nulled.
   */
  private View viewLlMyBackBtn;

  /**
   * This field and the view fields below it serve the same purpose as the back-button field. Each
   * is set once in the constructor and read only by unbind to detach a click listener.
   */
  private View viewRlEditChylBtn;

  private View viewRlEditZhyhyBtn;

  private View viewRlEditJjmshBtn;

  private View viewRlEditFwqyBtn;

  private View viewRlEditQydqBtn;

  private View viewRlEditXxdqBtn;

  private View viewTvComitBtn;

  /**
   * Convenience form that uses the activity window's decor view as the search root. The layout
   * must already be in the window, or the first required lookup throws.
   */
  @UiThread
  public MyEditorCompileActivity_ViewBinding(MyEditorCompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds the views under source in a fixed order. A missing id or a view of the wrong class
   * throws at once, and the quoted description in the message names the field. Fields assigned
   * before the failure stay set, so the activity is left partly bound.
   */
  @UiThread
  public MyEditorCompileActivity_ViewBinding(final MyEditorCompileActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because such a view needs both a field
    // assignment and a listener.
    View view;
    target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
    target.mTvEditChyl = Utils.findRequiredViewAsType(source, R.id.tv_edit_chyl, "field 'mTvEditChyl'", TextView.class);
    target.mTvEditZhyhy = Utils.findRequiredViewAsType(source, R.id.tv_edit_zhyhy, "field 'mTvEditZhyhy'", TextView.class);
    target.mTvEditJjmsh = Utils.findRequiredViewAsType(source, R.id.tv_edit_jjmsh, "field 'mTvEditJjmsh'", TextView.class);
    target.mTvEditFwqy = Utils.findRequiredViewAsType(source, R.id.tv_edit_fwqy, "field 'mTvEditFwqy'", TextView.class);
    target.mTvEditQydq = Utils.findRequiredViewAsType(source, R.id.tv_edit_qydq, "field 'mTvEditQydq'", TextView.class);
    target.mTvEditXxdq = Utils.findRequiredViewAsType(source, R.id.tv_edit_xxdq, "field 'mTvEditXxdq'", TextView.class);
    // Although named like the TextView fields above, this field and several after it are bound as
    // EditText. The layout must declare an EditText, or a subclass, for each of these ids.
    target.mTvEditYgrs = Utils.findRequiredViewAsType(source, R.id.tv_edit_ygrs, "field 'mTvEditYgrs'", EditText.class);
    target.mTvEditCfmj = Utils.findRequiredViewAsType(source, R.id.tv_edit_cfmj, "field 'mTvEditCfmj'", EditText.class);
    target.mTvEditYcl = Utils.findRequiredViewAsType(source, R.id.tv_edit_ycl, "field 'mTvEditYcl'", EditText.class);
    target.mTvEditGy = Utils.findRequiredViewAsType(source, R.id.tv_edit_gy, "field 'mTvEditGy'", EditText.class);
    // The only ToggleButton in this binding. A view of any other class at tb_dzfw makes the cast
    // check throw.
    target.mTbDzfw = Utils.findRequiredViewAsType(source, R.id.tb_dzfw, "field 'mTbDzfw'", ToggleButton.class);
    target.mTvEditKhqt = Utils.findRequiredViewAsType(source, R.id.tv_edit_khqt, "field 'mTvEditKhqt'", EditText.class);
    // Here the field name and the id differ: mTvEditJgfs is bound to tv_edit_jgfs_new. The next
    // three lines follow the same pattern with the _new suffix.
    target.mTvEditJgfs = Utils.findRequiredViewAsType(source, R.id.tv_edit_jgfs_new, "field 'mTvEditJgfs'", EditText.class);
    target.mTvEditNyye = Utils.findRequiredViewAsType(source, R.id.tv_edit_nyye_new, "field 'mTvEditNyye'", EditText.class);
    target.mTvEditGltxrz = Utils.findRequiredViewAsType(source, R.id.tv_edit_gltxrz_new, "field 'mTvEditGltxrz'", EditText.class);
    target.mTvEditCpzlrz = Utils.findRequiredViewAsType(source, R.id.tv_edit_cpzlrz_new, "field 'mTvEditCpzlrz'", EditText.class);
    target.mTvEditQyzjh = Utils.findRequiredViewAsType(source, R.id.tv_edit_qyzjh, "field 'mTvEditQyzjh'", EditText.class);
    // Each clickable view is first looked up untyped, so one View can be stored in the private
    // field and given a listener. castView then checks its class before assigning the activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
    target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
    viewLlMyBackBtn = view;
    // Every one of the eight listeners forwards to the same onViewClicked. That method can tell
    // the views apart only by the View it receives. DebouncingOnClickListener holds back a click
    // that arrives while an earlier one is still being accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six row containers from here on repeat the same steps: find, cast, store, listen. Each
    // id must resolve to a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_edit_chyl_btn, "field 'mRlEditChylBtn' and method 'onViewClicked'");
    target.mRlEditChylBtn = Utils.castView(view, R.id.rl_edit_chyl_btn, "field 'mRlEditChylBtn'", RelativeLayout.class);
    viewRlEditChylBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_zhyhy_btn, "field 'mRlEditZhyhyBtn' and method 'onViewClicked'");
    target.mRlEditZhyhyBtn = Utils.castView(view, R.id.rl_edit_zhyhy_btn, "field 'mRlEditZhyhyBtn'", RelativeLayout.class);
    viewRlEditZhyhyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_jjmsh_btn, "field 'mRlEditJjmshBtn' and method 'onViewClicked'");
    target.mRlEditJjmshBtn = Utils.castView(view, R.id.rl_edit_jjmsh_btn, "field 'mRlEditJjmshBtn'", RelativeLayout.class);
    viewRlEditJjmshBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_fwqy_btn, "field 'mRlEditFwqyBtn' and method 'onViewClicked'");
    target.mRlEditFwqyBtn = Utils.castView(view, R.id.rl_edit_fwqy_btn, "field 'mRlEditFwqyBtn'", RelativeLayout.class);
    viewRlEditFwqyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_qydq_btn, "field 'mRlEditQydqBtn' and method 'onViewClicked'");
    target.mRlEditQydqBtn = Utils.castView(view, R.id.rl_edit_qydq_btn, "field 'mRlEditQydqBtn'", RelativeLayout.class);
    viewRlEditQydqBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_xxdq_btn, "field 'mRlEditXxdqBtn' and method 'onViewClicked'");
    target.mRlEditXxdqBtn = Utils.castView(view, R.id.rl_edit_xxdq_btn, "field 'mRlEditXxdqBtn'", RelativeLayout.class);
    viewRlEditXxdqBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so no private reference is kept and unbind only nulls the activity
    // field. CancelPhotoView is an app class, and the layout must use it or a subclass here.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", CancelPhotoView.class);
    // Last of the eight clickable views. It is a TextView and shares the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_comit_btn, "field 'mTvComitBtn' and method 'onViewClicked'");
    target.mTvComitBtn = Utils.castView(view, R.id.tv_comit_btn, "field 'mTvComitBtn'", TextView.class);
    viewTvComitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  /**
   * Releases the bindings in three steps: check and clear target, null the activity fields, then
   * detach the listeners through the private view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared first while the rest of the method
    // still works on the activity.
    MyEditorCompileActivity target = this.target;
    // A second call fails here with a clear message instead of dereferencing a null target later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that still reads these fields gets null.
    target.mTvTitile = null;
    target.mTvEditChyl = null;
    target.mTvEditZhyhy = null;
    target.mTvEditJjmsh = null;
    target.mTvEditFwqy = null;
    target.mTvEditQydq = null;
    target.mTvEditXxdq = null;
    target.mTvEditYgrs = null;
    target.mTvEditCfmj = null;
    target.mTvEditYcl = null;
    target.mTvEditGy = null;
    target.mTbDzfw = null;
    target.mTvEditKhqt = null;
    target.mTvEditJgfs = null;
    target.mTvEditNyye = null;
    target.mTvEditGltxrz = null;
    target.mTvEditCpzlrz = null;
    target.mTvEditQyzjh = null;
    target.mLlMyBackBtn = null;
    target.mRlEditChylBtn = null;
    target.mRlEditZhyhyBtn = null;
    target.mRlEditJjmshBtn = null;
    target.mRlEditFwqyBtn = null;
    target.mRlEditQydqBtn = null;
    target.mRlEditXxdqBtn = null;
    target.mPhotoView = null;
    target.mTvComitBtn = null;
    target.mRlLoad = null;

    // Each anonymous listener captures the activity. Setting the listener to null stops the view
    // from keeping the activity reachable through it.
    viewLlMyBackBtn.setOnClickListener(null);
    viewLlMyBackBtn = null;
    viewRlEditChylBtn.setOnClickListener(null);
    viewRlEditChylBtn = null;
    viewRlEditZhyhyBtn.setOnClickListener(null);
    viewRlEditZhyhyBtn = null;
    viewRlEditJjmshBtn.setOnClickListener(null);
    viewRlEditJjmshBtn = null;
    viewRlEditFwqyBtn.setOnClickListener(null);
    viewRlEditFwqyBtn = null;
    viewRlEditQydqBtn.setOnClickListener(null);
    viewRlEditQydqBtn = null;
    viewRlEditXxdqBtn.setOnClickListener(null);
    viewRlEditXxdqBtn = null;
    viewTvComitBtn.setOnClickListener(null);
    viewTvComitBtn = null;
  }
}

/*
 * Connects MyEditContactManagerActivity to a contact-editing form. The form has five EditText
 * fields, each paired with a clickable row, plus a title, a back button and a commit button. All
 * seven clickable views send their clicks to the single onViewClicked(View), so the activity must
 * tell them apart by the clicked view's id. Each clickable view is stored in an activity field and
 * in a field of this binding. unbind nulls the activity fields first, then detaches every
 * listener; it may run only once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class MyEditContactManagerActivity_ViewBinding implements Unbinder {
  private MyEditContactManagerActivity target;

  /**
   * One field per clickable view lets unbind remove every listener, since the shared local view is
   * overwritten seven times.
   */
  private View backBtnView;

  private View nameBtnView;

  private View phoneBtnView;

  private View titleBtnView;

  private View titleNameBtnView;

  private View remarkBtnView;

  private View commitBtnView;

  @UiThread
  public MyEditContactManagerActivity_ViewBinding(MyEditContactManagerActivity target) {
    // Binding against the decor view needs the content view to be set already, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEditContactManagerActivity_ViewBinding(final MyEditContactManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // castView rechecks the found view's class, so the same instance both fills mLlMyBackBtn and
    // takes the listener.
    view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
    target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
    backBtnView = view;
    // A debouncing listener ignores a quick repeat tap, so a double tap on any of these views runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view; with seven views on one handler, its id is the only way to tell
        // which was tapped.
        target.onViewClicked(v);
      }
    });
    // A missing id or a view of another class throws IllegalStateException naming the field.
    target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
    target.mDetaileTitleEditName = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_name, "field 'mDetaileTitleEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_name_btn, "field 'mRlManagerNameBtn' and method 'onViewClicked'");
    target.mRlManagerNameBtn = Utils.castView(view, R.id.rl_manager_name_btn, "field 'mRlManagerNameBtn'", RelativeLayout.class);
    // Saved before the local is reused for the phone row, so unbind can still reach this view.
    nameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditTexts are only stored; this binding attaches no listeners to them.
    target.mDetaileTitleEditPhon = Utils.findRequiredViewAsType(source, R.id.detaile_title_edit_phon, "field 'mDetaileTitleEditPhon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_phon_btn, "field 'mRlManagerPhonBtn' and method 'onViewClicked'");
    target.mRlManagerPhonBtn = Utils.castView(view, R.id.rl_manager_phon_btn, "field 'mRlManagerPhonBtn'", RelativeLayout.class);
    phoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The position EditText is filled from et_card_position, whatever the field is called.
    target.mEtCardPosition = Utils.findRequiredViewAsType(source, R.id.et_card_position, "field 'mEtCardPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_title_btn, "field 'mRlManagerTitleBtn' and method 'onViewClicked'");
    target.mRlManagerTitleBtn = Utils.castView(view, R.id.rl_manager_title_btn, "field 'mRlManagerTitleBtn'", RelativeLayout.class);
    titleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetaileTitlenameEdit = Utils.findRequiredViewAsType(source, R.id.detaile_titlename_edit, "field 'mDetaileTitlenameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_titlename_btn, "field 'mRlManagerTitlenameBtn' and method 'onViewClicked'");
    target.mRlManagerTitlenameBtn = Utils.castView(view, R.id.rl_manager_titlename_btn, "field 'mRlManagerTitlenameBtn'", RelativeLayout.class);
    titleNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetaileNameRemark = Utils.findRequiredViewAsType(source, R.id.detaile_name_remark, "field 'mDetaileNameRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_manager_remark_btn, "field 'mRlManagerRemarkBtn' and method 'onViewClicked'");
    target.mRlManagerRemarkBtn = Utils.castView(view, R.id.rl_manager_remark_btn, "field 'mRlManagerRemarkBtn'", RelativeLayout.class);
    remarkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is a TextView, and castView throws if the view has another class.
    view = Utils.findRequiredView(source, R.id.tv_comit_btn, "field 'mTvComitBtn' and method 'onViewClicked'");
    target.mTvComitBtn = Utils.castView(view, R.id.tv_comit_btn, "field 'mTvComitBtn'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEditContactManagerActivity target = this.target;
    // Only the first unbind passes; target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null and must not be used.
    target.mLlMyBackBtn = null;
    target.mTvTitile = null;
    target.mDetaileTitleEditName = null;
    target.mRlManagerNameBtn = null;
    target.mDetaileTitleEditPhon = null;
    target.mRlManagerPhonBtn = null;
    target.mEtCardPosition = null;
    target.mRlManagerTitleBtn = null;
    target.mDetaileTitlenameEdit = null;
    target.mRlManagerTitlenameBtn = null;
    target.mDetaileNameRemark = null;
    target.mRlManagerRemarkBtn = null;
    target.mTvComitBtn = null;

    // All seven listener fields are set in the constructor, so none is null on the single
    // permitted unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    nameBtnView.setOnClickListener(null);
    nameBtnView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
    titleBtnView.setOnClickListener(null);
    titleBtnView = null;
    titleNameBtnView.setOnClickListener(null);
    titleNameBtnView = null;
    remarkBtnView.setOnClickListener(null);
    remarkBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}

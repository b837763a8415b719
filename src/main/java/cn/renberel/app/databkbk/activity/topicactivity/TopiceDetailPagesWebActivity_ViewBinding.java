/*
 * Binds the topic-detail web screen: title and count text views, the web content view, a scroll
 * container, the comment bar and several button rows are looked up by id and assigned to the
 * activity's fields. Eleven clickable views get debounced listeners that all forward to the
 * activity's onViewClicked, so that method receives every click on this screen and gets the
 * clicked view as its argument. Every lookup is required, so any id missing from the layout, or a
 * widget of an unexpected class, makes construction throw. unbind nulls all the activity fields
 * and detaches every listener, and it throws if called twice.
 */
package cn.renberel.app.databkbk.activity.topicactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.ListenerWebView;
import cn.renberel.app.view.MyListenerScrollView;

public class TopiceDetailPagesWebActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding is already released.
   */
  private TopiceDetailPagesWebActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it. Only rl_btn1_tl
   * has no matching activity field.
   */
  private View viewShoucangBtn;

  private View viewNextStepBtn;

  private View viewCommentSend;

  private View viewBack;

  private View viewSearch;

  private View viewReadBtn;

  private View viewMessageBtn;

  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn1Tl;

  @UiThread
  public TopiceDetailPagesWebActivity_ViewBinding(TopiceDetailPagesWebActivity target) {
    // The decor view covers the whole window, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopiceDetailPagesWebActivity_ViewBinding(final TopiceDetailPagesWebActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or mistyped view throws, so later fields stay
    // unassigned.
    target.mTvTitleWeb = Utils.findRequiredViewAsType(source, R.id.tv_title_web, "field 'mTvTitleWeb'", TextView.class);
    // iv_shoucang_btn is the clickable collect icon. iv_shoucang_btns, bound further down without
    // a listener, is a separate id.
    view = Utils.findRequiredView(source, R.id.iv_shoucang_btn, "field 'mIvShoucangBtn' and method 'onViewClicked'");
    target.mIvShoucangBtn = Utils.castView(view, R.id.iv_shoucang_btn, "field 'mIvShoucangBtn'", ImageView.class);
    viewShoucangBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // findRequiredViewAsType casts to ListenerWebView, so the layout element must be that class or
    // a subclass of it.
    target.mWebvTopiceCentint = Utils.findRequiredViewAsType(source, R.id.webv_topice_centint, "field 'mWebvTopiceCentint'", ListenerWebView.class);
    target.mLlHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'mLlHuifu'", LinearLayout.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
    target.mRlLoad2 = Utils.findRequiredViewAsType(source, R.id.rl_load2, "field 'mRlLoad2'", RelativeLayout.class);
    // The field name and the id differ (recyclerv_detail); match on the id when editing the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerv_detail, "field 'mRecyclerView'", RecyclerView.class);
    // The quoted description names both the field and the handler; it is used only in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_nextstep_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.bt_nextstep_btn, "field 'mNextBtn'", LinearLayout.class);
    viewNextStepBtn = view;
    // Each debounced listener drops a click that arrives before the previous one is handled, so a
    // double tap on the button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    // Same comment_content_topice id as on the comment-detail screen, stored here under
    // mEditTextTopic.
    target.mEditTextTopic = Utils.findRequiredViewAsType(source, R.id.comment_content_topice, "field 'mEditTextTopic'", EditText.class);
    target.mTvTlnum = Utils.findRequiredViewAsType(source, R.id.tv_tl_num, "field 'mTvTlnum'", TextView.class);
    target.mTvwebTitile = Utils.findRequiredViewAsType(source, R.id.tv_web_titile, "field 'mTvwebTitile'", TextView.class);
    target.mTvwebTitme = Utils.findRequiredViewAsType(source, R.id.tv_web_titme, "field 'mTvwebTitme'", TextView.class);
    target.mLLtagWeb = Utils.findRequiredViewAsType(source, R.id.ll_web_tags, "field 'mLLtagWeb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_send, "field 'mCommentSend' and method 'onViewClicked'");
    target.mCommentSend = Utils.castView(view, R.id.comment_send, "field 'mCommentSend'", TextView.class);
    viewCommentSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other topic screens, ll_back is also exposed to the activity as mLlBack in
    // addition to being clickable.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The read and message rows are both fields and click sources, each routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_read_btn, "field 'mLlReadBtn' and method 'onViewClicked'");
    target.mLlReadBtn = Utils.castView(view, R.id.ll_read_btn, "field 'mLlReadBtn'", LinearLayout.class);
    viewReadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_btn, "field 'mLlMessageBtn' and method 'onViewClicked'");
    target.mLlMessageBtn = Utils.castView(view, R.id.ll_message_btn, "field 'mLlMessageBtn'", LinearLayout.class);
    viewMessageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only here: they are assigned to fields but get no listener.
    target.mVOrGbton = Utils.findRequiredViewAsType(source, R.id.ll_vorg_btoon, "field 'mVOrGbton'", LinearLayout.class);
    target.mTvshoucangnub = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_numb, "field 'mTvshoucangnub'", TextView.class);
    target.mTvdianzNumb = Utils.findRequiredViewAsType(source, R.id.tv_dainzan_numb, "field 'mTvdianzNumb'", TextView.class);
    // The like and collect icons with the "_btns" ids are separate from the clickable
    // iv_shoucang_btn and carry no listener of their own.
    target.mIvdianzanpg = Utils.findRequiredViewAsType(source, R.id.iv_dianzan_btns, "field 'mIvdianzanpg'", ImageView.class);
    target.mIvshoucangpg = Utils.findRequiredViewAsType(source, R.id.iv_shoucang_btns, "field 'mIvshoucangpg'", ImageView.class);
    // rl_btn1 and rl_btn2 are the clickable containers, so taps anywhere in them reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_btn1, "field 'mRlbtnone' and method 'onViewClicked'");
    target.mRlbtnone = Utils.castView(view, R.id.rl_btn1, "field 'mRlbtnone'", RelativeLayout.class);
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn2, "field 'mRlbtntwo' and method 'onViewClicked'");
    target.mRlbtntwo = Utils.castView(view, R.id.rl_btn2, "field 'mRlbtntwo'", RelativeLayout.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvtaolunnub = Utils.findRequiredViewAsType(source, R.id.tv_taolun_numb, "field 'mTvtaolunnub'", TextView.class);
    // Cast to MyListenerScrollView, so the layout must use that class or a subclass for scv_main.
    target.mScvMain = Utils.findRequiredViewAsType(source, R.id.scv_main, "field 'mScvMain'", MyListenerScrollView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mLltitkeHeigt = Utils.findRequiredViewAsType(source, R.id.ll_title_heit, "field 'mLltitkeHeigt'", LinearLayout.class);
    target.mLlXgtopice = Utils.findRequiredViewAsType(source, R.id.ll_xgtopice, "field 'mLlXgtopice'", LinearLayout.class);
    target.mIvTaolunBtns = Utils.findRequiredViewAsType(source, R.id.iv_taolun_btns, "field 'mIvTaolunBtns'", ImageView.class);
    target.mTvDownloadNumb = Utils.findRequiredViewAsType(source, R.id.tv_download_numb, "field 'mTvDownloadNumb'", TextView.class);
    // mIvDownload is filled from R.id.iv_fenxiang_btns; the field name and id differ, so go by the
    // id.
    target.mIvDownload = Utils.findRequiredViewAsType(source, R.id.iv_fenxiang_btns, "field 'mIvDownload'", ImageView.class);
    // rl_btn3 is bound after the count views, and a failure here leaves earlier fields already
    // assigned in the activity.
    view = Utils.findRequiredView(source, R.id.rl_btn3, "field 'mRlBtn3' and method 'onViewClicked'");
    target.mRlBtn3 = Utils.castView(view, R.id.rl_btn3, "field 'mRlBtn3'", RelativeLayout.class);
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_btn1_tl is click-only; viewBtn1Tl is the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_btn1_tl, "method 'onViewClicked'");
    viewBtn1Tl = view;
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
    // Taking a local copy and clearing target first makes a repeated call throw before any field
    // is touched again.
    TopiceDetailPagesWebActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity no longer refers to
    // views after unbinding.
    target.mTvTitleWeb = null;
    target.mIvShoucangBtn = null;
    target.mTvType = null;
    target.mTvRead = null;
    target.mTvMessage = null;
    target.mWebvTopiceCentint = null;
    target.mLlHuifu = null;
    target.mRlLoad = null;
    target.mRlLoad2 = null;
    target.mRecyclerView = null;
    target.mNextBtn = null;
    target.mRlComment = null;
    target.mEditTextTopic = null;
    target.mTvTlnum = null;
    target.mTvwebTitile = null;
    target.mTvwebTitme = null;
    target.mLLtagWeb = null;
    target.mCommentSend = null;
    target.mLlBack = null;
    target.mIvSearch = null;
    target.mLlReadBtn = null;
    target.mLlMessageBtn = null;
    target.mVOrGbton = null;
    target.mTvshoucangnub = null;
    target.mTvdianzNumb = null;
    target.mIvdianzanpg = null;
    target.mIvshoucangpg = null;
    target.mRlbtnone = null;
    target.mRlbtntwo = null;
    target.mTvtaolunnub = null;
    target.mScvMain = null;
    target.mIvTop = null;
    target.mLltitkeHeigt = null;
    target.mLlXgtopice = null;
    target.mIvTaolunBtns = null;
    target.mTvDownloadNumb = null;
    target.mIvDownload = null;
    target.mRlBtn3 = null;

    // Each listener captures the activity; removing all of them stops the views from keeping it
    // reachable. None of these fields can be null, because the constructor either assigns all of
    // them or throws.
    viewShoucangBtn.setOnClickListener(null);
    viewShoucangBtn = null;
    viewNextStepBtn.setOnClickListener(null);
    viewNextStepBtn = null;
    viewCommentSend.setOnClickListener(null);
    viewCommentSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewReadBtn.setOnClickListener(null);
    viewReadBtn = null;
    viewMessageBtn.setOnClickListener(null);
    viewMessageBtn = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn1Tl.setOnClickListener(null);
    viewBtn1Tl = null;
  }
}

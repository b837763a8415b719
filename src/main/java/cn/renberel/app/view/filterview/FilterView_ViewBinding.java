/*
 * Finds each header, arrow, list and container view of a FilterView by resource id and stores it
 * in the matching field, then sets those fields back to null on unbind. All lookups run in the
 * constructor, so the layout must already be inflated under the source view when the binding is
 * created, and unbind can be called only once per binding.
 */
package cn.renberel.app.view.filterview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // Uses the FilterView itself as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.mTvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'mTvOneTitle'", TextView.class);
    target.mIvOneArrow = Utils.findRequiredViewAsType(source, R.id.iv_one_arrow, "field 'mIvOneArrow'", ImageView.class);
    target.mLlOneRoot = Utils.findRequiredViewAsType(source, R.id.ll_one_root, "field 'mLlOneRoot'", LinearLayout.class);
    target.mTvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'mTvTwoTitle'", TextView.class);
    target.mIvTwoArrow = Utils.findRequiredViewAsType(source, R.id.iv_two_arrow, "field 'mIvTwoArrow'", ImageView.class);
    target.mLlTwoRoot = Utils.findRequiredViewAsType(source, R.id.ll_two_root, "field 'mLlTwoRoot'", LinearLayout.class);
    target.mTvThreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'mTvThreeTitle'", TextView.class);
    target.mIvThreeArrow = Utils.findRequiredViewAsType(source, R.id.iv_three_arrow, "field 'mIvThreeArrow'", ImageView.class);
    target.mLlThreeRoot = Utils.findRequiredViewAsType(source, R.id.ll_three_root, "field 'mLlThreeRoot'", LinearLayout.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    // This view is bound as a plain View, so no class check is made for it.
    target.mViewCancle = Utils.findRequiredView(source, R.id.view_cancle, "field 'mViewCancle'");
    target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLvLeft'", ListView.class);
    target.mLvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mLvRight'", ListView.class);
    target.mLlContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'mLlContentListView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding cannot be reused even though the view
    // fields are nulled below.
    this.target = null;

    target.mTvOneTitle = null;
    target.mIvOneArrow = null;
    target.mLlOneRoot = null;
    target.mTvTwoTitle = null;
    target.mIvTwoArrow = null;
    target.mLlTwoRoot = null;
    target.mTvThreeTitle = null;
    target.mIvThreeArrow = null;
    target.mLlThreeRoot = null;
    target.mLlHeadLayout = null;
    target.mViewCancle = null;
    target.mLvLeft = null;
    target.mLvRight = null;
    target.mLlContentListView = null;
  }
}

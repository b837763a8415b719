/*
 * Finds the four header sections, their titles and arrows, the header row, mask, both lists and
 * the panel of a FourFilterView by resource id and writes each into its field; unbind later sets
 * every one back to null. FourFilterView's own constructor inflates the layout before binding, so
 * the ids exist under the source when the constructor here runs. Click handling and animation stay
 * in FourFilterView, which depends on these fields being set before hideFilterViews and
 * bindClickListeners use them.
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

public class FourFilterView_ViewBinding implements Unbinder {
  private FourFilterView target;

  @UiThread
  public FourFilterView_ViewBinding(FourFilterView target) {
    // The view itself is the root searched for each id.
    this(target, target);
  }

  @UiThread
  public FourFilterView_ViewBinding(FourFilterView target, View source) {
    this.target = target;

    // A missing id or wrong class makes this throw with the quoted field name, so the layout must
    // define every id below.
    target.mTvTagsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tags_title, "field 'mTvTagsTitle'", TextView.class);
    target.mIvTagsArrow = Utils.findRequiredViewAsType(source, R.id.iv_tags_arrow, "field 'mIvTagsArrow'", ImageView.class);
    target.mLlTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'mLlTags'", LinearLayout.class);
    target.mTvWholeTitle = Utils.findRequiredViewAsType(source, R.id.tv_whole_title, "field 'mTvWholeTitle'", TextView.class);
    target.mIvWholeArrow = Utils.findRequiredViewAsType(source, R.id.iv_whole_arrow, "field 'mIvWholeArrow'", ImageView.class);
    target.mLlWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'mLlWhole'", LinearLayout.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mIvTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_time_arrow, "field 'mIvTimeArrow'", ImageView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvIntelligentTitle = Utils.findRequiredViewAsType(source, R.id.tv_intelligent_title, "field 'mTvIntelligentTitle'", TextView.class);
    target.mIvIntelligentArrow = Utils.findRequiredViewAsType(source, R.id.iv_intelligent_arrow, "field 'mIvIntelligentArrow'", ImageView.class);
    target.mLlIntelligent = Utils.findRequiredViewAsType(source, R.id.ll_intelligent, "field 'mLlIntelligent'", LinearLayout.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    // The mask is bound as a plain View, so any view type passes here.
    target.mViewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg'");
    target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLvLeft'", ListView.class);
    target.mLvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mLvRight'", ListView.class);
    // The panel container is bound last; its touch listener and animations in FourFilterView rely
    // on it.
    target.mLlContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'mLlContentListView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FourFilterView target = this.target;
    // A repeat unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view objects be released, and any later call on FourFilterView
    // that touches them will throw.
    target.mTvTagsTitle = null;
    target.mIvTagsArrow = null;
    target.mLlTags = null;
    target.mTvWholeTitle = null;
    target.mIvWholeArrow = null;
    target.mLlWhole = null;
    target.mTvTimeTitle = null;
    target.mIvTimeArrow = null;
    target.mLlTime = null;
    target.mTvIntelligentTitle = null;
    target.mIvIntelligentArrow = null;
    target.mLlIntelligent = null;
    target.mLlHeadLayout = null;
    target.mViewMaskBg = null;
    target.mLvLeft = null;
    target.mLvRight = null;
    target.mLlContentListView = null;
  }
}

/*
 * Looks up nine views of SingleMainProductActivity's layout by id and assigns them to the
 * activity's fields, with no click handling. unbind nulls the same nine fields and can run only
 * once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class SingleMainProductActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a repeated unbind.
   */
  private SingleMainProductActivity target;

  /**
   * Searches the decor view, so the content view must be set before this runs.
   */
  @UiThread
  public SingleMainProductActivity_ViewBinding(SingleMainProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is not final here because no listener captures it.
   */
  @UiThread
  public SingleMainProductActivity_ViewBinding(SingleMainProductActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given class. The back row is bound as a field only, with no click listener from this class.
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mExpandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandablelistview'", ExpandableListView.class);
    target.mRecyclerviewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'mRecyclerviewBottom'", RecyclerView.class);
    target.mLlShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'mLlShow'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
  }

  /**
   * Clears the reference first, so a second call throws IllegalStateException. Subclasses
   * overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleMainProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvSave = null;
    target.mExpandablelistview = null;
    target.mRecyclerviewBottom = null;
    target.mLlShow = null;
    target.tvText = null;
    target.rlContent = null;
    target.ivIcon = null;
    target.mRlLoad = null;
  }
}

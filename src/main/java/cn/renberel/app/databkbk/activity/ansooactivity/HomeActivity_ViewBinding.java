/*
 * Fills forty-six view fields of a HomeActivity from its layout, with one required lookup each,
 * and sets all of them back to null in unbind. Nothing here attaches listeners, so unbind only
 * drops the references the activity holds. The lookups do not depend on each other; their order
 * matters only because a missing id stops the constructor at that point. Build this after the
 * layout is set, and call unbind at most once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.view.MyListenerScrollView;
import cn.renberel.app.view.NewCreditSesameView;
import cn.renberel.app.view.PagerContainer;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; it is null afterwards, which marks the
   * binding as spent.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole window hierarchy from the decor view; the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // Fields are assigned directly on the activity, so each must be visible to this class in the
    // same package, not private.
    this.target = target;

    // The banner is cast to the BGABanner library class; if the layout puts another view type at
    // R.id.banner, the check throws IllegalStateException with a message naming field 'mBanner'.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mLlFirmRoot = Utils.findRequiredViewAsType(source, R.id.ll_firm_root, "field 'mLlFirmRoot'", LinearLayout.class);
    target.mLlConnectionRoot = Utils.findRequiredViewAsType(source, R.id.ll_connection_root, "field 'mLlConnectionRoot'", LinearLayout.class);
    target.mLlMessageRoot = Utils.findRequiredViewAsType(source, R.id.ll_message_root, "field 'mLlMessageRoot'", LinearLayout.class);
    target.mLlActionRoot = Utils.findRequiredViewAsType(source, R.id.ll_action_root, "field 'mLlActionRoot'", LinearLayout.class);
    target.mLlFunctionRoot = Utils.findRequiredViewAsType(source, R.id.ll_function_root, "field 'mLlFunctionRoot'", LinearLayout.class);
    // Looked up by recyclerview_firm, an id separate from recyclerview, and cast to the
    // support-library RecyclerView.
    target.mRecyclerviewFirm = Utils.findRequiredViewAsType(source, R.id.recyclerview_firm, "field 'mRecyclerviewFirm'", RecyclerView.class);
    // The marquee field holds a platform ViewFlipper, so the view is typed and cast as that class.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", ViewFlipper.class);
    target.mLlHeadLineContent = Utils.findRequiredViewAsType(source, R.id.ll_head_line_content, "field 'mLlHeadLineContent'", LinearLayout.class);
    // Cast to the app's NewCreditSesameView; the layout must declare that class or a subclass at
    // this id.
    target.mSesmaeview = Utils.findRequiredViewAsType(source, R.id.sesmaeview, "field 'mSesmaeview'", NewCreditSesameView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'mTvUserTitle'", TextView.class);
    target.mTvUserText = Utils.findRequiredViewAsType(source, R.id.tv_user_text, "field 'mTvUserText'", TextView.class);
    target.mIvDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'mIvDataIcon'", ImageView.class);
    target.mTvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'mTvDataTitle'", TextView.class);
    target.mTvDataText = Utils.findRequiredViewAsType(source, R.id.tv_data_text, "field 'mTvDataText'", TextView.class);
    target.mIvHotTopicIcon = Utils.findRequiredViewAsType(source, R.id.iv_hot_topic_icon, "field 'mIvHotTopicIcon'", ImageView.class);
    target.mTvHotTopic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'mTvHotTopic'", TextView.class);
    target.mTvHotTopicText = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic_text, "field 'mTvHotTopicText'", TextView.class);
    // Both rl_firm_root and ll_firm_root are bound; they are distinct ids with different types,
    // RelativeLayout here and LinearLayout above.
    target.mRlFirmRoot = Utils.findRequiredViewAsType(source, R.id.rl_firm_root, "field 'mRlFirmRoot'", RelativeLayout.class);
    target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", PagerContainer.class);
    target.mRlAntsooIndexRoot = Utils.findRequiredViewAsType(source, R.id.rl_antsoo_index_root, "field 'mRlAntsooIndexRoot'", RelativeLayout.class);
    target.mLlRecommendRoot = Utils.findRequiredViewAsType(source, R.id.ll_recommend_root, "field 'mLlRecommendRoot'", LinearLayout.class);
    target.mLlDiscussionContent = Utils.findRequiredViewAsType(source, R.id.ll_discussion_content, "field 'mLlDiscussionContent'", LinearLayout.class);
    target.mLlDiscussionRoot = Utils.findRequiredViewAsType(source, R.id.ll_discussion_root, "field 'mLlDiscussionRoot'", LinearLayout.class);
    // The scroll container is the app's MyListenerScrollView; the cast check accepts that class or
    // any subclass.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyListenerScrollView.class);
    // The refresh wrapper is typed as TwinklingRefreshLayout from its library, so the layout must
    // use that class at R.id.refresh.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mRlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'mRlTopBg'", RelativeLayout.class);
    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    target.mLlCityRoot = Utils.findRequiredViewAsType(source, R.id.ll_city_root, "field 'mLlCityRoot'", LinearLayout.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mRlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'mRlSearchRoot'", RelativeLayout.class);
    target.mTvWeatherNumber = Utils.findRequiredViewAsType(source, R.id.tv_weather_number, "field 'mTvWeatherNumber'", TextView.class);
    // Despite the Img in its name, this view is looked up and cast as a TextView, and code using
    // it must treat it as one.
    target.mTvWeatherImg = Utils.findRequiredViewAsType(source, R.id.tv_weather_img, "field 'mTvWeatherImg'", TextView.class);
    target.mLlWeatherRoot = Utils.findRequiredViewAsType(source, R.id.ll_weather_root, "field 'mLlWeatherRoot'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRlTopRoot = Utils.findRequiredViewAsType(source, R.id.rl_top_root, "field 'mRlTopRoot'", RelativeLayout.class);
    target.mIvRadar = Utils.findRequiredViewAsType(source, R.id.iv_radar, "field 'mIvRadar'", ImageView.class);
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    target.mRlGetGift = Utils.findRequiredViewAsType(source, R.id.rl_get_gift, "field 'mRlGetGift'", RelativeLayout.class);
    target.mIvCancelGift = Utils.findRequiredViewAsType(source, R.id.iv_cancel_gift, "field 'mIvCancelGift'", ImageView.class);
    target.mLlVipContent = Utils.findRequiredViewAsType(source, R.id.ll_vip_content, "field 'mLlVipContent'", LinearLayout.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mLlRecommendContent = Utils.findRequiredViewAsType(source, R.id.ll_recommend_content, "field 'mLlRecommendContent'", LinearLayout.class);
    // This is the last lookup; getting past it means each of the forty-six views was found with
    // the right type.
    target.mRlDiscussionRoot = Utils.findRequiredViewAsType(source, R.id.rl_discussion_root, "field 'mRlDiscussionRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a second call, because the first call nulled target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on this binding no longer refers to the activity.
    this.target = null;

    // Each field is set to null in the same order it was assigned, leaving the activity with no
    // references to these views after unbind.
    target.mBanner = null;
    target.mLlFirmRoot = null;
    target.mLlConnectionRoot = null;
    target.mLlMessageRoot = null;
    target.mLlActionRoot = null;
    target.mLlFunctionRoot = null;
    target.mRecyclerviewFirm = null;
    target.mMarqueeView = null;
    target.mLlHeadLineContent = null;
    target.mSesmaeview = null;
    target.mIvUserIcon = null;
    target.mTvUserTitle = null;
    target.mTvUserText = null;
    target.mIvDataIcon = null;
    target.mTvDataTitle = null;
    target.mTvDataText = null;
    target.mIvHotTopicIcon = null;
    target.mTvHotTopic = null;
    target.mTvHotTopicText = null;
    target.mRlFirmRoot = null;
    target.mPagerContainer = null;
    target.mRlAntsooIndexRoot = null;
    target.mLlRecommendRoot = null;
    target.mLlDiscussionContent = null;
    target.mLlDiscussionRoot = null;
    target.mScrollview = null;
    target.mRefresh = null;
    target.mRlTopBg = null;
    target.mTvCityName = null;
    target.mLlCityRoot = null;
    target.mSearchIcon = null;
    target.mIvLogo = null;
    target.mRlSearchRoot = null;
    target.mTvWeatherNumber = null;
    target.mTvWeatherImg = null;
    target.mLlWeatherRoot = null;
    target.mLlTop = null;
    target.mRlTopRoot = null;
    target.mIvRadar = null;
    target.mTvVipTitle = null;
    target.mRlGetGift = null;
    target.mIvCancelGift = null;
    target.mLlVipContent = null;
    target.mTvChange = null;
    target.mLlRecommendContent = null;
    // After this line any use of these fields in the activity sees null, so code running after
    // unbind must check them before use.
    target.mRlDiscussionRoot = null;
  }
}

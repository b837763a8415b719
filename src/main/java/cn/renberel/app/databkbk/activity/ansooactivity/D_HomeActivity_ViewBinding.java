/*
 * Binds the home screen's views to fields of D_HomeActivity and routes clicks on the city selector
 * and the fast-find button to its onViewClicked method. The constructor looks up every view by id,
 * wraps the two clickable ones in debouncing listeners and keeps references to them. unbind clears
 * the activity's fields and then detaches those two listeners. Both methods are marked for the UI
 * thread, and unbind may run only once.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.HomeLinearLayout;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class D_HomeActivity_ViewBinding implements Unbinder {
    private D_HomeActivity target;

    /**
     * Kept so unbind can remove the click listener set on the city row; cityClickView and
     * fastFondBtnView are the only views in this binding that get listeners.
     */
    private View cityClickView;
    private View fastFondBtnView;

    @UiThread
    public D_HomeActivity_ViewBinding(D_HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public D_HomeActivity_ViewBinding(final D_HomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, and the quoted text names the field in that error.
        target.mIbFastSign = Utils.findRequiredViewAsType(source, R.id.ib_fast_sign, "field 'mIbFastSign'", ImageView.class);
        target.mTvFastCity = Utils.findRequiredViewAsType(source, R.id.tv_fast_city, "field 'mTvFastCity'", TextView.class);
        // Fetched as a plain View first so the same object can be cast into mLlCity and also
        // receive the click listener; its description mentions both uses for error messages.
        View viewClickCity = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
        target.mLlCity = Utils.castView(viewClickCity, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
        this.cityClickView = viewClickCity;
        // The debouncing listener drops further clicks that arrive before the current one is
        // handled, then passes the tapped view to onViewClicked so the shared handler knows which
        // view was pressed.
        viewClickCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
        // Same pattern as the city row: one lookup feeds both the mLlFastFondBtn field and a
        // listener that calls the shared onViewClicked handler.
        View viewFastFond = Utils.findRequiredView(source, R.id.ll_fast_fond_btn, "field 'mLlFastFondBtn' and method 'onViewClicked'");
        target.mLlFastFondBtn = Utils.castView(viewFastFond, R.id.ll_fast_fond_btn, "field 'mLlFastFondBtn'", RelativeLayout.class);
        this.fastFondBtnView = viewFastFond;
        viewFastFond.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'mLlSearchRecord'", LinearLayout.class);
        target.mRlSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'mRlSearchContent'", RelativeLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", PullToRefreshRecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
        target.mLlContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'mLlContentRoot'", HomeLinearLayout.class);
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
        target.mRlGetGift = Utils.findRequiredViewAsType(source, R.id.rl_get_gift, "field 'mRlGetGift'", RelativeLayout.class);
        target.mIvCancelGift = Utils.findRequiredViewAsType(source, R.id.iv_cancel_gift, "field 'mIvCancelGift'", ImageView.class);
        target.mLlVipContent = Utils.findRequiredViewAsType(source, R.id.ll_vip_content, "field 'mLlVipContent'", LinearLayout.class);
        target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
        target.mTvDegreeeHom = Utils.findRequiredViewAsType(source, R.id.tv_degree_hom, "field 'mTvDegreeeHom'", TextView.class);
        target.mTvDegreeeImger = Utils.findRequiredViewAsType(source, R.id.tv_degree_imger, "field 'mTvDegreeeImger'", TextView.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        D_HomeActivity target = this.target;
        // Guards against a second unbind: target is nulled just below, so a repeated call throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbFastSign = null;
        target.mTvFastCity = null;
        target.mLlCity = null;
        target.mRlHeader = null;
        target.mSearchIcon = null;
        target.mLlFastFondBtn = null;
        target.mLlSearchRecord = null;
        target.mRlSearchContent = null;
        target.mRecyclerview = null;
        target.mTvNoData = null;
        target.mLlContentRoot = null;
        target.mIvGift = null;
        target.mRlGetGift = null;
        target.mIvCancelGift = null;
        target.mLlVipContent = null;
        target.mTvVipTitle = null;
        target.mTvDegreeeHom = null;
        target.mTvDegreeeImger = null;
        target.mIvTop = null;

        // Listeners are removed through the stored views, not through the activity's fields,
        // because those fields were just set to null.
        this.cityClickView.setOnClickListener(null);
        this.cityClickView = null;
        this.fastFondBtnView.setOnClickListener(null);
        this.fastFondBtnView = null;
    }
}

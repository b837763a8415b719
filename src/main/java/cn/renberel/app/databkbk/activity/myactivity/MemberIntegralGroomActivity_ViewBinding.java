/*
 * Connects MemberIntegralGroomActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also sends the back button's clicks to the
 * activity's no-argument onViewClicked. Later, unbind drops those references and the listener.
 * Binding needs the content view to be set already, and unbind may run only once.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

public class MemberIntegralGroomActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value afterwards marks the binding as cleared.
     */
    private MemberIntegralGroomActivity target;

    /**
     * Kept only so unbind can detach its listener, since no activity field holds this view.
     */
    private View backBtnView;

    @UiThread
    public MemberIntegralGroomActivity_ViewBinding(MemberIntegralGroomActivity target) {
        // Searches the whole window's decor view, so a missing content view makes the first
        // required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberIntegralGroomActivity_ViewBinding(final MemberIntegralGroomActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws IllegalStateException naming the field if the id is absent or the view
        // is not of the given class, so a layout change shows up at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvTitleSet = Utils.findRequiredViewAsType(source, R.id.iv_title_set, "field 'mIvTitleSet'", ImageView.class);
        target.mPlrecyclerviewMeberGroom = Utils.findRequiredViewAsType(source, R.id.plrecyclerview_meber_groom, "field 'mPlrecyclerviewMeberGroom'", PullToRefreshRecyclerView.class);
        target.mTvDepleteNumber = Utils.findRequiredViewAsType(source, R.id.tv_deplete_number, "field 'mTvDepleteNumber'", TextView.class);
        target.mTvGetNumber = Utils.findRequiredViewAsType(source, R.id.tv_get_number, "field 'mTvGetNumber'", TextView.class);
        target.mTvSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_surplus_number, "field 'mTvSurplusNumber'", TextView.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoading'", RelativeLayout.class);
        target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
        target.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);
        // Found as a plain View because only its click is used, not its type.
        view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
        backBtnView = view;
        // The debouncing listener ignores a rapid repeat tap, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberIntegralGroomActivity target = this.target;
        // A second unbind call fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIvTitleSet = null;
        target.mPlrecyclerviewMeberGroom = null;
        target.mTvDepleteNumber = null;
        target.mTvGetNumber = null;
        target.mTvSurplusNumber = null;
        target.mRlLoading = null;
        target.mTvNodata = null;
        target.mTextView = null;
        target.mRlNodata = null;
        target.mIvService = null;

        // Detaching the listener means the view no longer reaches the captured activity after
        // unbind.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}

/*
 * Binds a RecyclerView, a RelativeLayout and an ImageView of an activity to its fields and sends
 * debounced clicks on the back-button view to the activity's no-argument onViewClicked; unbind
 * undoes both steps and throws if called twice.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class PhonAdressListActivity_ViewBinding implements Unbinder {
    private PhonAdressListActivity target;
    private View backButtonView;

    @UiThread
    public PhonAdressListActivity_ViewBinding(PhonAdressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhonAdressListActivity_ViewBinding(PhonAdressListActivity target, View source) {
        this.target = target;

        target.mRecyclerViewBtn = Utils.findRequiredViewAsType(source, R.id.RecyclerView_btn, "field 'mRecyclerViewBtn'", RecyclerView.class);
        // Field and id names differ here; the quoted text follows the field name and is used only
        // in the error message.
        target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
        // Not stored in the activity, so it is kept here only to remove the listener in unbind;
        // the handler ignores which view was clicked.
        backButtonView = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhonAdressListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewBtn = null;
        target.mRlloading = null;
        target.mIvTop = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}

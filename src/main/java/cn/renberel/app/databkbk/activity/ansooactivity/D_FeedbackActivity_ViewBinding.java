/*
 * Wires the feedback screen's back row, two text inputs and submit button into fields of
 * D_FeedbackActivity through ButterKnife lookups, and clears them again on unbind. The
 * two-argument constructor does the lookups. unbind may run once, after which the target reference
 * is dropped.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class D_FeedbackActivity_ViewBinding implements Unbinder {
    private D_FeedbackActivity target;

    @UiThread
    public D_FeedbackActivity_ViewBinding(D_FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public D_FeedbackActivity_ViewBinding(D_FeedbackActivity target, View source) {
        this.target = target;

        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mBtSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        D_FeedbackActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlBack = null;
        target.mEtInfo = null;
        target.mEtPhone = null;
        target.mBtSubmit = null;
    }
}

/*
 * Binds one text view into a field of an activity and wires the ll_back_btn view to the activity's
 * onViewClicked(). unbind undoes both.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class RuleListConnectionActivity_ViewBinding implements Unbinder {
    private RuleListConnectionActivity target;

    /**
     * Kept only here, not on the activity, so unbind can detach the listener it attached.
     */
    private View backButton;

    @UiThread
    public RuleListConnectionActivity_ViewBinding(RuleListConnectionActivity target) {
        // Searches the whole window from its decor view, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuleListConnectionActivity_ViewBinding(final RuleListConnectionActivity target, View source) {
        this.target = target;

        View view;
        target.mTvSpandSe = Utils.findRequiredViewAsType(source, R.id.tv_spand_se, "field 'mTvSpandSe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back_btn, "method 'onViewClicked'");
        backButton = view;
        // The library's debouncing listener suppresses rapid repeat clicks. target is final so the
        // inner class can call it.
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
        RuleListConnectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSpandSe = null;

        // Removing the listener drops the anonymous class and with it the reference to the
        // activity held through this view.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}

/*
 * Binds three password EditText views of an activity to its fields and routes clicks on two views,
 * a back button and a confirm button, to one onClick method, passing the clicked view so the
 * activity can tell them apart by id. unbind clears the fields and detaches both listeners.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class PasswAlterActivity_ViewBinding implements Unbinder {
    private PasswAlterActivity target;
    private View backButtonView;
    private View yesButtonView;

    @UiThread
    public PasswAlterActivity_ViewBinding(PasswAlterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswAlterActivity_ViewBinding(PasswAlterActivity target, View source) {
        this.target = target;

        target.mEtOldPasw = Utils.findRequiredViewAsType(source, R.id.et_old_pasw, "field 'mEtOldPasw'", EditText.class);
        target.mEtNewPaswone = Utils.findRequiredViewAsType(source, R.id.et_new_paswone, "field 'mEtNewPaswone'", EditText.class);
        target.mEtNewPaswtow = Utils.findRequiredViewAsType(source, R.id.et_new_paswtow, "field 'mEtNewPaswtow'", EditText.class);
        // No activity field receives this view, so it is kept in this object only for unbind to
        // reach.
        backButtonView = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onClick'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        yesButtonView = Utils.findRequiredView(source, R.id.bt_yes_init, "method 'onClick'");
        // Same handler as the back button; the debouncing listeners share one flag, so if both
        // views are tapped in quick succession only the first click gets through.
        yesButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswAlterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtOldPasw = null;
        target.mEtNewPaswone = null;
        target.mEtNewPaswtow = null;

        // Each listener captures the activity, so detaching both is what stops the views from
        // keeping it alive after unbind.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        yesButtonView.setOnClickListener(null);
        yesButtonView = null;
    }
}

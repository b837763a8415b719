/*
 * Binds a toggle button and a RelativeLayout of an activity to its fields and attaches debounced
 * click listeners to four other views, each calling the same onViewClicked with the clicked view,
 * which the activity must dispatch on by id. None of those four views is stored in the activity;
 * this object keeps them so unbind can remove each listener after clearing the two fields.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;
    private android.view.View backButtonView;
    private android.view.View blackListView;
    private android.view.View shengmTextView;
    private android.view.View zhiyTextView;

    @UiThread
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        // Only the toggle view is bound; no checked-change listener is attached here, so the
        // activity must add one itself if it reacts to toggling.
        target.mTbIos7Btn = Utils.findRequiredViewAsType(source, R.id.tb_ios7_btn, "field 'mTbIos7Btn'", ToggleButton.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        backButtonView = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four listeners are separate instances but share debouncing, so a tap on one view
        // right after a tap on another is dropped until the first click has been handled.
        blackListView = Utils.findRequiredView(source, R.id.rl_black_list, "method 'onViewClicked'");
        blackListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        shengmTextView = Utils.findRequiredView(source, R.id.tv_antsoo_shengm, "method 'onViewClicked'");
        shengmTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        zhiyTextView = Utils.findRequiredView(source, R.id.tv_antsoo_zhiy, "method 'onViewClicked'");
        zhiyTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTbIos7Btn = null;
        target.mRlLoad = null;

        // Detached in the same set of four as attached; a view added above needs both a field here
        // and a line in this block, or its listener keeps the activity reachable.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        blackListView.setOnClickListener(null);
        blackListView = null;
        shengmTextView.setOnClickListener(null);
        shengmTextView = null;
        zhiyTextView.setOnClickListener(null);
        zhiyTextView = null;
    }
}

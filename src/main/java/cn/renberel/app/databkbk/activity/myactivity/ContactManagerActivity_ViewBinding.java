/*
 * Binds the title, removable-item list, top image and loading overlay of ContactManagerActivity.
 * It routes clicks from three buttons (back, input and char) to one handler, onViewClicked(View).
 * All three listeners pass the clicked view, so the activity can tell them apart only by that
 * view's id. Each button is also kept in a field here so unbind can remove its listener.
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
import cn.renberel.app.databkbk.uimanger.ItemRemoveRecyclerView;

public class ContactManagerActivity_ViewBinding implements Unbinder {
    private ContactManagerActivity target;

    /**
     * These three are held only for unbinding; the activity gets no field for the buttons
     * themselves.
     */
    private View backButtonView;
    private View inputButtonView;
    private View charButtonView;

    @UiThread
    public ContactManagerActivity_ViewBinding(ContactManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactManagerActivity_ViewBinding(final ContactManagerActivity target, View source) {
        this.target = target;

        target.mTvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitile'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", ItemRemoveRecyclerView.class);
        target.mImageTop = Utils.findRequiredViewAsType(source, R.id.im_top_btn, "field 'mImageTop'", ImageView.class);
        target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlloading'", RelativeLayout.class);
        View view;
        // Declaring target final in the constructor lets each anonymous listener call it, so every
        // listener holds the activity until unbind detaches it.
        view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view variable is reused for each button, so each one must be saved in its own field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rl_manager_imput_btn, "method 'onViewClicked'");
        inputButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_manager_char_btn, "method 'onViewClicked'");
        charButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitile = null;
        target.mRecyclerView = null;
        target.mImageTop = null;
        target.mRlloading = null;

        // Detaching each listener breaks its reference to the activity; the fields are then nulled
        // so this binding keeps no views either.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        inputButtonView.setOnClickListener(null);
        inputButtonView = null;
        charButtonView.setOnClickListener(null);
        charButtonView = null;
    }
}

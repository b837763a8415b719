/*
 * Binds the payment screen views of DefrayActiyity and sends clicks on four rows (back, weixin,
 * zhifubao and commit-save) to the single onViewClicked(View) handler. Each clickable row is found
 * once, then cast into a typed activity field and given a listener, so the activity and this
 * binding reach the same view object. The icon, the amount text, the two tag images, the describe
 * text and the loading overlay are bound without listeners. Unbind clears all ten activity fields
 * first, then detaches the four listeners.
 */
package cn.renberel.app.databkbk.activity.myactivity;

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

public class DefrayActiyity_ViewBinding implements Unbinder {
    private DefrayActiyity target;

    /**
     * Each of these four holds a clickable row, so unbind can still reach it after the matching
     * activity field has been nulled.
     */
    private View backButtonView;
    private View weixinButtonView;
    private View zhifubaoButtonView;
    private View commitSaveButtonView;

    @UiThread
    public DefrayActiyity_ViewBinding(DefrayActiyity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefrayActiyity_ViewBinding(final DefrayActiyity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports both in the
        // exception message.
        view = Utils.findRequiredView(source, R.id.ll_my_back_btn, "field 'mLlMyBackBtn' and method 'onViewClicked'");
        // castView checks the view just found against LinearLayout and fails with the field
        // description if the layout uses another type.
        target.mLlMyBackBtn = Utils.castView(view, R.id.ll_my_back_btn, "field 'mLlMyBackBtn'", LinearLayout.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mIvWeixinTag = Utils.findRequiredViewAsType(source, R.id.iv_weixin_tag, "field 'mIvWeixinTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_weixin_btn, "field 'mLlWeixinBtn' and method 'onViewClicked'");
        target.mLlWeixinBtn = Utils.castView(view, R.id.ll_weixin_btn, "field 'mLlWeixinBtn'", LinearLayout.class);
        weixinButtonView = view;
        // The payment rows share onViewClicked with the back and save rows, so the handler
        // receives v and must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvZhifubaoTag = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_tag, "field 'mIvZhifubaoTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zhifubao_btn, "field 'mLlZhifubaoBtn' and method 'onViewClicked'");
        target.mLlZhifubaoBtn = Utils.castView(view, R.id.ll_zhifubao_btn, "field 'mLlZhifubaoBtn'", LinearLayout.class);
        zhifubaoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comit_save_btn, "field 'mLlComitSaveBtn' and method 'onViewClicked'");
        target.mLlComitSaveBtn = Utils.castView(view, R.id.ll_comit_save_btn, "field 'mLlComitSaveBtn'", LinearLayout.class);
        commitSaveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefrayActiyity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlMyBackBtn = null;
        target.mIvIcon = null;
        target.mTvMoney = null;
        target.mIvWeixinTag = null;
        target.mLlWeixinBtn = null;
        target.mIvZhifubaoTag = null;
        target.mLlZhifubaoBtn = null;
        target.mLlComitSaveBtn = null;
        target.mRlLoad = null;
        target.mTvDescribe = null;

        // The listener fields are still set here, because the resets above nulled only the
        // target's fields, not this binding's own.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        weixinButtonView.setOnClickListener(null);
        weixinButtonView = null;
        zhifubaoButtonView.setOnClickListener(null);
        zhifubaoButtonView = null;
        commitSaveButtonView.setOnClickListener(null);
        commitSaveButtonView = null;
    }
}

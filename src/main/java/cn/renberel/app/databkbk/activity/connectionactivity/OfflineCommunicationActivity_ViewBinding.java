/*
 * Binds eighteen views of an activity's layout into the activity's fields and clears them again.
 * Either constructor looks up each view by id under a root view, casts it to the field's type and
 * stores it on the activity. unbind later nulls the same fields and drops the held activity. The
 * activity reference is the only state kept between the two calls, so unbind works once per
 * binding.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

public class OfflineCommunicationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and unbind's null check
     * uses it to detect a repeated call.
     */
    private OfflineCommunicationActivity target;

    @UiThread
    public OfflineCommunicationActivity_ViewBinding(OfflineCommunicationActivity target) {
        // Uses the window's decor view as the search root, so every view in the window is in
        // scope. The layout must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineCommunicationActivity_ViewBinding(OfflineCommunicationActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent under source, or the view is not of the
        // given class, the library throws and the quoted string names the field in the message. A
        // missing view therefore fails here rather than later as a null.
        target.mLlBackBtn = Utils.findRequiredViewAsType(source, R.id.ll_back_btn, "field 'mLlBackBtn'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        // RoundImageView is a view class from the app's own package, so the cast checks against
        // that class rather than a plain ImageView.
        target.mRivIconMy = Utils.findRequiredViewAsType(source, R.id.riv_icon_my, "field 'mRivIconMy'", RoundImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvSpecialist = Utils.findRequiredViewAsType(source, R.id.tv_specialist, "field 'mTvSpecialist'", TextView.class);
        target.mTvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'mTvJoin'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvFirm = Utils.findRequiredViewAsType(source, R.id.tv_firm, "field 'mTvFirm'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvFirmName = Utils.findRequiredViewAsType(source, R.id.tv_firm_name, "field 'mTvFirmName'", TextView.class);
        // The EditText is bound like the display views, and nothing here reads or watches its
        // text.
        target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
        target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before clearing means a second unbind sees null
        // and throws instead of running twice.
        OfflineCommunicationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field means the activity stops referencing the views. No listeners
        // were attached, so there is nothing else to detach.
        target.mLlBackBtn = null;
        target.mTvTitle = null;
        target.mIvDelete = null;
        target.mRlHead = null;
        target.mRivIconMy = null;
        target.mTvName = null;
        target.mTvSpecialist = null;
        target.mTvJoin = null;
        target.mTvAddress = null;
        target.mTvFirm = null;
        target.mTvPosition = null;
        target.mRlRoot = null;
        target.mIvIcon = null;
        target.mTvContact = null;
        target.mTvPhone = null;
        target.mTvFirmName = null;
        target.mEdContent = null;
        target.mLlSubmit = null;
    }
}

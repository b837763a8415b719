/*
 * Looks up views in an activity's window by resource id and stores each one, cast to its widget
 * type, in a field of that activity; unbind later clears them again. The two-argument constructor
 * does every lookup, and the one-argument constructor only supplies the window's decor view as the
 * root to search. Every lookup is required, so a layout that lacks one of the ids, or holds a view
 * of another type under it, makes construction throw instead of leaving a null field. Construction
 * must happen before the activity reads these fields, and unbind may run only once after it.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

/**
 * Holds only the activity reference and attaches no click listeners, so unbinding needs nothing
 * beyond clearing fields.
 */
public class NewMyMangerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that to detect a
     * second call.
     */
    private NewMyMangerActivity target;

    @UiThread
    public NewMyMangerActivity_ViewBinding(NewMyMangerActivity target) {
        // Searches the whole window hierarchy, so this has to run after the activity has set its
        // content view; before that the ids are absent and the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMyMangerActivity_ViewBinding(NewMyMangerActivity target, View source) {
        this.target = target;

        // Each call finds the view with the given id under source and casts it to the class
        // passed; the quoted text names the field and appears only in the exception thrown when
        // the view is missing or of the wrong type. Fields are assigned directly, so they cannot
        // be private in the activity.
        target.mRivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'mRivIcon'", RoundImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvFirmName = Utils.findRequiredViewAsType(source, R.id.tv_firm_name, "field 'mTvFirmName'", TextView.class);
        target.mTvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
        // Only the RecyclerView itself is bound; its adapter and layout manager are left to the
        // activity.
        target.mRecyclerviewTag = Utils.findRequiredViewAsType(source, R.id.recyclerview_tag, "field 'mRecyclerviewTag'", RecyclerView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        // Six numbered pairs follow, each a field and its Text companion bound to separate ids;
        // adding a seventh pair needs two ids in the layout, two fields in the activity and
        // matching lines here and in unbind.
        target.mTvFirmStr1 = Utils.findRequiredViewAsType(source, R.id.tv_firm_str1, "field 'mTvFirmStr1'", TextView.class);
        target.mTvFirmStr1Text = Utils.findRequiredViewAsType(source, R.id.tv_firm_str1_text, "field 'mTvFirmStr1Text'", TextView.class);
        target.mTvFirmStr2 = Utils.findRequiredViewAsType(source, R.id.tv_firm_str2, "field 'mTvFirmStr2'", TextView.class);
        target.mTvFirmStr2Text = Utils.findRequiredViewAsType(source, R.id.tv_firm_str2_text, "field 'mTvFirmStr2Text'", TextView.class);
        target.mTvFirmStr3 = Utils.findRequiredViewAsType(source, R.id.tv_firm_str3, "field 'mTvFirmStr3'", TextView.class);
        target.mTvFirmStr3Text = Utils.findRequiredViewAsType(source, R.id.tv_firm_str3_text, "field 'mTvFirmStr3Text'", TextView.class);
        target.mTvFirmStr4 = Utils.findRequiredViewAsType(source, R.id.tv_firm_str4, "field 'mTvFirmStr4'", TextView.class);
        target.mTvFirmStr4Text = Utils.findRequiredViewAsType(source, R.id.tv_firm_str4_text, "field 'mTvFirmStr4Text'", TextView.class);
        target.mTvFirmStr5 = Utils.findRequiredViewAsType(source, R.id.tv_firm_str5, "field 'mTvFirmStr5'", TextView.class);
        target.mTvFirmStr5Text = Utils.findRequiredViewAsType(source, R.id.tv_firm_str5_text, "field 'mTvFirmStr5Text'", TextView.class);
        target.mTvFirmStr6 = Utils.findRequiredViewAsType(source, R.id.tv_firm_str6, "field 'mTvFirmStr6'", TextView.class);
        target.mTvFirmStr6Text = Utils.findRequiredViewAsType(source, R.id.tv_firm_str6_text, "field 'mTvFirmStr6Text'", TextView.class);
        target.mTvDetailAdress = Utils.findRequiredViewAsType(source, R.id.tv_detail_adress, "field 'mTvDetailAdress'", TextView.class);
        target.mLlDetaileDhhBtn = Utils.findRequiredViewAsType(source, R.id.ll_detaile_dhh_btn, "field 'mLlDetaileDhhBtn'", LinearLayout.class);
        target.mLlMainProductCondition = Utils.findRequiredViewAsType(source, R.id.ll_main_product_condition, "field 'mLlMainProductCondition'", LinearLayout.class);
        target.mTvProductEdit = Utils.findRequiredViewAsType(source, R.id.tv_product_edit, "field 'mTvProductEdit'", TextView.class);
        target.mSviewMyIcon = Utils.findRequiredViewAsType(source, R.id.sview_my_icon, "field 'mSviewMyIcon'", ScrollView.class);
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        target.mRlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'mRlLoad'", RelativeLayout.class);
        target.mTvNewMyPhon = Utils.findRequiredViewAsType(source, R.id.tv_new_my_phon, "field 'mTvNewMyPhon'", TextView.class);
        target.mLlTagNo = Utils.findRequiredViewAsType(source, R.id.ll_tag_no, "field 'mLlTagNo'", LinearLayout.class);
        target.mLlShareBtn = Utils.findRequiredViewAsType(source, R.id.ll_share_btn, "field 'mLlShareBtn'", LinearLayout.class);
        target.mRlCardRoot = Utils.findRequiredViewAsType(source, R.id.rl_card_root, "field 'mRlCardRoot'", RelativeLayout.class);
        target.mRlFirmInfoRoot = Utils.findRequiredViewAsType(source, R.id.rl_firm_info_root, "field 'mRlFirmInfoRoot'", RelativeLayout.class);
        target.mTvMyProductContent = Utils.findRequiredViewAsType(source, R.id.tv_my_product_content, "field 'mTvMyProductContent'", TextView.class);
        target.mLlBrowseRoot = Utils.findRequiredViewAsType(source, R.id.ll_browse_root, "field 'mLlBrowseRoot'", LinearLayout.class);
        target.mIvFourCarde = Utils.findRequiredViewAsType(source, R.id.iv_four_carde, "field 'mIvFourCarde'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields stay
        // reachable through the local.
        NewMyMangerActivity target = this.target;
        // A repeated unbind fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its view tree; code that reads
        // these fields after unbind gets null. This list must match the constructor's, so a view
        // bound there needs a line here too.
        target.mRivIcon = null;
        target.mTvName = null;
        target.mTvPosition = null;
        target.mTvFirmName = null;
        target.mTvBrowseNum = null;
        target.mRecyclerviewTag = null;
        target.mTvPhone = null;
        target.mTvEmail = null;
        target.mTvFirmStr1 = null;
        target.mTvFirmStr1Text = null;
        target.mTvFirmStr2 = null;
        target.mTvFirmStr2Text = null;
        target.mTvFirmStr3 = null;
        target.mTvFirmStr3Text = null;
        target.mTvFirmStr4 = null;
        target.mTvFirmStr4Text = null;
        target.mTvFirmStr5 = null;
        target.mTvFirmStr5Text = null;
        target.mTvFirmStr6 = null;
        target.mTvFirmStr6Text = null;
        target.mTvDetailAdress = null;
        target.mLlDetaileDhhBtn = null;
        target.mLlMainProductCondition = null;
        target.mTvProductEdit = null;
        target.mSviewMyIcon = null;
        target.mLlBack = null;
        target.mRlLoad = null;
        target.mTvNewMyPhon = null;
        target.mLlTagNo = null;
        target.mLlShareBtn = null;
        target.mRlCardRoot = null;
        target.mRlFirmInfoRoot = null;
        target.mTvMyProductContent = null;
        target.mLlBrowseRoot = null;
        target.mIvFourCarde = null;
    }
}

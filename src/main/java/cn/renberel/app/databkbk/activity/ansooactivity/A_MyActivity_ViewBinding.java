/*
 * Finds ten views of an A_MyActivity and stores them in its fields, and attaches click listeners
 * to eight views, all of which call the activity's single onClick with the tapped view. Six
 * clickable views are layouts that are also stored as fields. The search and settings icons are
 * clickable only, so they are held just in this binder's own fields. unbind nulls the activity's
 * fields and removes every listener, and it throws if it is called again.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

public class A_MyActivity_ViewBinding implements Unbinder {
   /**
    * Non-null until unbind; the null afterwards lets unbind detect a repeated call.
    */
   private A_MyActivity target;
   /**
    * These eight fields exist only so unbind can remove each listener. A new clickable view needs
    * its own field and matching lines in unbind.
    */
   private View imMageBtnView;
   private View firmBtnView;
   private View imYszBtnView;
   private View myshoucangBtnView;
   private View myliuyanBtnView;
   private View myguanzhuBtnView;
   private View searchView;
   private View settingView;

   @UiThread
   public A_MyActivity_ViewBinding(A_MyActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public A_MyActivity_ViewBinding(final A_MyActivity target, View source) {
      this.target = target;
      target.mTvNameFirm = Utils.findRequiredViewAsType(source, R.id.tv_name_firm, "field 'mTvNameFirm'", TextView.class);
      target.mRounimMingpiansFirm = Utils.findRequiredViewAsType(source, R.id.rounim_mingpians_firm, "field 'mRounimMingpiansFirm'", RoundImageView.class);
      // The local view is reused for each clickable lookup. Each one is cast to the field's type
      // and saved to its binder field before the next lookup reassigns the local.
      View view = Utils.findRequiredView(source, R.id.rl_my_im_mage_btn, "field 'mRlMyImMageBtn' and method 'onClick'");
      target.mRlMyImMageBtn = Utils.castView(view, R.id.rl_my_im_mage_btn, "field 'mRlMyImMageBtn'", RelativeLayout.class);
      this.imMageBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            // Every listener passes the tapped view, and all eight go to the same onClick, so the
            // activity has to tell them apart by the view's id.
            target.onClick(source);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_my_firm_btn, "field 'mRlMyFirmBtn' and method 'onClick'");
      target.mRlMyFirmBtn = Utils.castView(view, R.id.rl_my_firm_btn, "field 'mRlMyFirmBtn'", RelativeLayout.class);
      this.firmBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_my_im_ysz_btn, "field 'mRlMyImYszBtn' and method 'onClick'");
      target.mRlMyImYszBtn = Utils.castView(view, R.id.rl_my_im_ysz_btn, "field 'mRlMyImYszBtn'", RelativeLayout.class);
      this.imYszBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_my_im_myshoucang_btn, "field 'mRlMyImMyshoucangBtn' and method 'onClick'");
      target.mRlMyImMyshoucangBtn = Utils.castView(view, R.id.rl_my_im_myshoucang_btn, "field 'mRlMyImMyshoucangBtn'", RelativeLayout.class);
      this.myshoucangBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_my_im_myliuyan_btn, "field 'mRlMyImMyliuyanBtn' and method 'onClick'");
      target.mRlMyImMyliuyanBtn = Utils.castView(view, R.id.rl_my_im_myliuyan_btn, "field 'mRlMyImMyliuyanBtn'", RelativeLayout.class);
      this.myliuyanBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_my_im_myguanzhu_btn, "field 'mRlMyImMyguanzhuBtn' and method 'onClick'");
      target.mRlMyImMyguanzhuBtn = Utils.castView(view, R.id.rl_my_im_myguanzhu_btn, "field 'mRlMyImMyguanzhuBtn'", RelativeLayout.class);
      this.myguanzhuBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
      // These two text views only fill fields; they get no listener and need no binder field.
      target.mTvMyInfoYsz = Utils.findRequiredViewAsType(source, R.id.tv_my_info_ysz, "field 'mTvMyInfoYsz'", TextView.class);
      target.mTvMyCollction = Utils.findRequiredViewAsType(source, R.id.tv_my_collction, "field 'mTvMyCollction'", TextView.class);
      // No field is assigned here, so the message names only the method; the icon is reachable
      // afterwards only through searchView.
      view = Utils.findRequiredView(source, R.id.iv_my_search_firm, "method 'onClick'");
      this.searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
      // Same as the search icon: a required lookup that only gets a listener.
      view = Utils.findRequiredView(source, R.id.iv_my_setting_firm, "method 'onClick'");
      this.settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View source) {
            target.onClick(source);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      A_MyActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes any later unbind hit the null check above.
         this.target = null;
         // After this point the activity's bound view fields are all null, so the activity must
         // not read them once it has unbound.
         target.mTvNameFirm = null;
         target.mRounimMingpiansFirm = null;
         target.mRlMyImMageBtn = null;
         target.mRlMyFirmBtn = null;
         target.mRlMyImYszBtn = null;
         target.mRlMyImMyshoucangBtn = null;
         target.mRlMyImMyliuyanBtn = null;
         target.mRlMyImMyguanzhuBtn = null;
         target.mTvMyInfoYsz = null;
         target.mTvMyCollction = null;
         // Each listener captures target, so clearing it stops the view from keeping the activity
         // alive. Each view is nulled right after its listener is removed.
         this.imMageBtnView.setOnClickListener(null);
         this.imMageBtnView = null;
         this.firmBtnView.setOnClickListener(null);
         this.firmBtnView = null;
         this.imYszBtnView.setOnClickListener(null);
         this.imYszBtnView = null;
         this.myshoucangBtnView.setOnClickListener(null);
         this.myshoucangBtnView = null;
         this.myliuyanBtnView.setOnClickListener(null);
         this.myliuyanBtnView = null;
         this.myguanzhuBtnView.setOnClickListener(null);
         this.myguanzhuBtnView = null;
         this.searchView.setOnClickListener(null);
         this.searchView = null;
         this.settingView.setOnClickListener(null);
         this.settingView = null;
      }
   }
}

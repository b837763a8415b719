/*
 * Shows unlocked contacts in a RecyclerView whose position 0 is always a header and whose later
 * positions are contact rows. addHeader puts an empty placeholder at index 0 so list indices match
 * adapter positions, and getItemCount counts that placeholder. The header shows a count pushed in
 * through setCount, an empty-list message, and buttons that open the upgrade screen or a
 * connection screen chosen from a stored preference. Each contact row shows name, time, job and
 * company, remark, phone and a badge chosen by bestFlag, and its buttons open the dialer or the
 * contact detail screen.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionActivity;
import cn.renberel.app.databkbk.activity.connectionactivity.ConnectionLeadStartActivity;
import cn.renberel.app.databkbk.activity.myactivity.GiftAntsooActivity;
import cn.renberel.app.databkbk.activity.myactivity.UnLockActivity;
import cn.renberel.app.databkbk.bean.UnLockBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 已解锁列表
 */

public class UnLockAdapter extends RecyclerView.Adapter {

    /**
     * List shared with the caller; once addHeader has run, index 0 is the header placeholder and
     * every contact sits at its adapter position.
     */
    private List<UnLockBean.BodyBean> bodies;
    private Activity activity;
    /**
     * Last text given to setCount, kept so a header bound later can show it.
     */
    private String countText;
    /**
     * Count view from the latest header bind; null until then, in which case setCount only stores
     * the text.
     */
    private TextView countView;

    /**
     * The activity starts every screen opened from this list and supplies the preference context.
     */
    public UnLockAdapter(List<UnLockBean.BodyBean> bodies, UnLockActivity activity) {
        this.bodies = bodies;
        this.activity = activity;
    }

    public void addHeader(){
        // Call once per list: each call inserts another placeholder at index 0.
        bodies.add(0,new UnLockBean.BodyBean());
    }

    /**
     * Holds the header's count text, upgrade link, empty-list message and unlock button.
     */
    public class UnLockHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView countView;
        private final LinearLayout permissionLayout;
        private final LinearLayout noListLayout;
        private final LinearLayout unlockButtonLayout;

        public UnLockHeaderViewHolder(View view) {
            super(view);
            countView = (TextView) view.findViewById(R.id.tv_count);
            permissionLayout = (LinearLayout) view.findViewById(R.id.ll_update_permission);
            noListLayout = (LinearLayout) view.findViewById(R.id.ll_itme_nolist);
            unlockButtonLayout = (LinearLayout) view.findViewById(R.id.ll_unlock_btn);

        }
    }

    public class UnLockViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout qqLayout;
        private TextView titleName;
        private TextView titleTime;
        private TextView enterpriseName;
        private TextView phoneText;
        private LinearLayout unlockButton;
        private ImageView phoneIcon;
        private TextView callText;
        private View divider;
        private View normalView;
        private LinearLayout remarkLayout;
        private TextView remarkLabel;
        private TextView remarkText;
        private ImageView cardIcon;
        public UnLockViewHolder(View view) {
            super(view);

            qqLayout = (RelativeLayout) view.findViewById(R.id.rl_qq);
            titleName = (TextView) view.findViewById(R.id.tv_titile_name);
            titleTime = (TextView) view.findViewById(R.id.tv_titile_time);
            enterpriseName = (TextView) view.findViewById(R.id.tv_icon_gsname);
            phoneText = (TextView) view.findViewById(R.id.tv_icon_phon);
            unlockButton = (LinearLayout) view.findViewById(R.id.ll_icon_jiesuo_btn);
            phoneIcon = (ImageView) view.findViewById(R.id.iv_icon_phontt);
            callText = (TextView) view.findViewById(R.id.tv_icon_call_phontt);
            normalView = view.findViewById(R.id.v_nomrol);
            remarkLayout = (LinearLayout) view.findViewById(R.id.rl_vesibole_remark);
            remarkLabel = (TextView) view.findViewById(R.id.tv_nomrol_bz);
            remarkText = (TextView) view.findViewById(R.id.tv_remark_icon);
            divider = view.findViewById(R.id.v_division);
            cardIcon = (ImageView) view.findViewById(R.id.iv_four_carde);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, not on the data at that index: 101 for the header at
        // 0, 102 for every other position.
        return position == 0 ? 101 : 102;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == 101) {
            //header
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.unlock_header, parent, false);
            holder = new UnLockHeaderViewHolder(view);
        } else if (viewType == 102) {
            //body
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.d_item_recent_visitor, parent, false);
            holder = new UnLockViewHolder(view);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type is recomputed from position so each cast below matches the holder
        // onCreateViewHolder made for it.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 101) {
            UnLockHeaderViewHolder headerHolder = (UnLockHeaderViewHolder) holder;
            // Keeps the header's count view so setCount can update it in place, and applies any
            // text stored by a setCount that ran before this bind.
            countView = headerHolder.countView;
            if (!TextUtils.isEmpty(countText)) {
                countView.setText(countText);
            }
            // The upgrade link opens the permission upgrade screen.
            headerHolder.permissionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(activity, GiftAntsooActivity.class);//选择升级权限
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            //because of the header ---size-1
            if (bodies.size()<=0){
                headerHolder.noListLayout.setVisibility(View.VISIBLE);
            }else if (bodies.size() == 1){
                // A single entry is just the placeholder when it has no member name, e.g.
                // [placeholder] shows the message while [placeholder, contact] hides it.
                if (bodies.get(0).getMemberName()==null){
                    headerHolder.noListLayout.setVisibility(View.VISIBLE);
                }else {
                    headerHolder.noListLayout.setVisibility(View.GONE);
                }
            }else {
                headerHolder.noListLayout.setVisibility(View.GONE);
            }

           // Opens the connection screen when the fast-connection flag is stored as true for the
           // logged-in user, otherwise the lead/start screen.
           headerHolder.unlockButtonLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   NBSEventTraceEngine.onClickEventEnter(view, this);
                   //判断是否当前用户是否开通了快捷  / true->ConnectionActivity / fales->ConnectionLeadStartActivity
                   Boolean ornofast = (Boolean) PreferenceUtils.getPref(activity, PreferenceUtils
                                   .getPref(AppApplication.mContext, "antsoo_login_info", "username",
                                           "") + "antsoo_connection_fast"
                           , "fastOrno", false);
                   // The flag is read from a preference group named by the stored login username
                   // plus a fixed suffix, key fastOrno, defaulting to false, so a user with no
                   // stored flag gets the start screen.
                   if (ornofast) {
                       activity.startActivity(new Intent(activity, ConnectionActivity.class));
                   } else {
                       activity.startActivity(new Intent(activity, ConnectionLeadStartActivity.class));

                   }
                   NBSEventTraceEngine.onClickEventExit();
               }
           });


        } else if (itemViewType == 102) {
            // Position indexes bodies directly because the placeholder occupies index 0.
            final UnLockBean.BodyBean body = bodies.get(position);
            UnLockViewHolder itemHolder = (UnLockViewHolder) holder;
            itemHolder.titleName.setText(body.getMemberName());
            itemHolder.titleTime.setText(body.getCreateTimeStr());
            //TODO 企业名称&&岗位
            String enterpriseName = body.getEnterpriseName();
            String memberPosition = body.getMemberPosition();
            // Job line: both empty gives blank text, one present gives that one, and both give
            // position, hyphen and company, e.g. "P" and "C" give "P-C".
            if (TextUtils.isEmpty(memberPosition)&&TextUtils.isEmpty(enterpriseName)){
                itemHolder.enterpriseName.setText("");
            }else if (!TextUtils.isEmpty(memberPosition)&&TextUtils.isEmpty(enterpriseName)){
                itemHolder.enterpriseName.setText(memberPosition);
            }else if (TextUtils.isEmpty(memberPosition)&&!TextUtils.isEmpty(enterpriseName)){
                itemHolder.enterpriseName.setText(enterpriseName);
            }else  {
                itemHolder.enterpriseName.setText(memberPosition+"-"+enterpriseName);

            }
            // The remark row shows whenever remark is non-null, even when it is empty; this final
            // copy is also what the detail click passes on.
            final String remark = body.getRemark();
            if (remark != null) {
                itemHolder.remarkLayout.setVisibility(View.VISIBLE);
                itemHolder.remarkText.setText(remark);
            } else {
                itemHolder.remarkLayout.setVisibility(View.GONE);
            }
            itemHolder.phoneText.setText(body.getMemberPhone());
            // The last row hides its divider; with size 5 (placeholder plus 4 contacts), position
            // 4 has none.
            if (position == bodies.size() - 1) {
                itemHolder.divider.setVisibility(View.GONE);
            } else {
                itemHolder.divider.setVisibility(View.VISIBLE);
            }

            //打电话
           itemHolder.unlockButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   NBSEventTraceEngine.onClickEventEnter(view, this);
                   // ACTION_DIAL opens the dialer with the number filled in and does not place the
                   // call; an empty phone shows a toast instead.
                   String memberPhone = body.getMemberPhone();
                   if (!StringUtils.isEmpty(memberPhone)) {
                       Intent intent = new Intent(Intent.ACTION_DIAL);
                       Uri data = Uri.parse("tel:" + memberPhone);
                       intent.setData(data);
                       activity.startActivity(intent);
                   } else {
                       ToastUtils.showShortToast("网络出错了");
                   }
                   NBSEventTraceEngine.onClickEventExit();
               }
           });

           //调整到联系人详情
            itemHolder.qqLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // The detail screen receives the member id, favourite id and remark, plus the
                    // name, position and phone already shown in the row.
                    Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                    //qq 传给联系人详情
                    intent.putExtra("memberId", body.getUnlockedMemberId());
                    intent.putExtra("title", "解锁的客户");
                    intent.putExtra("userFavoriteId", body.getId());
                    intent.putExtra("remark", remark);
                    //增加姓名，职位，手机传给联系人详情
                    intent.putExtra("NAME",body.getMemberName());
                    intent.putExtra("POSTION",body.getMemberPosition());
                    intent.putExtra("PHON",body.getMemberPhone());
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });



            //根据 bestFlag 显示对应的认证图标
           int bestFlag = body.getBestFlag();
            // Flag 0 hides the badge; 1 to 4 each show a different verification or authentication
            // icon.
            if (bestFlag==0){
                //不显示
                itemHolder.cardIcon.setVisibility(View.GONE);
            }else if (bestFlag==1){
                itemHolder.cardIcon.setVisibility(View.VISIBLE);
                itemHolder.cardIcon.setImageResource(R.mipmap.connection_verify_no);

            }else if (bestFlag==2){
                itemHolder.cardIcon.setVisibility(View.VISIBLE);
                itemHolder.cardIcon.setImageResource(R.mipmap.connection_verify_yes);
            }else if (bestFlag==3){
                itemHolder.cardIcon.setVisibility(View.VISIBLE);
                itemHolder.cardIcon.setImageResource(R.mipmap.connection_authentication_yes);

            }else if (bestFlag==4){
                itemHolder.cardIcon.setVisibility(View.VISIBLE);
                itemHolder.cardIcon.setImageResource(R.mipmap.connection_authentication_no);
            }


        }
    }

    @Override
    public int getItemCount() {
        // Includes the header placeholder, so the number of contacts is one less.
        return bodies.size();
    }

    public void setCount(String countText) {
        // Null becomes "0"; the text is stored for future header binds and also pushed to the
        // header view if one has been bound.
        if (countText == null) {
            countText = "0";
        }
        this.countText = countText;
        if (countView != null) {
            countView.setText(countText);
        }
    }
}

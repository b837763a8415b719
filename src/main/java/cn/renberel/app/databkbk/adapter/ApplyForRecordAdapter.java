/*
 * Shows a list of contact requests in one of three layouts fixed at construction: pending (the
 * default, 101), agreed (102) and rejected (103). onBindViewHolder fills the shared fields from
 * each ApplyForRecordBean.BodyBean and opens D_ContactDetailsActivity when a row is tapped. The
 * agreed layout also wires a business-card dialog and a rating dialog, while the pending layout
 * drives a countdown TimeTextView that rebinds the list on refresh. The rating flow shares the
 * ratingScore field: showRatingDialog resets it, star taps set it, and submitComment posts it with
 * the typed text as JSON. Both dialogs are created lazily once and get fresh content every time
 * they are shown.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.DateUtils;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.FullscreenDialog;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.bean.ApplyForRecordBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.view.TimeTextView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * @描述 申请记录Adapter
 * 1.待处理
 * 2.已同意
 * 3.已拒绝
 */

public class ApplyForRecordAdapter extends RecyclerView.Adapter<ApplyForRecordAdapter.ApplyForRecordViewHolder> {

    private List<ApplyForRecordBean.BodyBean> records;
    private Activity activity;
    /**
     * Selects the layout and the binding branch for every row: 102 and 103 pick the agreed and
     * rejected layouts, and any other value picks the pending one. The constructor overwrites the
     * 101 default.
     */
    private int viewType = 101;
    private long orderId = 0;
    /**
     * Score that the rating dialog sends. It is shared between the star listeners and
     * submitComment, and it is reset to 4 each time the dialog opens.
     */
    private int ratingScore = 4;

    /**
     * The list is kept by reference, not copied, so a caller that changes it must notify the
     * adapter itself.
     */
    public ApplyForRecordAdapter(List<ApplyForRecordBean.BodyBean> records, Activity activity, int viewType) {
        this.records = records;
        this.activity = activity;
        this.viewType = viewType;
    }

    @Override
    public ApplyForRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Switches on the field set in the constructor, not on the viewType parameter, so all rows
        // of one adapter share one layout.
        switch (this.viewType) {
            case 102:
                view = LayoutInflater.from(activity).inflate(R.layout.apply_list_already_item, parent, false);
                break;
            case 103:
                view = LayoutInflater.from(activity).inflate(R.layout.apply_list_reject_item, parent, false);
                break;
            default:
                view = LayoutInflater.from(activity).inflate(R.layout.apply_list_wait_item, parent, false);
                break;
        }

        return new ApplyForRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplyForRecordViewHolder holder, int position) {
        final ApplyForRecordBean.BodyBean bean = records.get(position);

        Glide.with(activity)
                .load(bean.getHeadImg())
                .asBitmap()
                .placeholder(R.mipmap.header_icon)
                .into(holder.avatarView);
        holder.nameView.setText(bean.getMemberName());
        holder.firmView.setText(bean.getEnterpriseName());
        holder.positionView.setText(bean.getTitle());
        holder.contentView.setText(bean.getQuestion());

        // 地址
        String address = "";
        String city = bean.getCity();
        String rootCate = bean.getFirstCategory();
        String secondCate = bean.getSecondCategory();
        String lastCate = bean.getThirdCategory();
        // Each category is prefixed with "· " and the city is not. For city "Beijing", first
        // category "Law" and empty others the text is "Beijing· Law". An empty city with category
        // "Law" gives "· Law".
        if (!TextUtils.isEmpty(city)) {
            address += city;
        }
        if (!TextUtils.isEmpty(rootCate)) {
            address += "· " + rootCate;
        }
        if (!TextUtils.isEmpty(secondCate)) {
            address += "· " + secondCate;
        }
        if (!TextUtils.isEmpty(lastCate)) {
            address += "· " + lastCate;
        }
        holder.addressView.setText(address);

        // The whole row passes only the member id to D_ContactDetailsActivity. In the agreed
        // layout, taps on the card and rating areas go to their own listeners instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                intent.putExtra("memberId", bean.getMemberId());
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        switch (this.viewType) {
            case 102:
                // A reply-time number of 0 shows "刚刚". Any other value is formatted by
                // DateUtils.formatElapsedTime.
                if (bean.getReplyTimeNumber() == 0) {
                    holder.alreadyTimeView.setText("刚刚");
                } else {
                    String time = DateUtils.formatElapsedTime(bean.getReplyTimeNumber());
                    holder.alreadyTimeView.setText(time);
                }
                holder.hintView.setText(bean.getMemberName() + "已同意与您进一步沟通。");
                holder.cardRoot.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        showCardDialog(bean);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // 评价: the rating dialog, sent by submitComment
                holder.itemView.findViewById(R.id.rl_appraise_root).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Passes the record's id, which submitComment later posts as orderId.
                        showRatingDialog(bean.getId());
                    }
                });
                break;
            case 103:
                // 已拒绝
                break;
            default:
                // 待处理
                holder.waitTimeView.setTimeText(bean.getInvalidTime(), bean.getSysTime());
                // onRefresh rebinds every row through notifyDataSetChanged, which sets the time
                // text and a new listener again for each pending row.
                holder.waitTimeView.setTimeRefreshListener(new TimeTextView.TimeRefreshListener() {
                    @Override public void onRefresh() {
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * 显示名片
     */
    private FullscreenDialog cardDialog;

    private void showCardDialog(final ApplyForRecordBean.BodyBean bean) {
        // Created on the first call and reused after that. setCanceledOnTouchOutside(false) stops
        // a tap outside from closing it.
        if (cardDialog == null) {
            cardDialog = new FullscreenDialog(activity);
            cardDialog.setCanceledOnTouchOutside(false);
        }
        // Inflated anew on each call, so the listeners below capture the bean of the card that was
        // tapped and not an earlier one.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.card_dialog, null);

        TextView nameView = (TextView) contentView.findViewById(R.id.tv_name);
        TextView positionView = (TextView) contentView.findViewById(R.id.tv_position);
        TextView phoneView = (TextView) contentView.findViewById(R.id.tv_phone);
        TextView emailView = (TextView) contentView.findViewById(R.id.tv_email);
        TextView firmNameView = (TextView) contentView.findViewById(R.id.tv_firm_name);
        TextView tagView1 = (TextView) contentView.findViewById(R.id.tv_tag1);
        TextView tagView2 = (TextView) contentView.findViewById(R.id.tv_tag2);
        TextView tagView3 = (TextView) contentView.findViewById(R.id.tv_tag3);
        RelativeLayout saveContactRoot = (RelativeLayout) contentView.findViewById(R.id.rl_save_root);
        RelativeLayout callRoot = (RelativeLayout) contentView.findViewById(R.id.rl_call_root);

        nameView.setText(bean.getMemberName());
        positionView.setText(bean.getTitle());
        phoneView.setText(bean.getMemberPhone());
        emailView.setText(bean.getMemberMail());
        firmNameView.setText(bean.getEnterpriseName());
        String mainLine = bean.getMainLines();
        // mainLines is split on commas into at most three tags.
        setTagViews(mainLine, tagView1, tagView2, tagView3);

        saveContactRoot.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                // Each setType call replaces the type set before it, so the intent goes out with
                // only the raw_contact directory type. The extras prefill name, company, job title
                // and a mobile phone number.
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra(ContactsContract.Intents.Insert.NAME, bean.getMemberName());
                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, bean.getEnterpriseName());
                intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, bean.getTitle());
                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, bean.getMemberPhone());
                activity.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        callRoot.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String phone = bean.getMemberPhone();
                // An empty or null phone shows a toast instead of the dialer. Otherwise
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showShortToast("号码无效");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        cardDialog.setFullscreenContent(contentView);
        cardDialog.show();
    }

    /**
     * 设置标签
     *
     * @param graspText 标签文本
     * @param tag1      标签1
     * @param tag2      标签2
     * @param tag3      标签3
     */
    private void setTagViews(String graspText, TextView tag1, TextView tag2, TextView tag3) {
        // Hides all three first, so tags that receive no piece stay hidden.
        tag1.setVisibility(View.INVISIBLE);
        tag2.setVisibility(View.INVISIBLE);
        tag3.setVisibility(View.INVISIBLE);

        // split drops trailing empty pieces, and anything past the third piece is ignored. "a,b,"
        // gives two tags, "a,b,c,d" gives three, and "" gives one empty piece.
        String[] split = graspText.split(",");
        if (split.length >= 3) {
            tag1.setText(split[0]);
            tag2.setText(split[1]);
            tag3.setText(split[2]);
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.VISIBLE);
            tag3.setVisibility(View.VISIBLE);
        } else if (split.length == 2) {
            tag1.setText(split[0]);
            tag2.setText(split[1]);
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.VISIBLE);
        } else if (split.length == 1) {
            tag1.setText(split[0]);
            tag1.setVisibility(View.VISIBLE);
        }

        // Re-checks the trimmed text so blank pieces stay hidden. For "a, ,c" the second tag is
        // set to a space and then hidden again.
        String tag1Text = tag1.getText().toString().trim();
        String tag2Text = tag2.getText().toString().trim();
        String tag3Text = tag3.getText().toString().trim();
        if (TextUtils.isEmpty(tag1Text)) tag1.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(tag2Text)) tag2.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(tag3Text)) tag3.setVisibility(View.INVISIBLE);
    }

    /**
     * 评分提交
     *
     * @param content 评论内容
     * @param id      订单id
     */
    private FullscreenDialog ratingDialog;

    /**
     * Five stars (a tap on the n-th gives the score n-1, 4 by default) and a text, sent by
     * submitComment.
     */
    private void showRatingDialog(final int id) {
        if (ratingDialog == null) {
            ratingDialog = new FullscreenDialog(activity);
            ratingDialog.setCanceledOnTouchOutside(false);
        }
        // Reset on every open, so a score from an earlier dialog is not reused.
        ratingScore = 4;
        // Inflated on each call, so the stars and the text box start from the layout's state.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.appraise_dialog, null);
        final int[] starIds = {R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5};
        final View content = contentView;
        for (int i = 0; i < starIds.length; i++) {
            // Copies the loop index for the listener. Tapping index i stores i and lights stars 0
            // through i, so the third star gives 2 with three stars on.
            final int score = i;
            contentView.findViewById(starIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ratingScore = score;
                    for (int j = 0; j < starIds.length; j++) {
                        ((android.widget.ImageView) content.findViewById(starIds[j])).setImageResource(j <= score ? R.mipmap.star_on : R.mipmap.star_off);
                    }
                }
            });
        }
        final android.widget.EditText text = (android.widget.EditText) contentView.findViewById(R.id.et_appraise);
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The text is trimmed, so input made only of whitespace counts as empty in
                // submitComment.
                submitComment(text.getText().toString().trim(), ratingScore, id);
            }
        });
        ratingDialog.setFullscreenContent(contentView);
        ratingDialog.show();
    }

    private void submitComment(String content, final int ratingScore,int id) {
        // Empty content stops with a toast before any request is sent, and the dialog stays open.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("评价内容不能为空");
            return;
        }

        // Reads userId from the antsoo_login_info preferences, with 0 when none is stored.
        int userId = (Integer) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", id);
        // The score comes from the field, last set by a star tap or by the reset to 4.
        params.put("score", this.ratingScore);
        params.put("content", content);
        String json = JsonUtil.toJson(params);

        // postJson sends the JSON body to the orderComments URL. The callback decides success from
        // the response body, not only from the HTTP status.
        NetworkApiUtils
                .postJson(AppUrls.apiUrls.orderComments, json, activity)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, Response response) {
                        // Only an HTTP success with isSuccess equal to "1" counts, and then the
                        // dialog closes. Any other isSuccess shows the server's errorMsg. A
                        // non-success HTTP status does nothing here.
                        if (response.isSuccessful()) {
                            String isSuccess = JsonUtil.getJsonValue(s, "isSuccess");
                            if ("1".equals(isSuccess)) {
                                ToastUtils.showShortToast("评价成功");
                                if (ratingDialog != null) ratingDialog.dismiss();
                            } else {
                                String errorMsg = JsonUtil.getJsonValue(s, "errorMsg");
                                ToastUtils.showShortToast(errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failure only shows a toast, and the dialog stays open with its text,
                        // so submit can be pressed again.
                        ToastUtils.showNetworkError();
                    }

                });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up the views of all three layouts by id. An id the inflated layout lacks leaves its
     * field null, so each bind branch must use only the views its own layout has.
     */
    class ApplyForRecordViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView avatarView;          // 头像
        private TextView nameView;                  // 名称
        private TextView addressView;               // 地址
        private TextView firmView;                  // 机构
        private TextView positionView;              // 职位
        private TextView contentView;               // 内容
        private TimeTextView waitTimeView;          // 待处理时间
        private TextView alreadyTimeView;           // 已同意时间
        private TextView redDotView;                // 已读状态
        private TextView hintView;                  // 提示
        private RelativeLayout cardRoot;            // 点击查看名片
        private RelativeLayout headerLayout;

        public ApplyForRecordViewHolder(View itemView) {
            super(itemView);
            avatarView = (RoundImageView) itemView.findViewById(R.id.riv_icon_my);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            firmView = (TextView) itemView.findViewById(R.id.tv_firm);
            positionView = (TextView) itemView.findViewById(R.id.tv_position);
            waitTimeView = (TimeTextView) itemView.findViewById(R.id.tv_wait_time);
            alreadyTimeView = (TextView) itemView.findViewById(R.id.tv_already_time);
            redDotView = (TextView) itemView.findViewById(R.id.tv_red_dot);
            hintView = (TextView) itemView.findViewById(R.id.tv_hint);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            cardRoot = (RelativeLayout) itemView.findViewById(R.id.rl_card_root);
        }
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}

/*
 * Shows technical consultation records in a RecyclerView, one list kind per adapter as fixed by
 * listType at construction: 102 replied, 103 rejected, anything else waiting. That value picks
 * both the row layout in onCreateViewHolder and the extra binding in onBindViewHolder, so one
 * adapter never mixes row kinds. Every row shows the expert's data and opens the expert's detail
 * screen when tapped. Replied rows also open a business-card dialog (save contact or dial) and a
 * rating dialog that posts a star score and a comment of up to 30 characters. The two dialogs are
 * built once and reused, and the rating dialog, its star touch handler, updateStarImages and
 * submitAppraise all share the star image fields and appraiseScore.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.FullscreenDialog;
import cn.renberel.app.databkbk.activity.connectionactivity.D_SpecialistDetailsActivity;
import cn.renberel.app.databkbk.bean.TechnologyAdvisoryBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.view.TimeTextView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Description：技术资询
 */

public class TechnologyAdapter extends RecyclerView.Adapter<TechnologyAdapter.AdvisoryViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call and
     * also change getItemCount.
     */
    private List<TechnologyAdvisoryBean.BodyBean> dataList;
    private Activity activity;
    /**
     * The constructor always overwrites this default; 102 and 103 are the only values treated
     * specially, and any other value, 101 included, means the waiting list.
     */
    private int listType = 101;//102已回复，103已驳回，其他待回复
    /**
     * Both dialogs start null and are created on first use, then reused for every later row that
     * opens them; only their content view is replaced on each opening.
     */
    private FullscreenDialog appraiseDialog, cardDialog;
    /**
     * Reassigned each time the rating dialog is opened, so they always point at the stars of the
     * latest inflated dialog content, which updateStarImages then repaints.
     */
    private ImageView starImage1, starImage2, starImage3, starImage4, starImage5;
    private long currentTime = 0;

    /**
     * listType must match the list's contents, since it decides the layout and the binding of
     * every row.
     */
    public TechnologyAdapter(List<TechnologyAdvisoryBean.BodyBean> dataList, Activity activity, int listType) {
        this.dataList = dataList;
        this.activity = activity;
        this.listType = listType;
    }

    @Override
    public TechnologyAdapter.AdvisoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (listType) {
            case 102:
                view = LayoutInflater.from(activity).inflate(R.layout.technology_list_already_item,
                        parent, false);//已回复
                break;
            case 103:
                view = LayoutInflater.from(activity).inflate(R.layout.technology_list_reject_item,
                        parent, false);//已驳回
                break;
            default:
                view = LayoutInflater.from(activity).inflate(R.layout.technology_list_wait_item,
                        parent, false);//待回复
                break;
        }
        return new AdvisoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvisoryViewHolder holder, int position) {
        // The common fields below are set for every list kind; the per-kind fields are only
        // touched in the matching switch branch further down.
        final TechnologyAdvisoryBean.BodyBean bean = dataList.get(position);
        //加载头像
        Glide.with(activity).load(bean.getHeadImg()).asBitmap()
                .placeholder(R.mipmap.header_icon).into(holder.avatarImage);
        holder.nameText.setText(bean.getExpertName());
        holder.firmText.setText(bean.getEnterpriseName());
        holder.positionText.setText(bean.getTitle());
        holder.contentText.setText(bean.getQuestion());

        String city = bean.getCity(),
                firstCategory = bean.getFirstCategory(),
                secondCategory = bean.getSecondCategory(),
                thirdCategory = bean.getThirdCategory();
        // Joins city and up to three category levels, skipping empty ones; city "A", first "B",
        // second empty, third "C" gives "A· B· C", and with city empty and first "B" the text
        // starts "· B".
        String address = "";
        if (!TextUtils.isEmpty(city)) {
            address += city;
        }
        if (!TextUtils.isEmpty(firstCategory)) {
            address += ("· " + firstCategory);
        }
        if (!TextUtils.isEmpty(secondCategory)) {
            address += ("· " + secondCategory);
        }
        if (!TextUtils.isEmpty(thirdCategory)) {
            address += ("· " + thirdCategory);
        }
        holder.addressText.setText(address);

        // Set anew on every bind so a recycled holder opens the expert of its current bean, passed
        // as the "expertId" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, D_SpecialistDetailsActivity.class);
                intent.putExtra("expertId", bean.getExpertId());
                activity.startActivity(intent);
            }
        });


        switch (listType) {
            case 102://已回复
                // Both branches are needed because holders are recycled: a row without unread
                // replies must hide a dot left over from an earlier bind.
                if (bean.getReadTip() == 1) {//有未读回复,更新回复详情标红
                    holder.redDot.setVisibility(View.VISIBLE);
                } else {
                    holder.redDot.setVisibility(View.GONE);
                }
                holder.alreadyTimeText.setText(bean.getReplyTime());
                // The bean is captured per bind, so the card and rating dialogs always use the
                // row's current record; the rating dialog gets the record's entityId as the order
                // id.
                holder.cardRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCardDialog(bean);
                    }
                });
                holder.appraiseRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //评价
                        showAppraiseDialog(bean.getEntityId());
                    }
                });
                break;
            case 103://已驳回
                break;
            default://待回复
                // The countdown gets the record's deadline and the server time; when it asks for a
                // refresh every visible row is rebound, which also resets this listener.
                holder.waitTimeView.setTimeText(bean.getInvalidTime(), bean.getSysTime());
                holder.waitTimeView.setTimeRefreshListener(new TimeTextView.TimeRefreshListener() {
                    @Override
                    public void onRefresh() {
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * 显示对方名片
     *
     * @param bean
     */
    private void showCardDialog(final TechnologyAdvisoryBean.BodyBean bean) {
        // Created once and kept; canceling on an outside touch is turned off so the dialog closes
        // only through its own controls.
        if (cardDialog == null) {
            cardDialog = new FullscreenDialog(activity);
            cardDialog.setCanceledOnTouchOutside(false);
        }
        // Inflated fresh each time, so the dialog always shows the bean passed in, not the
        // previous one.
        View dialogContent = LayoutInflater.from(activity).inflate(R.layout.card_dialog,
                null);
        TextView nameText = (TextView) dialogContent.findViewById(R.id.tv_name),
                positionText = (TextView) dialogContent.findViewById(R.id.tv_position),
                phoneText = (TextView) dialogContent.findViewById(R.id.tv_phone),
                emailText = (TextView) dialogContent.findViewById(R.id.tv_email),
                firmText = (TextView) dialogContent.findViewById(R.id.tv_firm_name);
        TextView tag1, tag2, tag3;
        tag1 = (TextView) dialogContent.findViewById(R.id.tv_tag1);
        tag2 = (TextView) dialogContent.findViewById(R.id.tv_tag2);
        tag3 = (TextView) dialogContent.findViewById(R.id.tv_tag3);
        RelativeLayout root = (RelativeLayout) dialogContent.findViewById(R.id.rl_save_root),
                callRoot = (RelativeLayout) dialogContent.findViewById(R.id.rl_call_root);
        nameText.setText(bean.getExpertName());
        positionText.setText(bean.getTitle());
        phoneText.setText(bean.getExpertPhone());
        emailText.setText(bean.getExpertMail());
        firmText.setText(bean.getEnterpriseName());
        // mainLines must be non-null, because setTagViews calls split on it directly.
        setTagViews(bean.getMainLines(), tag1, tag2, tag3);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intent.setType replaces any earlier type, so of the three calls only the
                // raw_contact type is in effect when the contact editor opens, prefilled with
                // name, company, title and a mobile number.
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                intent.putExtra(ContactsContract.Intents.Insert.NAME, bean.getExpertName());
                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, bean.getEnterpriseName());
                intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE,
                        bean.getTitle());
                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, bean.getExpertPhone());
                activity.startActivity(intent);
            }
        });
        callRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // an empty or null number shows a toast instead.
                String phone = bean.getExpertPhone();
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData((Uri.parse("tel:" + phone)));
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showShortToast("号码无效");
                }

            }
        });
        // Swaps the new content into the reused dialog before showing it.
        cardDialog.setFullscreenContent(dialogContent);
        cardDialog.show();
    }

    /**
     * Shows up to three comma-separated tags, one per TextView, and hides the rest with INVISIBLE
     * so the layout keeps their space.
     */
    private void setTagViews(String tagString, TextView tag1, TextView tag2,
                             TextView tag3) {
        tag1.setVisibility(View.INVISIBLE);
        tag2.setVisibility(View.INVISIBLE);
        tag3.setVisibility(View.INVISIBLE);
        // split drops trailing empty pieces, so "a,b," gives two tags, while "" gives one empty
        // tag; any tags after the third are ignored.
        String[] tags = tagString.split(",");
        int tagCount = tags.length;
        if (tagCount >= 3) {
            tag1.setText(tags[0]);
            tag2.setText(tags[1]);
            tag3.setText(tags[2]);
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.VISIBLE);
            tag3.setVisibility(View.VISIBLE);
        } else if (tagCount == 2) {
            tag1.setText(tags[0]);
            tag2.setText(tags[1]);
            tag1.setVisibility(View.VISIBLE);
            tag2.setVisibility(View.VISIBLE);
        } else if (tagCount == 1) {
            tag1.setText(tags[0]);
            tag1.setVisibility(View.VISIBLE);
        }
        // A second pass hides views whose trimmed text is empty: "a,,b" leaves tag2 blank and
        // hidden, and " " hides tag1.
        String tag1Text = tag1.getText().toString().trim(),
                tag2Text = tag2.getText().toString().trim(),
                tag3Text = tag3.getText().toString().trim();
        if (TextUtils.isEmpty(tag1Text)) {
            tag1.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(tag2Text)) {
            tag2.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(tag3Text)) {
            tag3.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Zero-based star index, 0 to 4, where 4 lights all five stars; it is shared by the touch
     * handler, which updates it, and the submit button, which reads it.
     */
    private int appraiseScore = 4;//默认4分

    /**
     * 显示评价窗口
     *
     * @param orderId
     */
    private void showAppraiseDialog(final int orderId) {
        // Created once and kept like the card dialog; only its content changes per opening.
        if (appraiseDialog == null) {
            appraiseDialog = new FullscreenDialog(activity);
            appraiseDialog.setCanceledOnTouchOutside(false);
        }
        // Each opening starts again at the default of five stars, whatever was chosen in the
        // dialog before.
        appraiseScore = 4;
        View dialogContent = LayoutInflater.from(activity).inflate(R.layout.appraise_dialog,
                null);
        // Rebinding the star fields here is what makes the touch handler's updateStarImages calls
        // paint this dialog's stars.
        starImage1 = (ImageView) dialogContent.findViewById(R.id.iv_star1);
        starImage2 = (ImageView) dialogContent.findViewById(R.id.iv_star2);
        starImage3 = (ImageView) dialogContent.findViewById(R.id.iv_star3);
        starImage4 = (ImageView) dialogContent.findViewById(R.id.iv_star4);
        starImage5 = (ImageView) dialogContent.findViewById(R.id.iv_star5);
        final LinearLayout starRoot = (LinearLayout) dialogContent.findViewById(R.id.ll_star_root);
        final EditText text = (EditText) dialogContent.findViewById(R.id.et_appraise);
        TextView submitText = (TextView) dialogContent.findViewById(R.id.tv_submit);
        // The whole star row takes touches; each event maps its x position to a star index, and
        // returning true keeps the MOVE and UP events of the gesture coming to this listener.
        starRoot.setOnTouchListener(new View.OnTouchListener() {
            private float unitWidth;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The width of one star slot is measured on the first press, after layout,
                        // and cached for later touches; ACTION_DOWN has no break, so it falls
                        // through and the press itself also sets the score.
                        if (unitWidth == 0) {
                            unitWidth = (float) starRoot.getWidth() / (float) 5;
                        }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        // With a 500px row, unitWidth is 100. A touch at x=250 gives index 2,
                        // which lights three stars. Touches past either edge are held to 0..4.
                        int index = (int) (event.getX() / unitWidth);
                        index = Math.max(0, Math.min(index, 4));
                        // Stars are repainted only when the index changes, so sliding within one
                        // slot does no work.
                        if (index != appraiseScore) {
                            appraiseScore = index;
                            updateStarImages(appraiseScore);
                        }
                        break;
                }
                return true;
            }

        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works on the trimmed text: with 35 characters typed, the first 30 are kept, the
                // cursor moves to the end, and the setText call fires this method again but stops
                // there because the length is now 30.
                String str = text.getText().toString().trim();
                if (str.length() > 30) {
                    ToastUtils.showShortToast("最多输入30字");
                    str = str.substring(0, 30);
                    text.setText(str);
                    text.setSelection(str.length());
                }
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the trimmed text, the current star index and the order id captured when
                // the dialog was opened.
                submitAppraise(text.getText().toString().trim(), appraiseScore, orderId);

            }
        });
        appraiseDialog.setFullscreenContent(dialogContent);
        appraiseDialog.show();
    }

    /**
     * 提交评价
     *
     * @param review
     * @param starCount
     */
    private void submitAppraise(String review, int starCount, int entityId) {
        // Blank comments are stopped here with a toast and no request is sent.
        if (TextUtils.isEmpty(review)) {
            ToastUtils.showShortToast("评价内容不能为空");
            return;
        }
        // Reads the stored user id, with 0 when none is saved; the cast unboxes the returned
        // object.
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId",
                0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("orderId", entityId);
        // The score sent is the shared appraiseScore field, so it is the 0 to 4 index, not a 1 to
        // 5 count.
        map.put("score", appraiseScore);
        map.put("content", review);
        String json = JsonUtil.toJson(map);
        // Posts the four fields as one JSON object; the callback runs later, after the dialog may
        // already be showing again for another row.
        NetworkApiUtils.postJson(AppUrls.apiUrls.orderComments, json, activity)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String responseBody, okhttp3.Call call,
                                          Response response) {
                        // The dialog is closed only when the HTTP call succeeds and the body's
                        // isSuccess is "1"; on any other isSuccess the server's errorMsg is shown
                        // and the dialog stays open for another try.
                        if (response.isSuccessful()) {
                            String flg = JsonUtil.getJsonValue(responseBody, "isSuccess");
                            if ("1".equals(flg)) {
                                ToastUtils.showShortToast("评价成功");
                                if (appraiseDialog != null) {
                                    appraiseDialog.dismiss();
                                }
                            } else {
                                ToastUtils.showShortToast(JsonUtil.getJsonValue(responseBody, "errorMsg"));
                            }
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        // Keeps the default error handling and then shows a general network error
                        // toast.
                        super.onError(call, response, e);
                        ToastUtils.showNetworkError();
                    }
                });
    }

    /**
     * Index i lights stars 1 through i+1 and turns the others off, so 2 lights three stars;
     * default covers 4 and any other value by lighting all five.
     */
    private void updateStarImages(int i) {
        switch (i) {
            case 0:
                starImage1.setImageResource(R.mipmap.star_on);
                starImage2.setImageResource(R.mipmap.star_off);
                starImage3.setImageResource(R.mipmap.star_off);
                starImage4.setImageResource(R.mipmap.star_off);
                starImage5.setImageResource(R.mipmap.star_off);
                break;
            case 1:
                starImage1.setImageResource(R.mipmap.star_on);
                starImage2.setImageResource(R.mipmap.star_on);
                starImage3.setImageResource(R.mipmap.star_off);
                starImage4.setImageResource(R.mipmap.star_off);
                starImage5.setImageResource(R.mipmap.star_off);
                break;
            case 2:
                starImage1.setImageResource(R.mipmap.star_on);
                starImage2.setImageResource(R.mipmap.star_on);
                starImage3.setImageResource(R.mipmap.star_on);
                starImage4.setImageResource(R.mipmap.star_off);
                starImage5.setImageResource(R.mipmap.star_off);
                break;
            case 3:
                starImage1.setImageResource(R.mipmap.star_on);
                starImage2.setImageResource(R.mipmap.star_on);
                starImage3.setImageResource(R.mipmap.star_on);
                starImage4.setImageResource(R.mipmap.star_on);
                starImage5.setImageResource(R.mipmap.star_off);
                break;
            default:
                starImage1.setImageResource(R.mipmap.star_on);
                starImage2.setImageResource(R.mipmap.star_on);
                starImage3.setImageResource(R.mipmap.star_on);
                starImage4.setImageResource(R.mipmap.star_on);
                starImage5.setImageResource(R.mipmap.star_on);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list the caller passed in.
        return dataList.size();
    }

    /**
     * Looks up every view any of the three row layouts might hold; the bind code touches a
     * per-kind view such as redDot or waitTimeView only in the branch of the list kind whose
     * layout has it.
     */
    class AdvisoryViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView avatarImage;
        private TextView nameText, addressText, firmText, positionText
                , alreadyTimeText, contentText, redDot;
        private TimeTextView waitTimeView;
        private RelativeLayout root, appraiseRoot, cardRoot;

        public AdvisoryViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            avatarImage = (RoundImageView) itemView.findViewById(R.id.riv_icon_my);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            firmText = (TextView) itemView.findViewById(R.id.tv_firm);
            positionText = (TextView) itemView.findViewById(R.id.tv_position);
            waitTimeView = (TimeTextView) itemView.findViewById(R.id.tv_wait_time);
            alreadyTimeText = (TextView) itemView.findViewById(R.id.tv_already_time);
            redDot = (TextView) itemView.findViewById(R.id.tv_red_dot);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            appraiseRoot = (RelativeLayout) itemView.findViewById(R.id.rl_appraise_root);
            cardRoot = (RelativeLayout) itemView.findViewById(R.id.rl_card_root);
        }
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}

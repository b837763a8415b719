/*
 * Binds a mixed list of saved entries (contacts, companies, topics, subjects, connections and
 * events) into a RecyclerView, with one row layout per entry kind. getItemViewType turns each
 * entry's numeric type into a view-type code. onCreateViewHolder inflates the matching layout and
 * holder for that code. onBindViewHolder works out the same code again, casts the holder and fills
 * it. Contact and company rows report taps through an ItemActionListener given to setListener,
 * using numeric operation codes. The other rows start activities directly through the held
 * Activity. The entry list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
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
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.yb_utils.ScrollToTopHelper;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.ansooactivity.D_ContactDetailsActivity;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;
import cn.renberel.app.databkbk.activity.myactivity.TagsDetailActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopicChoiceActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.databkbk.bean.longinbean.NewloginBean;
import cn.renberel.app.databkbk.bean.mybean.MyCollectionBean;
import cn.renberel.app.databkbk.bean.mybean.UserInfoPrecentBean;
import cn.renberel.app.databkbk.uimanger.RoundImageView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

/**
 * Seven holder classes back seven view-type codes. Each code is created in onCreateViewHolder and
 * filled in onBindViewHolder, and the two switches must list the same codes.
 */
public class MyFootpritAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private UserInfoPrecentBean.BodyBean userInfoBody;
    private NewloginBean.BodyBean loginBody;
    /**
     * Used to start every detail activity, as Glide's lifecycle owner, and as the inflater context
     * for some rows.
     */
    private Activity activity;
    /**
     * The caller's list itself, not a copy. Every method reads it afresh, so an edit the caller
     * makes shows up at the next bind or count.
     */
    private List<MyCollectionBean.BodyBean> items;

    private int extraFlag;

    /**
     * Only stores the two references. No list or activity check is made here, so a null list fails
     * later at getItemCount.
     */
    public MyFootpritAdapter(Activity activity, List<MyCollectionBean.BodyBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps entry type to view-type code: 1→1 (company), 2→0 (contact), 4→202 (subject), 3→505
        // (connection), 9→606 (event), any other type→-1. Type 5 splits on the topic's image. For
        // example, a type-5 entry with topic image "" gives 303 (no-image topic), while a
        // non-empty image gives 404. onBindViewHolder calls this again, so the code must still
        // match the holder that was created for it.
        return items.get(position).getType() == 1 ? 1 :
                items.get(position).getType() == 2 ? 0 :
                        items.get(position).getType() == 4 ? 202 :
                                items.get(position).getType() == 5
                                        ? ((items.get(position).getTopic() == null || TextUtils.isEmpty(items.get(position).getTopic().getImage())) ? 303 : 404)
                                        : items.get(position).getType() == 3
                                        ? 505 :items.get(position).getType() == 9
                                        ? 606 : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches no case below, such as the -1 code.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 404: {
                // Inflating against the parent with attachToRoot false keeps the layout's own size
                // attributes and leaves attaching to RecyclerView.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_choice_list_collection, parent, false);
                holder = new TopicViewHolder(view);
                break;
            }
            case 303: {
                // Inflates with the activity as context, unlike the parent's context used by the
                // other topic case. Passing the parent still applies the layout's size attributes.
                view = LayoutInflater.from(activity).inflate(R.layout.d_item_topice_noimger_collection, parent, false);
                holder = new PlainTopicViewHolder(view);
                break;
            }
            case 0: {

                // With a null root, the layout's root layout_* attributes are not applied, and
                // RecyclerView supplies default row parameters instead.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_recent_visitor, null);
                holder = new MyViewHolder(view);
                break;
            }
            case 1: {

                // Same null-root inflation as the contact row, so this layout's own root size
                // attributes are not applied either.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item_company, null);
                holder = new CompanyViewHolder(view);

                break;
            }
            case 202: {
                // Subject rows hold only a cover image, a title and a time. See SubjectViewHolder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_subject_list_collection, parent, false);
                holder = new SubjectViewHolder(view);
                break;
            }
            case 505: {
                // Connection rows show an expert entry rather than a member entry. See
                // ConnectionViewHolder.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_connection_list_item, parent, false);
                holder = new ConnectionViewHolder(view);
                break;
            }
            case 606: {
                // Event rows add a banner, a price and label tags. See ActivityViewHolder.
                view = LayoutInflater.from(activity).inflate(R.layout.d_item_my_activity_list_foot, parent, false);
                holder = new ActivityViewHolder(view);
                break;
            }
        }

        return holder;
    }

    int counter = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Works out the code again rather than reading holder.getItemViewType(), so the holder
        // cast in each case relies on the entry type being unchanged since the holder was created.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                final MyViewHolder mHolder = (MyViewHolder) holder;
                // May be null. In that case the else branch below blanks the row.
                final MyCollectionBean.BodyBean.MemberBean member = items.get(position).getMember();
                // 控制点击事件
                final MyCollectionBean.BodyBean mBean = items.get(position);
                // With no member the row's views are cleared and its taps report nothing.
                if (member != null) {
                    //设置联系人名字
                    mHolder.nameView.setText(member.getMemberName());
                    //设置时间
                    mHolder.timeView.setText(items.get(position).getCreateTimeStr() == null ? "--" : items.get(position).getCreateTimeStr());
                    // Joins title and company with a dash. For example, title "经理" with no
                    // enterprise name gives "经理-无企业". A null title is concatenated as the text
                    // "null".
                    mHolder.companyView.setText(member.getTitle() + "-" + (member.getEnterpriseName() == null ? "无企业" : member.getEnterpriseName()));
                    mHolder.phoneView.setText(member.getPhoneNo() == null ? "无号码" : member.getPhoneNo());


                    int isUnlocked = member.getIsUnlocked();//是否解锁 1.是 0否
                    int isPublicTel = member.getIsPublicTel();//是否公开电话 0 默认解锁电话 1需花费积分 2申请联系方式
                    // isPublicTel 2 wins whatever the unlock state, and shows the apply label with
                    // the score cost. For a locked member, isPublicTel 1 shows the cost. For
                    // example, needScore 20 gives "-20积分". Any other locked value shows the
                    // private-message label. Any unlocked member gets the one-tap dial label.
                    if (isPublicTel == 2) {
                        mHolder.contactTextView.setText("申请联系-" + member.getNeedScore() + "积分");
                        mHolder.contactIcon.setImageResource(R.mipmap.apply_contact_blue_icon);
                    } else {
                        if (isUnlocked == 0) {
                            if (isPublicTel == 1) {
                                mHolder.contactTextView.setText("-" + member.getNeedScore() + "积分");
                                mHolder.contactIcon.setImageResource(R.mipmap.my_newly_visitor_no);
                            } else {
                                mHolder.contactTextView.setText("私信");
                                mHolder.contactIcon.setImageResource(R.mipmap.letter_bule_my_page);
                            }
                        } else {
                            mHolder.contactTextView.setText("一键拨号");
                            mHolder.contactIcon.setImageResource(R.mipmap.my_newly_visitor_yes);
                        }
                    }
                    //判断备注字段
                    if (items.get(position).getRemark() != null && !StringUtils.isEmpty(items.get(position).getRemark())) {
                        mHolder.remarkButton.setVisibility(View.VISIBLE);
                        mHolder.remarkView.setText(items.get(position).getRemark());
                    } else {
                        mHolder.remarkButton.setVisibility(View.GONE);
                    }

                    // Contact rows use operation codes 4 (contact button), 5 (remark) and 6 (whole
                    // row). The listener is checked when tapped, not when bound, so a listener set
                    // after binding still receives taps.
                    mHolder.contactButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onItemAction(4, mBean, position);
                        }
                    });


                    //点击添加备注的监听
                    mHolder.remarkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onItemAction(5, mBean, position);
                        }
                    });
                    mHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onItemAction(6, mBean, position);
                        }
                    });


                    //状态图标
                    int bestFlag = member.getBestFlag();
                    // Flags 0 to 4 each set the icon. A value outside that range changes nothing,
                    // so the icon keeps whatever a previous bind of this recycled holder left.
                    if (bestFlag == 0) {
                        //会员等级状态 0 未认证 1 已申请 2 等级认证通过
                        //3为实名认证2 4为实名认证3但是未通过
                        mHolder.verifyIcon.setVisibility(View.GONE);
                    } else if (bestFlag == 1) {

                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_verify_no);
                    } else if (bestFlag == 2) {

                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_verify_yes);
                    } else if (bestFlag == 3) {
                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_authentication_yes);
                    } else if (bestFlag == 4) {
                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_authentication_no);
                    }
                } else {
                    // Resets every field and removes all three click listeners. Without this, a
                    // recycled holder would show the previous contact and report taps for an entry
                    // with no member.
                    mHolder.nameView.setText("");
                    mHolder.timeView.setText("");
                    mHolder.companyView.setText("");
                    mHolder.phoneView.setText("");
                    mHolder.contactTextView.setText("");
                    mHolder.contactIcon.setImageDrawable(null);
                    mHolder.remarkButton.setVisibility(View.GONE);
                    mHolder.verifyIcon.setVisibility(View.GONE);
                    mHolder.contactButton.setOnClickListener(null);
                    mHolder.remarkButton.setOnClickListener(null);
                    mHolder.itemLayout.setOnClickListener(null);
                }


                break;
            }
            case 1: {
                // Company rows read the enterprise. When it is null, nothing below runs and the
                // views keep what an earlier bind set.
                final MyCollectionBean.BodyBean.EnterpriseBean enterprise = items.get(position).getEnterprise();
                final CompanyViewHolder mHolder = (CompanyViewHolder) holder;
                if (enterprise != null) {
                    mHolder.timeView.setText(items.get(position).getCreateTimeStr() == null ? "--" : items.get(position).getCreateTimeStr());
                    mHolder.nameView.setText(items.get(position).getEnterprise().getName() == null ? "" : enterprise.getName());//公司名称
                    // TextUtils.equals also counts two nulls as equal. When city and district
                    // match, the city is left out. For example, city "上海", district "上海" and
                    // address "X路" give "上海X路". Otherwise the text is city + district + address,
                    // with each null part empty.
                    if (TextUtils.equals(items.get(position).getEnterprise().getCityName(), items.get(position).getEnterprise().getDistrictName())) {
                        mHolder.addressView.setText((enterprise.getDistrictName() == null ? "" : enterprise.getDistrictName()) + (items.get(position).getEnterprise().getAddress() == null ? "" : enterprise.getAddress()));//地址
                    } else
                        mHolder.addressView.setText((enterprise.getCityName() == null ? "" : enterprise.getCityName()) + (enterprise.getDistrictName() == null ? "" : enterprise.getDistrictName()) + (items.get(position).getEnterprise().getAddress() == null ? "" : enterprise.getAddress()));//地址
                    mHolder.typeView.setText(items.get(position).getEnterprise().getType() == null ? "" : enterprise.getType());//type
                    mHolder.mainLinesView.setText(items.get(position).getEnterprise().getMainLines() == null ? "" : enterprise.getMainLines());//主营
                    mHolder.businessModeView.setText(items.get(position).getEnterprise().getBusinessMode() == null ? "" : enterprise.getBusinessMode());//经营模式
                    //添加备注
                    mHolder.remarkButton.setVisibility(View.GONE);

                    //点击备注
                    mHolder.remarkButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (listener != null)
                                listener.onEnterpriseAction(1, enterprise);
                        }
                    });

                    //点击导航
                    mHolder.navigationButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (listener != null)
                                listener.onEnterpriseAction(2, enterprise);
                        }
                    });

                    //点击条目
                    mHolder.itemButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (listener != null)
                                listener.onEnterpriseAction(3, enterprise);
                        }
                    });
                }
                break;
            }
            case 303: {
                // A null topic skips the whole bind, leaving the recycled views as they were.
                if (items.get(position).getTopic() != null) {
                    PlainTopicViewHolder plainTopicViewHolder = (PlainTopicViewHolder) holder;
                    plainTopicViewHolder.titleView.setText(items.get(position).getTopic().getName());

                    plainTopicViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks up the entry at click time, using the position captured when
                            // the row was bound.
                            openWebPage(items.get(position).getTopic().getEntityId(), items.get(position).getTopic().getH5Url());
                        }
                    });

                    plainTopicViewHolder.topicTypeView.setText(items.get(position).getTopic().getCategory());//话题的分类
                    // A missing or empty creation time shows "刚刚" instead.
                    if (items.get(position).getCreateTimeStr() == null || TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                        plainTopicViewHolder.timeView.setText("刚刚");//创建时间
                    } else {
                        plainTopicViewHolder.timeView.setText(items.get(position).getCreateTimeStr());//创建时间
                    }
                    // The counts are ints, and appending "" makes them text. TextView.setText(int)
                    // would treat the number as a string resource id.
                    plainTopicViewHolder.userCountView.setText(items.get(position).getTopic().getTalkUsers() + "");
                    plainTopicViewHolder.readCountView.setText(items.get(position).getTopic().getViewCount() + "");

                    // Tags come as one comma-separated string. For example, "a,b" gives two tag
                    // views. The group is hidden when the string is null or empty.
                    if (!TextUtils.isEmpty(items.get(position).getTopic().getTags())) {
                        final List<String> tags = Arrays.asList(items.get(position).getTopic().getTags().split(","));
                        plainTopicViewHolder.tagGroup.setVisibility(View.VISIBLE);
                        // Clears the tags of a previous bind first. Otherwise a recycled holder
                        // would pile up tags from earlier entries.
                        plainTopicViewHolder.tagGroup.removeAllViews();
                        for (int i = 0; i < tags.size(); i++) {
                            TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, plainTopicViewHolder.tagGroup, false);
                            tagView.setText(tags.get(i));
                            // A final copy of the loop index lets the anonymous click handler pick
                            // this tag's text.
                            final int tagIndex = i;
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each tag opens TagsDetailActivity, passing the tag text
                                    // under "TAGS".
                                    Intent tagIntent = new Intent(activity, TagsDetailActivity.class);
                                    tagIntent.putExtra("TAGS", tags.get(tagIndex));
                                    activity.startActivity(tagIntent);
                                }
                            });
                            plainTopicViewHolder.tagGroup.addView(tagView);
                        }
                        // Asks for a fresh layout so the wrapping group measures the newly added
                        // tags.
                        plainTopicViewHolder.tagGroup.requestLayout();
                    } else
                        plainTopicViewHolder.tagGroup.setVisibility(View.GONE);
                }
                break;
            }
            // Topics with an image. This case starts the same web detail screen as openWebPage,
            // with the same extra keys, but builds the intent inline.
            case 404: {
                if (items.get(position).getTopic() != null) {
                    TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                    topicViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, TopiceDetailPagesWebActivity.class);
                            intent.putExtra("entityId", items.get(position).getTopic().getEntityId());
                            intent.putExtra("H5Uer", items.get(position).getTopic().getH5Url());
                            activity.startActivity(intent);
                        }
                    });

                    topicViewHolder.titleView.setText(items.get(position).getTopic().getName());

                    // Shows the talk count here, whereas the no-image row shows talk users. It
                    // appends "" for the same resource-id reason as above.
                    topicViewHolder.messageCountView.setText(items.get(position).getTopic().getTalkCount() + "");

                    topicViewHolder.readCountView.setText(items.get(position).getTopic().getViewCount() + "");
                    if (items.get(position).getCreateTimeStr() == null || TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                        topicViewHolder.timeView.setText("刚刚");//创建时间
                    } else
                        topicViewHolder.timeView.setText(items.get(position).getCreateTimeStr());//创建时间

                    topicViewHolder.topicTypeView.setText(items.get(position).getTopic().getCategory());//话题的分类

                    // Builds the tag views the same way as the no-image topic row: clear, split on
                    // commas, one clickable view per tag.
                    if (!TextUtils.isEmpty(items.get(position).getTopic().getTags())) {
                        final String[] tagsString = items.get(position).getTopic().getTags().split(",");
                        final List<String> tags = Arrays.asList(tagsString);
                        topicViewHolder.tagGroup.setVisibility(View.VISIBLE);
                        topicViewHolder.tagGroup.removeAllViews();
                        for (int i = 0; i < tags.size(); i++) {
                            final int tagIndex = i;
                            TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, topicViewHolder.tagGroup, false);
                            tagView.setText(tags.get(tagIndex));
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent tagIntent = new Intent(activity, TagsDetailActivity.class);
                                    tagIntent.putExtra("TAGS", tags.get(tagIndex));
                                    activity.startActivity(tagIntent);
                                }
                            });
                            topicViewHolder.tagGroup.addView(tagView);
                        }
                        topicViewHolder.tagGroup.requestLayout();
                    } else
                        topicViewHolder.tagGroup.setVisibility(View.GONE);
                    // Shows the placeholder while loading and the error image if the load fails.
                    // The image is center-cropped into the icon with a cross-fade.
                    Glide.with(activity)//
                            .load(items.get(position).getTopic().getImage())//
                            .placeholder(R.drawable.actionsheet_bottom_normal)//
                            .error(R.mipmap.antsoo_page)//
                            .centerCrop()//
                            .crossFade()//
                            .into(topicViewHolder.iconView);
                }
                break;
            }
            case 202: {
                // Subject rows bind only when the subject is present, and a tap opens
                // TopicChoiceActivity with the subject's entity id under "subjectId".
                if (items.get(position).getSubject() != null) {
                    SubjectViewHolder subjectViewHolder = (SubjectViewHolder) holder;

                    subjectViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, TopicChoiceActivity.class);
                            intent.putExtra("subjectId", items.get(position).getSubject().getEntityId());
                            activity.startActivity(intent);
                        }
                    });

                    Glide.with(activity)//
                            .load(items.get(position).getSubject().getCoverImage())//
                            .placeholder(R.drawable.actionsheet_bottom_normal)//
                            .error(R.mipmap.antsoo_page)//
                            .centerCrop()//
                            .crossFade()//
                            .into(subjectViewHolder.iconView);
                    subjectViewHolder.titleView.setText(items.get(position).getSubject().getName());
                    // Unlike the topic rows, a missing creation time gets no fallback text here.
                    subjectViewHolder.timeView.setText(items.get(position).getCreateTimeStr());//创建时间
                }
                break;
            }
            case 505: {

                if (items.get(position).getExpert() != null) {
                    ConnectionViewHolder mHolder = (ConnectionViewHolder) holder;
                    mHolder.nameView.setText(items.get(position).getExpert().getName());
                    // Joins city and first category with a dot. For example, "杭州" and "服装" give
                    // "杭州.服装".
                    mHolder.typeView.setText(items.get(position).getExpert().getCity() + "." + items.get(position).getExpert().getFirstCategory());
                    // A null card position becomes empty text, followed by a space and the
                    // enterprise name.
                    mHolder.titleView.setText((items.get(position).getExpert().getNameCardPositon() == null ? "" : items.get(position).getExpert().getNameCardPositon()) + " " + items.get(position).getExpert().getEnterpriseName());
                    // The count view is cleared on every bind. Nothing in this file fills it.
                    mHolder.matchCountView.setText("");
                    // Uses the same flag-to-icon table as the contact row. A flag outside 0 to 4
                    // again leaves the previous icon.
                    int bestFlag = items.get(position).getExpert().getBestFlag();
                    if (bestFlag == 0) {
                        //会员等级状态 0 未认证 1 已申请 2 等级认证通过
                        //3为实名认证2 4为实名认证3但是未通过
                        mHolder.verifyIcon.setVisibility(View.GONE);
                    } else if (bestFlag == 1) {
                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_verify_no);
                    } else if (bestFlag == 2) {
                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_verify_yes);
                    } else if (bestFlag == 3) {
                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_authentication_yes);
                    } else if (bestFlag == 4) {
                        mHolder.verifyIcon.setVisibility(View.VISIBLE);
                        mHolder.verifyIcon.setImageResource(R.mipmap.connection_authentication_no);
                    }

                    //设置头像
                    if (items.get(position).getExpert().getHeadImg() != null && !TextUtils.isEmpty(items.get(position).getExpert().getHeadImg()))
                        Glide.with(activity).load(items.get(position).getExpert().getHeadImg()).asBitmap().into(mHolder.avatarView);
                    else {
                        // Cancels any Glide request still aimed at this recycled view before
                        // setting the default avatar. Otherwise a late load from an earlier entry
                        // could replace it.
                        Glide.clear(mHolder.avatarView);
                        mHolder.avatarView.setImageResource(R.mipmap.header_icon);
                    }


                    // Opens the contact detail screen with the expert's member id, enterprise id
                    // and a fixed title.
                    mHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, D_ContactDetailsActivity.class);
                            intent.putExtra("memberId", items.get(position).getExpert().getId());
                            intent.putExtra("enterpriseId", items.get(position).getExpert().getEnterpriseId());
                            intent.putExtra("title", "联系人");
                            activity.startActivity(intent);
                        }
                    });
                }
                break;
            }
            case 606: {
                // The cast happens before the null check, unlike the other cases. It relies on
                // getItemViewType having returned 606.
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                final MyCollectionBean.BodyBean.FactoryActivityBean factoryActivity = items.get(position).getFactoryActivity();
                if (factoryActivity != null) {
                    activityViewHolder.nameView.setText(factoryActivity.getActivityName() == null ? "" : factoryActivity.getActivityName());
                    // Builds "start-end", with each missing side left empty. When both sides are
                    // null, the text is just "-".
                    activityViewHolder.dateRangeView.setText((factoryActivity.getStartTimeStr() == null ? "" : factoryActivity.getStartTimeStr()) + "-" + (factoryActivity.getEndTimeStr() == null ? "" : factoryActivity.getEndTimeStr()));
                    activityViewHolder.cityView.setText(factoryActivity.getCity() == null ? "" : factoryActivity.getCity());
                    activityViewHolder.priceView.setText(factoryActivity.getPriceStr());
                    // Appends "" so the int is shown as text and not read as a resource id.
                    activityViewHolder.browseCountView.setText(factoryActivity.getBrowseQty() + "");
                    activityViewHolder.timeView.setText(items.get(position).getCreateTimeStr() == null ? "" : items.get(position).getCreateTimeStr());
                    // No placeholder or error image is set, so a failed load leaves whatever the
                    // view already held.
                    Glide.with(activity).load(factoryActivity.getBannerImg()).asBitmap().into(activityViewHolder.bannerView);
                   //跳到活动详情界面
                    activityViewHolder.itemLayout.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Intent detailIntent = new Intent(activity, ActivityDetailActivity.class);
                            detailIntent.putExtra("entityId", factoryActivity.getId() );
                            detailIntent.putExtra("Title", factoryActivity.getActivityName());
                            detailIntent.putExtra("Sharebeantitle", factoryActivity.getShareDto().getTitle());
                            detailIntent.putExtra("Sharebeanlogou", factoryActivity.getShareDto().getLogoUrl());
                            detailIntent.putExtra("Sharebeangou", factoryActivity.getShareDto().getGoUrl());
                            detailIntent.putExtra("Sharebeanco", factoryActivity.getShareDto().getContent());
                            detailIntent.putExtra("activityBackgroudUrl",factoryActivity.getActivityBackgroudUrl());
                            activity.startActivity(detailIntent);
                        }
                    });

                    final List<MyCollectionBean.BodyBean.FactoryActivityBean.LabelListBean> labelList = factoryActivity.getLabelList();
                    // Labels are cleared and rebuilt on each bind. When labelList is null, the
                    // group stays empty.
                    activityViewHolder.tagGroup.removeAllViews();
                    // Each label becomes one tag view. Tapping it opens FoundActivityTagsActivity
                    // with the label name under "TAGS" and its id under "MyID".
                    if (labelList!= null) {
                        for (int i = 0; i < labelList.size(); i++) {
                            //获取到标签名字
                            final String labelName = labelList.get(i).getLabelName();
                            //获取到标签ID
                            final int labelId = labelList.get(i).getLabelId();
                            TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, activityViewHolder.tagGroup, false);
                            textView.setText(labelName);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, FoundActivityTagsActivity.class);
                                    intent.putExtra("TAGS", labelName);
                                    intent.putExtra("MyID",labelId);
                                    activity.startActivity(intent);
                                }
                            });
                            activityViewHolder.tagGroup.addView(textView);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Shared by the no-image topic row. It uses the same extra keys ("entityId", "H5Uer") as the
     * inline intent in the image topic row.
     */
    private void openWebPage(int entityId, String h5Url) {
        Intent intent = new Intent(activity, TopiceDetailPagesWebActivity.class);
        intent.putExtra("entityId", entityId);
        intent.putExtra("H5Uer", h5Url);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size on every call, so an empty list shows no rows.
        return items.size();
    }

    /**
     * Public and possibly null. Every click handler checks it at tap time, so a tap with no
     * listener does nothing.
     */
    public ItemActionListener listener;

    /**
     * Can be called before or after binding, because handlers read the field only when tapped.
     */
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for rows that leave the action to the host screen.
     */
    public interface ItemActionListener {

        /**
         * Called by contact rows with operatorType 4 (contact button), 5 (remark) or 6 (whole
         * row), along with the entry and its bound position.
         */
        void onItemAction(int operatorType, MyCollectionBean.BodyBean body, int position);

        /**
         * Called by company rows with operatorType 1 (remark), 2 (navigation) or 3 (whole row),
         * along with the row's enterprise.
         */
        void onEnterpriseAction(int operatorType, MyCollectionBean.BodyBean.EnterpriseBean mEnterBean);
    }

    /**
     * Holds the views of a 202 subject row, each looked up once so that binding skips
     * findViewById.
     */
    private class SubjectViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView iconView;
        TextView titleView, timeView;

        public SubjectViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item_topice_dtailpage);
            iconView = (ImageView) view.findViewById(R.id.iv_icon);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            timeView = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds the views of a 404 topic row that has an image, including the wrapping tag group that
     * onBindViewHolder rebuilds.
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        TextView titleView, messageCountView, timeView, topicTypeView, readCountView;
        ImageView iconView;
        AutoSwitchLineViewGroup tagGroup;


        public TopicViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item_topice_dtailpage);
            titleView = (TextView) view.findViewById(R.id.tv_title);//标题
            messageCountView = (TextView) view.findViewById(R.id.tv_message);//留言数
            timeView = (TextView) view.findViewById(R.id.tv_time);//时间
            topicTypeView = (TextView) view.findViewById(R.id.tv_gambit);//话题的分类
            readCountView = (TextView) view.findViewById(R.id.tv_read);//阅读量
            iconView = (ImageView) view.findViewById(R.id.iv_icon);

            tagGroup = (AutoSwitchLineViewGroup) view.findViewById(R.id.ll_tag_root);

        }
    }


    /**
     * Holds the views of a 303 topic row with no image. userCountView is filled with the topic's
     * talk users.
     */
    private class PlainTopicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleView;
        AutoSwitchLineViewGroup tagGroup;
        TextView timeView;
        TextView topicTypeView;
        TextView userCountView;
        TextView readCountView;

        public PlainTopicViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_item_noimger);
            titleView = (TextView) view.findViewById(R.id.tv_icon_title);//标题
            tagGroup = (AutoSwitchLineViewGroup) view.findViewById(R.id.ll_js_tags);

            timeView = (TextView) view.findViewById(R.id.tv_time);//时间
            topicTypeView = (TextView) view.findViewById(R.id.tv_type);//大赛类型
            userCountView = (TextView) view.findViewById(R.id.tv_message);//参与人数
            readCountView = (TextView) view.findViewById(R.id.tv_read);//阅读量
        }
    }

    /**
     * Holds the views of a 606 event row. timeView shows when the entry was saved, while
     * dateRangeView shows the event's start and end.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView nameView,dateRangeView,cityView,priceView,browseCountView,timeView;
        ImageView bannerView;
        AutoSwitchLineViewGroup tagGroup;

        public ActivityViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_tv_activity_item_btn);

            nameView = (TextView) view.findViewById(R.id.tv_activity_item_name);//标题

            dateRangeView = (TextView) view.findViewById(R.id.tv_activity_item_time);//时间

            cityView = (TextView) view.findViewById(R.id.tv_activity_item_city);

            priceView = (TextView) view.findViewById(R.id.tv_activity_item_price);

            browseCountView = (TextView) view.findViewById(R.id.tv_activity_item_browse);
            
            bannerView = (ImageView) view.findViewById(R.id.iv_activity_item_print);

            tagGroup = (AutoSwitchLineViewGroup) view.findViewById(R.id.aslvg_tag);
            timeView= (TextView) view.findViewById(R.id.tv_time);


        }
    }




    /**
     * Holds the views of a type-1 company row. remarkView is looked up here, but onBindViewHolder
     * never sets it.
     */
    public static class CompanyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView typeView;
        TextView mainLinesView;
        TextView businessModeView;
        TextView addressView;
        TextView remarkView;
        TextView timeView;
        LinearLayout navigationButton;
        LinearLayout remarkButton;
        RelativeLayout itemButton;

        public CompanyViewHolder(View convertView) {
            super(convertView);
            nameView = (TextView) convertView.findViewById(R.id.tv_titile_gsname);//公司的名称
            typeView = (TextView) convertView.findViewById(R.id.tv_titile_gsstype);//公司的类型
            mainLinesView = (TextView) convertView.findViewById(R.id.tv_titile_gszhuy);//公司的主营
            businessModeView = (TextView) convertView.findViewById(R.id.tv_titile_gsmodou);//公司的运营模式
            addressView = (TextView) convertView.findViewById(R.id.tv_titile_adress);//公司的地址
            remarkView = (TextView) convertView.findViewById(R.id.tv_remark_icon);//备注
            timeView = (TextView) convertView.findViewById(R.id.tv_titile_gstime);//公司的时间
            navigationButton = (LinearLayout) convertView.findViewById(R.id.ll_daohang_btn);//导航的按钮
            remarkButton = (LinearLayout) convertView.findViewById(R.id.rl_vesibole_remark_btn);//备注的按钮
            itemButton = (RelativeLayout) convertView.findViewById(R.id.rl_zongitem_btn);//点击条目的按钮

        }
    }

    /**
     * Holds the views of a type-0 contact row. The three clickable views here are the ones the
     * null-member branch strips of listeners.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView nameView;
        TextView timeView;
        TextView companyView;
        TextView phoneView;
        ImageView verifyIcon;
        LinearLayout contactButton;
        ImageView contactIcon;
        TextView contactTextView;
        TextView remarkView;
        LinearLayout remarkButton;

        public MyViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_titile_name);
            timeView = (TextView) view.findViewById(R.id.tv_titile_time);
            companyView = (TextView) view.findViewById(R.id.tv_icon_gsname);
            phoneView = (TextView) view.findViewById(R.id.tv_icon_phon);
            remarkView = (TextView) view.findViewById(R.id.tv_remark_icon);
            contactButton = (LinearLayout) view.findViewById(R.id.ll_icon_jiesuo_btn);
            contactIcon = (ImageView) view.findViewById(R.id.iv_icon_phontt);
            contactTextView = (TextView) view.findViewById(R.id.tv_icon_call_phontt);
            remarkButton = (LinearLayout) view.findViewById(R.id.rl_vesibole_remark);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_qq);
            verifyIcon=(ImageView) view.findViewById(R.id.iv_four_carde);//认证状态图标


        }
    }


    /**
     * Holds the views of a 505 connection row. matchLabelView is looked up but never set when
     * binding.
     */
    private class ConnectionViewHolder extends RecyclerView.ViewHolder {

        RoundImageView avatarView;
        TextView nameView, typeView, titleView, matchLabelView, matchCountView;
        RelativeLayout itemLayout;
        ImageView verifyIcon;

        /**
         * Private, but still usable from onCreateViewHolder, since the enclosing class may call a
         * nested class's private constructor.
         */
        private ConnectionViewHolder(View view) {
            super(view);
            avatarView = (RoundImageView) view.findViewById(R.id.run_iv_title);
            nameView = (TextView) view.findViewById(R.id.tv_name_connection);
            typeView = (TextView) view.findViewById(R.id.tv_connection_type);
            titleView = (TextView) view.findViewById(R.id.tv_connection_title_name);
            matchLabelView = (TextView) view.findViewById(R.id.tv_pipeidu);
            matchCountView = (TextView) view.findViewById(R.id.tv_pipeidu_num);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_conn_item);
            verifyIcon = (ImageView) view.findViewById(R.id.iv_four_carde);
        }
    }


}

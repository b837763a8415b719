/*
 * Shows a user's mixed collection list in a RecyclerView, one row per BodyBean. getItemViewType
 * turns each bean's numeric type into a view-type code. onCreateViewHolder inflates the layout and
 * holder for that code. onBindViewHolder recomputes the code, casts the holder and fills it from
 * the part of the bean that code uses: member, enterprise, subject, topic or factory activity.
 * Member and enterprise rows hand taps to the ActionListener as numeric action codes, while
 * subject, topic and activity rows start their detail screens from the Activity passed to the
 * constructor.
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
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;
import cn.renberel.app.databkbk.activity.myactivity.TagsDetailActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopicChoiceActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.databkbk.bean.mybean.MyCollectionBean;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Arrays;
import java.util.List;

/**
 * The view-type codes 0, 1, 202, 303, 404 and 505 tie getItemViewType, onCreateViewHolder and
 * onBindViewHolder together. A new row kind needs a matching case in all three, or it falls into
 * the default row with nothing bound.
 */
public class MyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference from the constructor, so getItemCount and every bind read the caller's
     * list directly. Whoever changes it must notify the adapter before the next layout pass, and
     * no bound position may hold null.
     */
    private List<MyCollectionBean.BodyBean> items;
    /**
     * Used to start detail activities, to scope Glide requests and to inflate the 303, 505 and tag
     * layouts. Click handlers keep it, so it lives as long as the bound rows do.
     */
    private Activity activity;
    int position = 0;

    /**
     * Both arguments must be non-null: a null list throws at the first getItemCount, and a null
     * activity throws at its first use.
     */
    public MyCollectionAdapter(Activity ac, List<MyCollectionBean.BodyBean> items) {
        this.activity = ac;
        this.items = items;
    }

    /**
     * Maps bean types to view codes: 1 and 4 give the company row 1, 2 and 5 give the member row
     * 0, and 6 gives the subject row 202. Type 7 splits on the topic image into 303 or 404, and 9
     * gives the activity row 505. For example, a type 7 bean whose topic image is "a.jpg" returns
     * 404. The code depends on the bean's current data, so changing a bean's type or topic image
     * needs a notify call before the row is rebound.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getType()==4||items.get(position).getType()==1) {
            return 1;
        } else if (items.get(position).getType()==2||items.get(position).getType()==5) {
            return 0;
        } else if (items.get(position).getType()==6) {
            return 202;
        } else if (items.get(position).getType()==7) {
            // A missing topic, or a null or empty image, selects the no-image row 303.
            if (items.get(position).getTopic() == null || TextUtils.isEmpty(items.get(position).getTopic().getImage())) {
                return 303;
            } else {
                return 404;
            }
        }else if (items.get(position).getType()==9){
            return 505;
        }
        // Only types 1, 2, 4, 5, 6, 7 and 9 have a layout. Any other type gives -1, and
        // onCreateViewHolder gives it an empty row.
        return -1;
    }

    /**
     * Builds one holder per view code. Member and company rows (0 and 1) inflate with a null root,
     * so their layout's root gets no layout params from parent. The other rows inflate against
     * parent without attaching, which keeps the root's layout params, and RecyclerView attaches
     * the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View v;


        switch ((int) viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_recent_visitor, null);
                holder = new MyViewHolder(v);
                break;

            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_item_company, null);
                holder = new CompanyViewHolder(v);
                break;

            case 202:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_subject_list_collection, parent, false);
                holder = new TopicImageViewHolder(v);
                break;

            case 303:
                v = LayoutInflater.from(activity).inflate(R.layout.d_item_topice_noimger_collection, parent, false);
                holder = new TopicNoImageViewHolder(v);
                break;

            case 404:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_item_choice_list_collection, parent, false);
                holder = new TopicViewHolder(v);
                break;

            case 505:
                v = LayoutInflater.from(activity).inflate(R.layout.d_item_my_activity_list, parent, false);
                holder = new ActivityViewHolder(v);
                break;

            default:
                // The anonymous holder wraps a plain View with no child views. onBindViewHolder
                // has no case for its code, so nothing is ever bound to it.
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
        }

        return holder;
    }

    /**
     * Counts every bean, including beans of unknown type, which still take an empty row.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Recomputes the view code from the bean instead of reading the holder's own type. The bean at
     * this position must therefore still match the code its holder was created for, or the cast in
     * the chosen case throws ClassCastException. Member and company handlers capture the bind-time
     * bean and position, while subject and topic handlers call items.get(position) again at tap
     * time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {

        switch (getItemViewType(position)) {
            case 0: {
                //最新访客
                final MyViewHolder holder = (MyViewHolder) _holder;
                // The member part holds the visitor's details. fitem keeps the whole bean because
                // the listener receives the bean, not the member.
                final MyCollectionBean.BodyBean.MemberBean item = items.get(position).getMember();
                final MyCollectionBean.BodyBean fitem = items.get(position);

                // With no member the row's views are cleared and its taps report nothing.
                if (null != item) {
                    holder.titleText.setText(item.getMemberName());
                    // Only a null time string is replaced by "--"; an empty one is shown as it is.
                    holder.timeText.setText(items.get(position).getCreateTimeStr() == null ? "--" : items.get(position).getCreateTimeStr());
                    //设置公司
                    holder.companyNameText.setText(item.getTitle() + "-" + (item.getEnterpriseName() == null ? "无企业" : item.getEnterpriseName()));
                    //设置电话
                    holder.phoneText.setText(item.getPhoneNo() == null ? "无号码" : item.getPhoneNo());

                    // isPublicTel 2 wins over the unlock state. Otherwise, a locked member
                    // (isUnlocked 0) shows the score label when isPublicTel is 1 and the message
                    // label for any other value. Any other isUnlocked value gets the dial label.
                    // For example, isUnlocked 0, isPublicTel 1 and needScore 10 give "-10积分".
                    int isUnlocked = item.getIsUnlocked();
                    int isPublicTel = item.getIsPublicTel();
                    if (isPublicTel == 2) {
                        holder.callText.setText("申请联系-" + item.getNeedScore() + "积分");
                        holder.phoneIcon.setImageResource(R.mipmap.apply_contact_blue_icon);
                    } else if (isUnlocked == 0) {
                        if (isPublicTel == 1) {
                            holder.callText.setText("-" + item.getNeedScore() + "积分");
                            holder.phoneIcon.setImageResource(R.mipmap.my_newly_visitor_no);
                        } else {
                            holder.callText.setText("私信");
                            holder.phoneIcon.setImageResource(R.mipmap.letter_bule_my_page);
                        }
                    } else {
                        holder.callText.setText("一键拨号");
                        holder.phoneIcon.setImageResource(R.mipmap.my_newly_visitor_yes);
                    }

                    //设置备注
                    if(items.get(position).getRemark() != null && !StringUtils.isEmpty(items.get(position).getRemark())){
                        holder.remarkLayout.setVisibility(View.VISIBLE);
                        holder.remarkText.setText(items.get(position).getRemark());
                    }else{
                        holder.remarkLayout.setVisibility(View.GONE);
                    }

                    //一键拨号点击事件
                    holder.unlockButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The NBSEventTraceEngine enter and exit calls bracket each handler
                            // body so the trace engine records the click; the later handlers
                            // follow the same pattern.
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // The listener field is read at tap time, so a listener set after
                            // binding still gets the event. Codes 4, 5 and 6 mark the dial button,
                            // the remark area and the whole row, each sent with the bind-time bean
                            // and position.
                            if (listener != null) {
                                listener.onItemAction(4, fitem, position);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    //备注点击事件
                    holder.remarkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (listener != null) {
                                listener.onItemAction(5, fitem, position);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //点击该item 时
                    holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (listener != null) {
                                listener.onItemAction(6, fitem, position);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });

                    //验证
                    int bestFlag = item.getBestFlag();
                    // bestFlag picks the badge: 0 hides it, and 1 to 4 show one of four icons. Any
                    // other value leaves the badge as the recycled view last had it.
                    if (bestFlag == 0) {
                        holder.verifyIcon.setVisibility(View.GONE);

                    } else if (bestFlag == 1) {
                        holder.verifyIcon.setVisibility(View.VISIBLE);
                        holder.verifyIcon.setImageResource(R.mipmap.connection_verify_no);
                    } else if (bestFlag == 2) {
                        holder.verifyIcon.setVisibility(View.VISIBLE);
                        holder.verifyIcon.setImageResource(R.mipmap.connection_verify_yes);
                    } else if (bestFlag == 3) {
                        holder.verifyIcon.setVisibility(View.VISIBLE);
                        holder.verifyIcon.setImageResource(R.mipmap.connection_authentication_yes);
                    } else if (bestFlag == 4) {
                        holder.verifyIcon.setVisibility(View.VISIBLE);
                        holder.verifyIcon.setImageResource(R.mipmap.connection_authentication_no);
                    }
                } else {
                    // With no member, every text and icon is cleared and all three listeners are
                    // removed. A recycled row then neither shows nor reports the bean it last
                    // held.
                    holder.titleText.setText("");
                    holder.timeText.setText("");
                    holder.companyNameText.setText("");
                    holder.phoneText.setText("");
                    holder.callText.setText("");
                    holder.phoneIcon.setImageDrawable(null);
                    holder.remarkLayout.setVisibility(View.GONE);
                    holder.verifyIcon.setVisibility(View.GONE);
                    holder.unlockButton.setOnClickListener(null);
                    holder.remarkLayout.setOnClickListener(null);
                    holder.itemRoot.setOnClickListener(null);
                }

                break;
            }
            case 1: {

                // Company rows pass only the enterprise bean to onEnterpriseAction, with code 1
                // for remark, 2 for navigation and 3 for the whole row; no position is sent. A
                // null enterprise leaves the holder untouched.
                final MyCollectionBean.BodyBean.EnterpriseBean item = items.get(position).getEnterprise();
                final CompanyViewHolder mholder = (CompanyViewHolder) _holder;

                if (null != item) {
                    mholder.timeText.setText(items.get(position).getCreateTimeStr() == null ? "--" : items.get(position).getCreateTimeStr());

                    mholder.nameText.setText(items.get(position).getEnterprise().getName() == null ? "" : item.getName());
                    // TextUtils.equals is also true when city and district are both null. Equal
                    // names are shown once: city "Pudong", district "Pudong" and address "1 Road"
                    // give "Pudong1 Road". Different names are joined with no separator, so city
                    // "Shanghai" and district "Pudong" give "ShanghaiPudong1 Road". Null parts
                    // become empty strings.
                    if (TextUtils.equals(items.get(position).getEnterprise().getCityName(), items.get(position).getEnterprise().getDistrictName())) {
                        mholder.addressText.setText((items.get(position).getEnterprise().getDistrictName() == null ? "" : item.getDistrictName()) + (items.get(position).getEnterprise().getAddress() == null ? "" : item.getAddress()));

                    } else {

                        mholder.addressText.setText((items.get(position).getEnterprise().getCityName() == null ? "" : item.getCityName()) + (items.get(position).getEnterprise().getDistrictName() == null ? "" : item.getDistrictName())
                                + (items.get(position).getEnterprise().getAddress() == null ? "" : item.getAddress()));

                    }
                    // A null type, main lines or business mode becomes an empty string, so a
                    // recycled row's old text is overwritten.
                    mholder.typeText.setText(items.get(position).getEnterprise().getType() == null ? "" : item.getType());
                    mholder.mainLinesText.setText(items.get(position).getEnterprise().getMainLines() == null ? "" : item.getMainLines());
                    mholder.businessModeText.setText(items.get(position).getEnterprise().getBusinessMode() == null ? "" : item.getBusinessMode());

                    //设置是否有备注
                    mholder.remarkButton.setVisibility(View.GONE);
                    //备注
                    mholder.remarkButton.setOnClickListener(new View.OnClickListener() {
                        // Attached although the button was just set GONE for every company row. A
                        // GONE view receives no taps, so this code-1 handler only fires once the
                        // button is made visible.
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (listener != null) {
                                listener.onEnterpriseAction(1, item);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    //导航
                    mholder.navigateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (listener != null) {
                                listener.onEnterpriseAction(2, item);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    //点击该item 时传的事件
                    mholder.itemButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            if (listener != null) {
                                listener.onEnterpriseAction(3, item);
                            }
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                }

                break;
            }
            case 202://图片专题
                // A null subject leaves the row unbound. The tap handler reads items.get(position)
                // when tapped and passes that subject's entity id as "subjectId" to
                // TopicChoiceActivity.
                if (items.get(position).getSubject() != null) {

                    final TopicImageViewHolder holder = (TopicImageViewHolder) _holder;

                    holder.root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            Intent intent = new Intent(activity, TopicChoiceActivity.class);
                            intent.putExtra("subjectId", items.get(position).getSubject().getEntityId());
                            activity.startActivity(intent);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    // Glide shows the placeholder while loading and the error image if the load
                    // fails, then center-crops into coverImage with a cross-fade. The request is
                    // scoped to the activity's lifecycle.
                    Glide.with(activity).load(items.get(position).getSubject().getCoverImage())
                            .placeholder(R.drawable.actionsheet_bottom_normal).error(R.mipmap.antsoo_page)
                            .centerCrop()
                            .crossFade()
                            .into(holder.coverImage);

                    holder.titleText.setText(items.get(position).getSubject().getName());
                    holder.timeText.setText(items.get(position).getCreateTimeStr());
                }
                break;
            case 303://无图
                // The tap opens the topic page through openTopicDetail, with the entity id and H5
                // URL read at tap time rather than at bind.
                if (items.get(position).getTopic() != null) {

                    final TopicNoImageViewHolder holder = (TopicNoImageViewHolder) _holder;
                    holder.titleText.setText(items.get(position).getTopic().getName());
                    holder.root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            openTopicDetail(items.get(position).getTopic().getEntityId(), items.get(position).getTopic().getH5Url());
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.typeText.setText(items.get(position).getTopic().getCategory());
                    // A null or empty time string shows the "刚刚" fallback instead of the bean's
                    // value.
                    if (items.get(position).getCreateTimeStr() != null && !TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                        holder.timeText.setText(items.get(position).getCreateTimeStr());
                    } else {
                        holder.timeText.setText("刚刚");
                    }

                    // With + "" each count reaches setText as a String, so the CharSequence
                    // overload is used; an int passed alone would be read as a string resource id.
                    // This row shows talk users, while the image row shows talk count in the same
                    // slot.
                    holder.messageText.setText(items.get(position).getTopic().getTalkUsers() + "");
                    holder.readText.setText(items.get(position).getTopic().getViewCount() + "");
                    // Tags arrive as one comma-separated string. String.split drops trailing empty
                    // parts but keeps inner ones, so "a,b," gives two tags and "a,,b" gives three,
                    // with an empty middle tag. Old tag views are removed first because the holder
                    // is reused across rows.
                    if (!TextUtils.isEmpty(items.get(position).getTopic().getTags())) {
                        final List<String> tags = Arrays.asList(items.get(position).getTopic().getTags().split(","));

                        holder.tagLayout.setVisibility(View.VISIBLE);
                        holder.tagLayout.removeAllViews();

                        for (int i = 0; i < tags.size(); i++) {
                            TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, holder.tagLayout, false);
                            tagView.setText(tags.get(i));
                            // Each handler keeps its own copy of the index and the final tags
                            // list, so tapping the second tag of "a,b" sends "b" as the TAGS extra
                            // to TagsDetailActivity.
                            final int fi = i;
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    Intent intent = new Intent(activity, TagsDetailActivity.class);
                                    intent.putExtra("TAGS", tags.get(fi));
                                    activity.startActivity(intent);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                            holder.tagLayout.addView(tagView);
                        }

                        holder.tagLayout.requestLayout();


                    } else {
                        // With no tags the group is hidden; any child views from an earlier bind
                        // stay inside it but are not shown.
                        holder.tagLayout.setVisibility(View.GONE);
                    }
                }

                break;
            case 404://有图
                // Works like the no-image row, except that the intent is built inline instead of
                // through openTopicDetail, using the same "entityId" and "H5Uer" keys, and the
                // topic image is loaded.
                if (items.get(position).getTopic() != null) {

                    final TopicViewHolder holder = (TopicViewHolder) _holder;

                    holder.root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            Intent intent = new Intent(activity, TopiceDetailPagesWebActivity.class);
                            intent.putExtra("entityId", items.get(position).getTopic().getEntityId());
                            intent.putExtra("H5Uer", items.get(position).getTopic().getH5Url());
                            activity.startActivity(intent);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    holder.titleText.setText(items.get(position).getTopic().getName());
                    holder.messageText.setText(items.get(position).getTopic().getTalkCount() + "");
                    holder.readText.setText(items.get(position).getTopic().getViewCount() + "");
                    if (items.get(position).getCreateTimeStr() != null && !TextUtils.isEmpty(items.get(position).getCreateTimeStr())) {
                        holder.timeText.setText(items.get(position).getCreateTimeStr());
                    } else {
                        holder.timeText.setText("刚刚");
                    }
                    holder.categoryText.setText(items.get(position).getTopic().getCategory());


                    // Tag handling matches the no-image row: split on commas, clear the group,
                    // inflate one clickable tag view per part, then request a new layout.
                    if (!TextUtils.isEmpty(items.get(position).getTopic().getTags())) {
                        final List<String> tags = Arrays.asList(items.get(position).getTopic().getTags().split(","));
                        holder.tagLayout.setVisibility(View.VISIBLE);
                        holder.tagLayout.removeAllViews();

                        for (int i = 0; i < tags.size(); i++) {
                            TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, holder.tagLayout, false);
                            tagView.setText(tags.get(i));
                            final int fi = i;
                            tagView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    Intent intent = new Intent(activity, TagsDetailActivity.class);
                                    intent.putExtra("TAGS", tags.get(fi));
                                    activity.startActivity(intent);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                            holder.tagLayout.addView(tagView);

                        }

                        holder.tagLayout.requestLayout();
                    } else {
                        holder.tagLayout.setVisibility(View.GONE);

                    }
                    // A type 7 bean only reaches this case with a non-empty image, so the error
                    // image appears only when the load itself fails.
                    Glide.with(activity).load(items.get(position).getTopic().getImage())
                            .placeholder(R.drawable.actionsheet_bottom_normal).error(R.mipmap.antsoo_page)
                            .centerCrop()
                            .crossFade()
                            .into(holder.iconImage);
                }
                break;

            case 505:
                final ActivityViewHolder aholder = (ActivityViewHolder) _holder;
                // Unlike the subject and topic rows, the handlers here use the factoryActivity
                // captured at bind time, not items.get(position) at tap time. With no factory
                // activity nothing is bound.
                final MyCollectionBean.BodyBean.FactoryActivityBean factoryActivity = items.get(position).getFactoryActivity();
                if (factoryActivity != null) {
                    aholder.nameText.setText(factoryActivity.getActivityName() == null ? "" : factoryActivity.getActivityName());
                    // Start and end strings are joined with a dash, and null parts become empty:
                    // start "S" with a null end gives "S-", and both null give "-".
                    aholder.timeText.setText((factoryActivity.getStartTimeStr() == null ? "" : factoryActivity.getStartTimeStr()) + "-" + (factoryActivity.getEndTimeStr() == null ? "" : factoryActivity.getEndTimeStr()));
                    aholder.cityText.setText(factoryActivity.getCity() == null ? "" : factoryActivity.getCity());
                    aholder.priceText.setText(factoryActivity.getPriceStr());
                    aholder.browseText.setText(factoryActivity.getBrowseQty() + "");
                    // asBitmap decodes the banner as a still bitmap, so an animated image shows
                    // one frame; no placeholder or error image is set here.
                    Glide.with(activity).load(factoryActivity.getBannerImg())
                            .asBitmap().into(aholder.bannerImage);

                    // Uses ScrollToTopHelper.DebouncedClickListener, whose onDebouncedClick starts
                    // ActivityDetailActivity with the id, name, background URL and four share
                    // fields. getShareDto must be non-null when the button is tapped, since it is
                    // read four times.
                    aholder.button.setOnClickListener(new ScrollToTopHelper.DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            Intent intent = new Intent(activity, ActivityDetailActivity.class);
                            intent.putExtra("entityId", factoryActivity.getId());
                            intent.putExtra("Title", factoryActivity.getActivityName());
                            intent.putExtra("Sharebeantitle", factoryActivity.getShareDto().getTitle());
                            intent.putExtra("Sharebeanlogou", factoryActivity.getShareDto().getLogoUrl());
                            intent.putExtra("Sharebeangou", factoryActivity.getShareDto().getGoUrl());
                            intent.putExtra("Sharebeanco", factoryActivity.getShareDto().getContent());
                            intent.putExtra("activityBackgroudUrl", factoryActivity.getActivityBackgroudUrl());
                            activity.startActivity(intent);
                        }
                    });
                    final List<MyCollectionBean.BodyBean.FactoryActivityBean.LabelListBean> tagTedtLi = factoryActivity.getLabelList();
                    // The tag group is cleared first, so with a null label list a recycled row
                    // shows no tags.
                    aholder.tagLayout.removeAllViews();
                    if (tagTedtLi != null) {

                        for (int i = 0; i < tagTedtLi.size(); i++) {
                            // The label name and id are copied into finals for each label, so each
                            // tag's handler sends its own pair as "TAGS" and "MyID" to
                            // FoundActivityTagsActivity.
                            final String tag = tagTedtLi.get(i).getLabelName();
                            final int cyagID = tagTedtLi.get(i).getLabelId();
                            TextView tagView = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, aholder.tagLayout, false);
                            tagView.setText(tag);
                            tagView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    Intent intent = new Intent(activity, FoundActivityTagsActivity.class);
                                    intent.putExtra("TAGS",tag);
                                    intent.putExtra("MyID",cyagID);
                                    activity.startActivity(intent);
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                            aholder.tagLayout.addView(tagView);
                        }
                    }
                }

                break;
        }
    }

    //长闲访客item
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once by id when the holder is built, so binding only sets values.
         * Each id must exist in d_item_recent_visitor, or its field stays null.
         */
        TextView titleText;
        TextView timeText;
        TextView companyNameText;
        TextView phoneText;
        LinearLayout unlockButton;
        ImageView phoneIcon;
        TextView callText;
        LinearLayout remarkLayout;
        TextView remarkText;
        RelativeLayout itemRoot;
        ImageView verifyIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_titile_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_titile_time);
            companyNameText = (TextView) itemView.findViewById(R.id.tv_icon_gsname);
            phoneText = (TextView) itemView.findViewById(R.id.tv_icon_phon);
            unlockButton = (LinearLayout) itemView.findViewById(R.id.ll_icon_jiesuo_btn);
            phoneIcon = (ImageView) itemView.findViewById(R.id.iv_icon_phontt);
            callText = (TextView) itemView.findViewById(R.id.tv_icon_call_phontt);
            //备注的
            remarkLayout = (LinearLayout) itemView.findViewById(R.id.rl_vesibole_remark);
            remarkText = (TextView) itemView.findViewById(R.id.tv_remark_icon);
            //外层的布局
            itemRoot = (RelativeLayout) itemView.findViewById(R.id.rl_qq);
            verifyIcon = (ImageView) itemView.findViewById(R.id.iv_four_carde);
        }
    }

    /**
     * Holder for collection_item_company. As public static nested classes, this holder and the
     * member holder keep no reference to the adapter.
     */
    public static class CompanyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView typeText;
        TextView mainLinesText;
        TextView businessModeText;
        TextView addressText;
        TextView remarkIcon;
        TextView timeText;
        LinearLayout navigateButton;
        LinearLayout remarkButton;
        RelativeLayout itemButton;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_titile_gsname);
            typeText = (TextView) itemView.findViewById(R.id.tv_titile_gsstype);
            mainLinesText = (TextView) itemView.findViewById(R.id.tv_titile_gszhuy);
            businessModeText = (TextView) itemView.findViewById(R.id.tv_titile_gsmodou);
            addressText = (TextView) itemView.findViewById(R.id.tv_titile_adress);
            //备注
            remarkIcon = (TextView) itemView.findViewById(R.id.tv_remark_icon);
            timeText = (TextView) itemView.findViewById(R.id.tv_titile_gstime);
            //导航
            navigateButton = (LinearLayout) itemView.findViewById(R.id.ll_daohang_btn);
            //备注点击
            remarkButton = (LinearLayout) itemView.findViewById(R.id.rl_vesibole_remark_btn);
            itemButton = (RelativeLayout) itemView.findViewById(R.id.rl_zongitem_btn);

        }
    }

    /**
     * The topic and activity holders are inner, non-static classes, so each instance keeps a
     * reference to its adapter. Shared id names such as tv_title resolve only within each holder's
     * own inflated layout.
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView titleText;
        TextView messageText;
        TextView timeText;
        TextView categoryText;
        TextView readText;
        ImageView iconImage;
        AutoSwitchLineViewGroup tagLayout;

        public TopicViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_item_topice_dtailpage);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            messageText = (TextView) itemView.findViewById(R.id.tv_message);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            categoryText = (TextView) itemView.findViewById(R.id.tv_gambit);
            readText = (TextView) itemView.findViewById(R.id.tv_read);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            tagLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.ll_tag_root);
        }
    }

    /**
     * Holder for subject rows; root is the tap target set in the 202 case.
     */
    private class TopicImageViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView coverImage;
        TextView titleText;
        TextView timeText;

        public TopicImageViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_item_topice_dtailpage);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * root here is a LinearLayout, while the image row's root is a RelativeLayout; each cast must
     * match the view class in its layout.
     */
    private class TopicNoImageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView titleText;
        TextView messageText;
        TextView timeText;
        TextView typeText;
        TextView readText;
        AutoSwitchLineViewGroup tagLayout;

        public TopicNoImageViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.ll_item_noimger);
            titleText = (TextView) itemView.findViewById(R.id.tv_icon_title);
            tagLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.ll_js_tags);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            messageText = (TextView) itemView.findViewById(R.id.tv_message);
            readText = (TextView) itemView.findViewById(R.id.tv_read);
        }
    }

    /**
     * Holder for type 9 rows; tagLayout is cleared and refilled on every bind that has a factory
     * activity.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout button;
        TextView nameText;
        TextView timeText;
        TextView cityText;
        TextView priceText;
        TextView browseText;
        ImageView bannerImage;
        AutoSwitchLineViewGroup tagLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            button = (LinearLayout) itemView.findViewById(R.id.ll_tv_activity_item_btn);
            nameText = (TextView) itemView.findViewById(R.id.tv_activity_item_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_activity_item_time);
            cityText = (TextView) itemView.findViewById(R.id.tv_activity_item_city);
            priceText = (TextView) itemView.findViewById(R.id.tv_activity_item_price);
            browseText = (TextView) itemView.findViewById(R.id.tv_activity_item_browse);
            bannerImage = (ImageView) itemView.findViewById(R.id.iv_activity_item_print);
            tagLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_tag);
        }
    }

    /**
     * Starts the topic page with the same extras the image row builds inline; both places must use
     * the keys TopiceDetailPagesWebActivity reads.
     */
    private void openTopicDetail(int entityId, String h5Url){
        Intent intent = new Intent(activity,TopiceDetailPagesWebActivity.class);
        intent.putExtra("entityId", entityId);
        intent.putExtra("H5Uer",h5Url);
        activity.startActivity(intent);
    }

    /**
     * Receives the taps the adapter does not handle itself. onItemAction gets codes 4 (dial
     * button), 5 (remark area) and 6 (whole row) from member rows, with the bean and bind-time
     * position. onEnterpriseAction gets 1 (remark), 2 (navigation) and 3 (whole row) from company
     * rows, with only the enterprise.
     */
    public interface ActionListener {
        void onItemAction(int index, MyCollectionBean.BodyBean bodyBean, int position);

        void onEnterpriseAction(int index, MyCollectionBean.BodyBean.EnterpriseBean enterpriseBean);
    }

    /**
     * May stay null: every handler checks it first and then does nothing. It is public, so it can
     * also be assigned directly instead of through setListener.
     */
    public ActionListener listener;

    /**
     * Can be called before or after binding, since handlers read the field at tap time; passing
     * null turns off member and company tap reports.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


}

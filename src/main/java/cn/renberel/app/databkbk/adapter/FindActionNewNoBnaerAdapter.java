/*
 * Lists activity beans in a RecyclerView with no header, one row per bean at the same index, using
 * the same row layout and field binding as FindActionNewAdapter's activity rows. Tapping a row
 * opens ActivityDetailActivity with the bean's id, name, share fields and background URL. A tag
 * chip opens FoundActivityTagsActivity, except a chip whose label equals the tagName given to the
 * constructor, which only shows a toast.
 */
package cn.renberel.app.databkbk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.databkbk.activity.foundactivity.ActivityDetailActivity;
import cn.renberel.app.databkbk.activity.foundactivity.FoundActivityTagsActivity;
import cn.renberel.app.databkbk.bean.foundbean.QueryActivityListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class FindActionNewNoBnaerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private List<QueryActivityListBean.BodyBean> activityBeans;

    /**
     * Compared with each chip's label on tap; a match shows a toast instead of opening a tag page.
     */
    private String tagName;


    public FindActionNewNoBnaerAdapter(Activity activity,List<QueryActivityListBean.BodyBean> activityBeans,String tagText) {
        this.activity = activity;
        // Kept by reference, so getItemCount and onBindViewHolder read its size and contents live.
        this.activityBeans = activityBeans;
        this.tagName = tagText;

    }



    /**
     * There is only one view type, so viewType is not read and every holder is an activity row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view = LayoutInflater.from(activity).inflate(R.layout.d_item_my_activity_list, parent, false);
        holder = new ActivityViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
        // Positions map straight to list indexes because there is no header. Entries must be
        // non-null, since nothing here checks for a null bean.
        final QueryActivityListBean.BodyBean bean= activityBeans.get(position);

        //名称
        holder1.nameView.setText(activityBeans.get(position).getActivityName() == null ? "" : activityBeans.get(position).getActivityName());

        //起始时间
        holder1.timeView.setText((bean.getStartTimeStr() == null ? "" : bean.getStartTimeStr()) + "-" + (bean.getEndTimeStr() == null ? "" : bean.getEndTimeStr()));

        //城市
        holder1.cityView.setText(bean.getCity() == null ? "" : bean.getCity());

        //价格
        holder1.priceView.setText((bean.getPriceStr()));

        //浏览量
        holder1.browseView.setText(bean.getBrowseQty() + "");

        //照片
        Glide.with(activity).load(bean.getBannerImg()).asBitmap().into(holder1.printView);


        // The listener captures this bean rather than the position, so a tap opens the bean from
        // the row's last bind; getShareDto() must be non-null for the tap.
        holder1.btnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActivityDetailActivity.class);
                intent.putExtra("entityId",bean.getId() );
                intent.putExtra("Title",bean.getActivityName() );
                intent.putExtra("Sharebeantitle", bean.getShareDto().getTitle());
                intent.putExtra("Sharebeanlogou", bean.getShareDto().getLogoUrl());
                intent.putExtra("Sharebeangou",bean.getShareDto().getGoUrl() );
                intent.putExtra("Sharebeanco", bean.getShareDto().getContent());
                intent.putExtra("activityBackgroudUrl", bean.getActivityBackgroudUrl());
                activity.startActivity(intent);

            }
        });

        List<QueryActivityListBean.BodyBean.LabelListBean> labelList = bean.getLabelList();
        // Removes the chips left by the previously bound bean before this bean's are added; a null
        // label list leaves the area empty.
        holder1.tagLayout.removeAllViews();
        if (labelList != null) {
            for (int i = 0; i < labelList.size(); i++) {
                final String labelName = labelList.get(i).getLabelName();
                final int labelId = labelList.get(i).getLabelId();
                TextView tagview = (TextView) LayoutInflater.from(activity).inflate(R.layout.firm_list_tag_textview, holder1.tagLayout, false);
                tagview.setText(labelName);
                tagview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick (View v){
                            // A tap on the chip for the current tag shows a toast naming that
                            // label instead of starting another tag page; any other chip passes
                            // its label and id as TAGS and MyID.
                            if (labelName.equals(tagName)) {
                                ToastUtils.showShortToast("这里就是" + labelName);
                            } else {
                                Intent intent = new Intent(activity, FoundActivityTagsActivity.class);
                                intent.putExtra("TAGS", labelName);
                                intent.putExtra("MyID", labelId);
                                activity.startActivity(intent);
                            }
                        }
                    });
                    holder1.tagLayout.addView(tagview);

            }
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, so an empty list shows no rows.
        return activityBeans.size() ;
    }

    /**
     * Finds the row views once per inflated row so that each later bind reuses them.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout btnLayout;
        TextView nameView;
        TextView timeView;
        TextView cityView;
        TextView priceView;
        TextView browseView;
        ImageView printView;
        AutoSwitchLineViewGroup tagLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            btnLayout = (LinearLayout) itemView.findViewById(R.id.ll_tv_activity_item_btn);
            nameView = (TextView) itemView.findViewById(R.id.tv_activity_item_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_activity_item_time);
            cityView = (TextView) itemView.findViewById(R.id.tv_activity_item_city);
            priceView = (TextView) itemView.findViewById(R.id.tv_activity_item_price);
            browseView = (TextView) itemView.findViewById(R.id.tv_activity_item_browse);
            printView = (ImageView) itemView.findViewById(R.id.iv_activity_item_print);
            tagLayout = (AutoSwitchLineViewGroup) itemView.findViewById(R.id.aslvg_tag);
        }
    }
}

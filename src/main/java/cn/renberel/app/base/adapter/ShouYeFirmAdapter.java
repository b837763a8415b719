/*
 * Horizontal RecyclerView adapter for a home-page strip of at most four entries. The constructor
 * fixes the item count and an equal cell width from the screen width, and inflateItem applies that
 * width. bindItem fills title and image, sets the end margin and wires clicks: the fourth cell
 * becomes a more tile opening SwitchThemeActivity, the others open FirmListActivity. Both click
 * paths first post the whole list as a sticky EventBus event and read the city name from the
 * HomeActivity that must host this adapter.
 */
package cn.renberel.app.base.adapter;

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
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.FirmListActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.HomeActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.SwitchThemeActivity;
import cn.renberel.app.databkbk.bean.FirmLisitSendBean;
import cn.renberel.app.databkbk.bean.mybean.BeannerBean;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ShouYeFirmAdapter extends RecyclerView.Adapter<ShouYeFirmAdapter.CreateFirmStaffViewHolder> {
    private final Activity activity;
    private final List<BeannerBean.BodyBean.AppBasicArrayListBean> items;

    /**
     * Computed once in the constructor: setData changes the list contents but not how many cells
     * are shown or their width.
     */
    private final int itemsShown;
    private final int itemWidth;

    public ShouYeFirmAdapter(final Activity activity, final List<BeannerBean.BodyBean.AppBasicArrayListBean> items) {
        this.activity = activity;
        this.items = items;

        // 最多显示4项
        this.itemsShown = items.size() <= 4  ? items.size() : 4 ;

        if (itemsShown == 0) {
            this.itemWidth = 0;
        } else {
            // Screen width minus 20 dp, split evenly: on a 1080 px screen where 20 dp is 60 px,
            // four items each get 255 px. The zero branch above keeps an empty list from dividing
            // by zero.
            this.itemWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 20.0F)) / itemsShown;
        }
    }
    /**
     * Replaces the contents of the list passed to the constructor, so that caller's list changes
     * too; it does not notify the adapter, so the caller must.
     */
    public void setData(List<BeannerBean.BodyBean.AppBasicArrayListBean> list){
        items.clear();
        items.addAll(list);
    }
    @Override
    public ShouYeFirmAdapter.CreateFirmStaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ShouYeFirmAdapter.CreateFirmStaffViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return itemsShown;
    }

    public ShouYeFirmAdapter.CreateFirmStaffViewHolder inflateItem(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.d_item_shouye_firm, parent, false);

        // Set on the inflated params so every cell takes the width computed in the constructor
        // regardless of the layout file's own value.
        view.getLayoutParams().width = itemWidth;

        return new ShouYeFirmAdapter.CreateFirmStaffViewHolder(view);
    }

    public void bindItem(final ShouYeFirmAdapter.CreateFirmStaffViewHolder holder, final int position) {

        holder.titleView.setText(items.get(position).getTitle() + items.get(position).getSubTitle());
        Glide.with(activity).load(items.get(position).getImgUrl()).asBitmap().into(holder.imageView);

        // Compares with the full list size, not the shown count: with 3 items position 2 gets the
        // 15 dp margin, but with 6 items no shown position equals 5 and none does. The else branch
        // resets the margin to 0 because holders are recycled.
        if (position == items.size()-1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = ScreenUtils.dip2px( activity,15.0F);
        }else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = ScreenUtils.dip2px( activity,0.0F);
        }
        // Position 3 is the fourth shown cell; it hides the title and shows the more layout, and
        // since holders are recycled the else branch must restore both.
        if (position == 3){
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    Intent intent = new Intent(activity, SwitchThemeActivity.class);
                    intent.putExtra("listIsExist", false);
                    // The Activity must be a HomeActivity, otherwise this cast throws
                    // ClassCastException on click.
                    intent.putExtra("cityName", ((HomeActivity)activity).mTvCityName.getText().toString());

                    // Sticky, so the started activity still receives the list if it registers with
                    // EventBus after the event is sent.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FirmLisitSendBean(ShouYeFirmAdapter.this.items));
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else {
            holder.moreLayout.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // position is captured when bound, so the click reads whatever item sits at
                    // that index in the list at click time.
                    BeannerBean.BodyBean.AppBasicArrayListBean appBaseFirstCategoryBean = items.get(position);

                    //将公司列表信息发送到公司列表页
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new FirmLisitSendBean(ShouYeFirmAdapter.this.items));
                    Intent intent = new Intent(activity, FirmListActivity.class);
                    intent.putExtra("cityName", ((HomeActivity)activity).mTvCityName.getText().toString());
                    intent.putExtra("advertisementId", appBaseFirstCategoryBean.getAdvertisementId());
                    intent.putExtra("title", appBaseFirstCategoryBean.getTitle());
                    intent.putExtra("subTitle", appBaseFirstCategoryBean.getSubTitle());
                    intent.putExtra("baseSecondCategory", appBaseFirstCategoryBean.getTitle());
                    intent.putExtra("imageUrl", appBaseFirstCategoryBean.getInnerBannerUrl());
                    activity.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public class CreateFirmStaffViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView titleView;

        private final LinearLayout moreLayout;

        public CreateFirmStaffViewHolder(View itemView) {
            super(itemView );

            imageView = (ImageView) itemView.findViewById(R.id.iv_shouye_image);
            titleView = (TextView) itemView.findViewById(R.id.tv_shouye_text);

            moreLayout = (LinearLayout) itemView.findViewById(R.id.ll_more);

        }
    }


}

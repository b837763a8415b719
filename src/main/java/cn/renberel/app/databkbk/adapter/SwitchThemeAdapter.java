/*
 * Lists themes, each with an image, a title and a subtitle, and passes the tapped theme on in one
 * of two ways chosen by the host SwitchThemeActivity's isForResult flag. In result mode it packs
 * the theme's fields into an Intent, returns it with result code 102 and closes the activity.
 * Otherwise it starts FirmListActivity with the same fields plus the activity's cityName, then
 * closes this screen. The activity's fields are read at click time, so changes made after binding
 * still apply.
 */
package cn.renberel.app.databkbk.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.FirmListActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.SwitchThemeActivity;
import cn.renberel.app.databkbk.bean.mybean.BeannerBean;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 描述：切换主题列表
 */
public class SwitchThemeAdapter extends RecyclerView.Adapter<SwitchThemeAdapter.SwitchThemeViewHolder> {

    private List<BeannerBean.BodyBean.AppBasicArrayListBean> items;

    /**
     * Typed as the concrete activity because the click handler reads its isForResult and cityName
     * fields.
     */
    private SwitchThemeActivity activity;

    public SwitchThemeAdapter(List<BeannerBean.BodyBean.AppBasicArrayListBean> items, SwitchThemeActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public SwitchThemeAdapter.SwitchThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.switch_theme_item, parent, false);
        SwitchThemeViewHolder viewHolder = new SwitchThemeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SwitchThemeAdapter.SwitchThemeViewHolder holder, int position) {
        final BeannerBean.BodyBean.AppBasicArrayListBean item = items.get(position);
        // The image is loaded as a bitmap with no placeholder, using the image view's own context.
        Glide.with(holder.iconView.getContext())
                .load(item.getImgUrl())
                .asBitmap()
                .into(holder.iconView);
        holder.titleView.setText(item.getTitle());
        holder.subTitleView.setText(item.getSubTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // 以结果返回所选主题，或直接打开企业列表
                if (activity.isForResult){
                    Intent intent = new Intent();
                    intent.putExtra("baseSecondCategory",item.getTitle());
                    intent.putExtra("advertisementId", item.getAdvertisementId());
                    intent.putExtra("imageUrl", item.getInnerBannerUrl());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("subTitle", item.getSubTitle());
                    // setResult has to run before finish for the result to be delivered when the
                    // activity closes; 102 is the code the caller receives.
                    activity.setResult(102,intent);
                    activity.finish();
                }else{
                    // This branch also sends cityName, which the result branch does not. In both
                    // branches imageUrl is the inner banner URL, not the list image shown in this
                    // row.
                    Intent intent = new Intent(activity, FirmListActivity.class);
                    intent.putExtra("cityName", activity.cityName);
                    intent.putExtra("advertisementId", item.getAdvertisementId());
                    intent.putExtra("baseSecondCategory", item.getTitle());
                    intent.putExtra("imageUrl", item.getInnerBannerUrl());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("subTitle", item.getSubTitle());
                    activity.startActivity(intent);
                    // Finishing after the start removes this screen from the back stack, so
                    // pressing back from the firm list skips the theme list.
                    activity.finish();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the image, title and subtitle views of one inflated row.
     */
    class SwitchThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView subTitleView;
        public SwitchThemeViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            subTitleView = (TextView) itemView.findViewById(R.id.tv_sub);
        }
    }

}

/*
 * Fills one banner page per activity. createImageView inflates the banner_item layout, and
 * displayImage loads the banner image with Glide and sets the name, time range, place and a state
 * label on that view. Only ActivitiesBean paths are drawn; any other path leaves the view as it
 * is.
 */
package cn.renberel.app.databkbk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.SpecialistDetailsBean;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerLoader implements ImageLoaderInterface<View> {


    @Override
    public void displayImage(Context context, Object path, View view) {

        if(path instanceof SpecialistDetailsBean.BodyBean.ActivitiesBean){
            SpecialistDetailsBean.BodyBean.ActivitiesBean activitiesBean = (SpecialistDetailsBean.BodyBean.ActivitiesBean) path;


            ImageView iv_page = (ImageView) view.findViewById(R.id.iv_page);
            LinearLayout ll_zong_rund=(LinearLayout) view.findViewById(R.id.ll_zong_rund);
            TextView tv_blue=(TextView) view.findViewById(R.id.tv_blue);
            TextView tv_yellow=(TextView) view.findViewById(R.id.tv_yellow);
            TextView tv_orange=(TextView) view.findViewById(R.id.tv_orange);
            TextView tv_gray=(TextView) view.findViewById(R.id.tv_gray);
            TextView tv_found_time=(TextView) view.findViewById(R.id.tv_found_time);
            TextView tv_found_adress=(TextView) view.findViewById(R.id.tv_found_adress);
            TextView tv_found_name=(TextView) view.findViewById(R.id.tv_found_name);



            Glide.with(context)
                    .load(activitiesBean.getBannerImg())
                    .asBitmap()
                    .into(iv_page);

            tv_found_name.setText(activitiesBean.getActivityName());
            // Start and end times are joined by "-". City and address are joined with no
            // separator, so "X" and "Y" give "XY".
            tv_found_time.setText(activitiesBean.getStartTimeStr() + "-" + activitiesBean.getEndTimeStr());
            tv_found_adress.setText(activitiesBean.getCity() + activitiesBean.getAddress());


            // All four labels are set to GONE first, so at most one is shown whatever the layout's
            // defaults are. The label is chosen by an exact match on the state text.
            tv_blue.setVisibility(View.GONE);
            tv_yellow.setVisibility(View.GONE);
            tv_orange.setVisibility(View.GONE);
            tv_gray.setVisibility(View.GONE);
            ll_zong_rund.setVisibility(View.VISIBLE);

            String s = activitiesBean.getActivityState();
            if(s.equals("报名中")){
                tv_blue.setVisibility(View.VISIBLE);
            }else if(s.equals("活动中")){
                tv_yellow.setVisibility(View.VISIBLE);
            }else if(s.equals("报名截止")){
                tv_orange.setVisibility(View.VISIBLE);
            }else if(s.equals("已结束")){
                tv_gray.setVisibility(View.VISIBLE);
            }else{
                // A state matching none of the four texts hides the whole label row.
                ll_zong_rund.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View createImageView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.banner_item,null);
        return view;
    }
}

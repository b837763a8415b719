/*
 * Shows home-page ad images as a vertical list of screen-width banners, each opening its link
 * through AppHelper.handleLink when tapped. The constructor builds one LinearLayout.LayoutParams
 * from the screen width and a height from AppHelper.scaleValue(640, 166, screenWidth). getView
 * applies those params to each newly inflated image, binds the entry taken from ArrayAdapter and
 * hides the divider under the last banner.
 */
package cn.renberel.app.modules.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeAdAdapter extends ArrayAdapter<HomeAdImageEntity> {

    private Context context;
    private ImageLoader2 imageLoader;
    /**
     * One params instance is shared by every image view this adapter inflates, so changing it
     * affects all banners.
     */
    private LinearLayout.LayoutParams adLayoutParams;
    private AppApplication app;

    public HomeAdAdapter(Context context, List<HomeAdImageEntity> objects, AppApplication app) {
        super(context, 0, objects);
        this.context = context;
        this.app = app;
        this.imageLoader = new ImageLoader2(this.context,
                NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(),R.drawable.default_ad_image));
        // The context is cast to Activity to read the screen width, so this adapter needs an
        // Activity context.
        int screenWidth = ScreenUtils.getScreenWidth((Activity) this.context);
        int adHeight = AppHelper.scaleValue(640, 166, screenWidth);
        this.adLayoutParams = new LinearLayout.LayoutParams(screenWidth, adHeight);
        // Leaves a 1px gap below each banner image, since LayoutParams margins are in pixels.
        this.adLayoutParams.setMargins(0, 0, 0, 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeAdViewHolder holder = null;
        if (convertView == null) {
            holder = new HomeAdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_home_bottom_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item);
            // Params are applied only on first inflation. Reused rows keep them because they hold
            // the same shared instance.
            holder.imageView.setLayoutParams(this.adLayoutParams);
            holder.divider = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (HomeAdViewHolder) convertView.getTag();
        }
        final HomeAdImageEntity entry = this.getItem(position);
        imageLoader.display(entry.getImageUrl(), holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.handleLink(entry.getHref(), entry.getText(), app, context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Only the last banner drops its divider: with four ads, position 3 is GONE and positions
        // 0 to 2 show it. The check runs on every bind, so a reused row is corrected.
        holder.divider.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }


    class HomeAdViewHolder {
        private View divider;
        private ImageView imageView;
    }
}

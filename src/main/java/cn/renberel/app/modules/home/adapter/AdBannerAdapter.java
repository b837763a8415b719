/*
 * Turns a list of home-page ad images into clickable tiles. Their size comes from a width fixed at
 * construction and a height-to-width ratio taken from the constructor's height and width
 * arguments. The constructor sets this.width to the full screen width, or to the screen width less
 * 115dp. getView makes every tile half that width, with its height scaled by the ratio. Tapping a
 * tile passes the ad's href and text to AppHelper.handleLink together with the application and
 * context.
 */
package cn.renberel.app.modules.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 首页广告适配器
 */
public class AdBannerAdapter extends BaseAdapter {

    /**
     * Subtracted in dp when fullWidth is false: the screen width is converted to dp, reduced by
     * 115 and converted back to pixels.
     */
    private static final int BORDER_MARGIN_DP = 115;//两边留宽
    private int width;
    private Context context;
    private List<HomeAdImageEntity> ads;
    private ImageLoader2 imageLoader;
    private int ratioHeight;
    private int ratioWidth;
    private AppApplication app;

    /**
     * @param app       application对象
     * @param context   上下文
     * @param ads       广告列表
     * @param height    高
     * @param width     宽
     * @param fullWidth 是否全屏
     */
    public AdBannerAdapter(AppApplication app, Activity activity, Context context,
                           List<HomeAdImageEntity> ads, int height, int width, boolean fullWidth) {
        this.app = app;
        this.context = context;
        this.ads = ads;
        this.imageLoader = new ImageLoader2(this.context,
                NBSBitmapFactoryInstrumentation.decodeResource(this.context.getResources(),
                        R.drawable.default_ad_image_border));
        if (fullWidth) {
            this.width = ScreenUtils.getScreenWidth(activity);
        } else {
            this.width = ScreenUtils.dpToPx(this.context,
                    ScreenUtils.pxToDp(this.context,
                            ScreenUtils.getScreenWidth(activity)) - BORDER_MARGIN_DP);
        }
        // Here width is the constructor parameter, which shadows the field. ratioWidth and
        // ratioHeight therefore keep the caller's height and width, while the field keeps the
        // screen-based width. The width argument is the value computeHeight divides by.
        this.ratioWidth = width;
        this.ratioHeight = height;
    }

    @Override
    public int getCount() {
        // Gives 0 for both a null and an empty ads list, and the list size otherwise.
        return ads != null && ads.size() > 0 ? ads.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns h / w * targetW truncated toward zero; w must be non-zero.
     */
    private int computeHeight(int h, int w, int targetW) {
        return (int) ((double) h / w * targetW);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdBannerViewHolder holder = null;
        if (convertView == null) {
            holder = new AdBannerViewHolder();
            convertView = LayoutInflater.from(this.context)
                    .inflate(R.layout.a_activity_maintaince_ad_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_ad);
            convertView.setTag(holder);
        } else {
            holder = (AdBannerViewHolder) convertView.getTag();
        }
        final HomeAdImageEntity entry = ads.get(position);
        imageLoader.display(entry.getImageUrl(), holder.imageView);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AppHelper.handleLink(entry.getHref(), entry.getText(), app,
                        context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Worked example: with this.width 735 and a constructor height of 200 and width of 400, w
        // = 367 and h = 200 / 400 * 367 = 183.5, truncated to 183.
        int w = width / 2;
        int h = computeHeight(ratioHeight, ratioWidth, w);
        // The image's existing layout params are edited in place on every bind, so recycled tiles
        // get the same size as new ones.
        holder.imageView.getLayoutParams().width = w;
        holder.imageView.getLayoutParams().height = h;
        return convertView;
    }

    class AdBannerViewHolder {
        ImageView imageView;
    }
}

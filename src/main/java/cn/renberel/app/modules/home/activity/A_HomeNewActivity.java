/*
 * Builds the mart home page from one request to "/mall/home_1_0.ashx". The response body holds six
 * ad arrays; each is parsed into a HomeAdImageEntity list and shown in its own list or table with
 * its own adapter. The nested adapters read the activity's screenWidth, ratio fields and app when
 * rows are bound, so onCreate and onRequestFinish must set these before rows are drawn. Each ad
 * cell binds its image and a click that passes the ad's href and text to AppHelper.handleLink. The
 * loading view covers the content until a response has been shown, and a failure offers a retry
 * that repeats the whole load.
 */
package cn.renberel.app.modules.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.renberel.supplier.base.widget.NetworkThumbView;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;
import com.renberel.supplier.widget.LinearLayoutForTable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.adapter.CommonListAdapter;
import cn.renberel.app.base.adapter.CommonViewHolder;
import cn.renberel.app.base.adapter.GridRowAdapter;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.common.adapter.HomeAdImageEntity;
import cn.renberel.app.modules.home.adapter.AdBannerAdapter;
import cn.renberel.app.modules.home.adapter.HomeAdAdapter;

/**
 * The mart's home (tab tag7): blocks of ads as the server lists them; each ad's link opens its page
 * or screen (AppHelper.handleLink).
 */
public class A_HomeNewActivity extends BaseActivity implements TunnelListener {
    /**
     * Screen width in pixels, read once in onCreate. Every nested adapter uses it to size images
     * at bind time.
     */
    int screenWidth;
    AppApplication app;
    /**
     * Aspect pair for the bottom banners, taken from the body's "ratioWidth" and "ratioHeight".
     * optInt gives 0 when a key is absent, and BottomAdAdapter then falls back to its fixed 640 by
     * 396 pair.
     */
    int ratioWidth;
    int ratioHeight;

    private A_LoadingView loadingView;
    /**
     * The scroll view that holds every ad block. It is made visible only after all blocks are
     * bound.
     */
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_home_new);
        screenWidth = ScreenUtils.getScreenWidth(this);
        app = (AppApplication) getApplication();
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        contentView = findViewById(R.id.sv_home);
        loadHome();
    }

    private void loadHome() {
        // Made visible on every load, because a successful load sets it GONE.
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        TunnelRequest request = RequestBuilder.build(this, "/mall/home_1_0.ashx");
        mapiService().exec(request, this);
    }

    private List<HomeAdImageEntity> ads(JSONObject body, String key) throws JSONException {
        // A missing key becomes "[]", so parseList gets an empty JSON array and not an empty
        // string. A null result is swapped for an empty list, so callers can call isEmpty without
        // a null check.
        List<HomeAdImageEntity> list = HomeAdImageEntity.parseList(body.optString(key, "[]"));
        return list == null ? new ArrayList<HomeAdImageEntity>() : list;
    }

    private void show(int viewId, ListAdapter adapter, boolean empty) {
        ListView listView = (ListView) findViewById(viewId);
        listView.setAdapter(adapter);
        // An empty block still gets its adapter but is set GONE, so it takes no space on the page.
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // A missing body shows the no-data message without a retry listener, and the content stays
        // hidden.
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        if (body == null) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        try {
            ratioWidth = body.optInt("ratioWidth");
            ratioHeight = body.optInt("ratioHeight");
            List<HomeAdImageEntity> topAds = ads(body, "topAds");
            // Each block is parsed and bound in turn. If a later key fails to parse, the blocks
            // already bound stay set, but the content view is never shown.
            show(R.id.lv_top_ads, new HomeAdAdapter(this, topAds, app), topAds.isEmpty());
            List<HomeAdImageEntity> twoAds = ads(body, "twoAds");
            // Two columns, each cell half the screen wide, from TwoAdAdapter.
            show(R.id.lv_two_ads, new TwoAdAdapter(this, this, R.layout.a_activity_home_ad_cell, twoAds, 2), twoAds.isEmpty());
            List<HomeAdImageEntity> fourAds = ads(body, "fourAds");
            // Four columns in the same cell layout as the two-column block, each cell a quarter of
            // the screen wide.
            show(R.id.lv_four_ads, new FourAdAdapter(this, this, R.layout.a_activity_home_ad_cell, fourAds, 4), fourAds.isEmpty());
            List<HomeAdImageEntity> serviceAds = ads(body, "serviceAds");
            // Two columns with the divider flag set to true, using the service cell layout.
            show(R.id.lv_service_ads, new ServiceAdAdapter(this, this, R.layout.a_activity_home_service_cell, serviceAds, 2, true), serviceAds.isEmpty());
            List<HomeAdImageEntity> bannerAds = ads(body, "bannerAds");
            LinearLayoutForTable bannerTable = (LinearLayoutForTable) findViewById(R.id.tl_banner_ads);
            // Unlike the list blocks, the banner table is not hidden when bannerAds is empty. The
            // numbers 396 and 640 are passed to AdBannerAdapter as given.
            bannerTable.setAdapter(new AdBannerAdapter(app, this, this, bannerAds, 396, 640, true), 2);
            List<HomeAdImageEntity> bottomAds = ads(body, "bottomAds");
            show(R.id.lv_bottom_ads, new BottomAdAdapter(this, this, R.layout.activity_home_bottom_item, bottomAds), bottomAds.isEmpty());
            // Reached only when no block threw, so the content appears fully bound or not at all.
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // A parse failure shows the error with no retry listener, so the user cannot reload
            // from this message.
            loadingView.showMessage("服务异常", null);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // The retry listener calls loadHome, which shows the spinner again and sends the same
        // request.
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHome();
            }
        });
    }

    /**
     * Grid cell of clickable ad images, each half the screen wide.
     */
    static class TwoAdAdapter extends GridRowAdapter<HomeAdImageEntity> {
        /**
         * The owning activity, kept so that bind and click code can read its screenWidth and app
         * fields.
         */
        final A_HomeNewActivity activity;

        TwoAdAdapter(A_HomeNewActivity activity, Context context, int layoutId, List items, int columnCount) {
            super(context, layoutId, items, columnCount);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, final HomeAdImageEntity homeAdImageEntity, int position) {
            NetworkThumbView networkThumbView = holder.getView(R.id.iv_ad);
            // Layout params are changed in place on every bind. With a 1080 px screen the width is
            // 540. The height comes from AppHelper.scaleValue with 640, 170 and the screen width.
            networkThumbView.getLayoutParams().width = this.activity.screenWidth / 2;
            networkThumbView.getLayoutParams().height = AppHelper.scaleValue(640, 170, this.activity.screenWidth);
            networkThumbView.setImage(homeAdImageEntity.getImageUrl());
            networkThumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The context here is the adapter's inherited field, the Context passed to the
                    // constructor. At every call site shown, that is this activity.
                    AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), activity.app, context);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Grid cell of ad images, each a quarter of the screen wide.
     */
    static class FourAdAdapter extends GridRowAdapter<HomeAdImageEntity> {
        /**
         * Same role as in TwoAdAdapter: the source of screenWidth and app when a cell is bound or
         * clicked.
         */
        final A_HomeNewActivity activity;

        FourAdAdapter(A_HomeNewActivity activity, Context context, int layoutId, List items, int columnCount) {
            super(context, layoutId, items, columnCount);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, final HomeAdImageEntity homeAdImageEntity, int position) {
            NetworkThumbView networkThumbView = holder.getView(R.id.iv_ad);
            // The same drawable is used for the empty, error and loading states and as the
            // placeholder. They are set before setImage is called.
            networkThumbView.setPlaceholderEmpty(R.drawable.def_ad_270_322);
            networkThumbView.setPlaceholderError(R.drawable.def_ad_270_322);
            networkThumbView.setPlaceholderLoading(R.drawable.def_ad_270_322);
            networkThumbView.setPlaceHolder(R.drawable.def_ad_270_322);
            // For a 1080 px screen the width is 270. The height comes from AppHelper.scaleValue with
            // 640, 190 and the screen width.
            networkThumbView.getLayoutParams().width = this.activity.screenWidth / 4;
            networkThumbView.getLayoutParams().height = AppHelper.scaleValue(640, 190, this.activity.screenWidth);
            networkThumbView.setImage(homeAdImageEntity.getImageUrl());
            networkThumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The ad's href and text go to handleLink unchanged, as in the two-column
                    // cells.
                    AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), activity.app, context);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Full-width banner list. The item height follows the activity's ratio, with a spacer under each
     * item.
     */
    static class BottomAdAdapter extends CommonListAdapter<HomeAdImageEntity> {
        /**
         * The owning activity. Its ratio fields are read on every bind, so rows bound after a new
         * response use that response's ratio.
         */
        final A_HomeNewActivity activity;

        BottomAdAdapter(A_HomeNewActivity activity, Context context, int layoutId, List items) {
            super(context, layoutId, items);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, final HomeAdImageEntity homeAdImageEntity, int position) {
            NetworkThumbView networkThumbView = holder.getView(R.id.iv_item);
            // Each banner spans the full screen width. Its height depends on the ratio chosen just
            // below.
            networkThumbView.getLayoutParams().width = this.activity.screenWidth;
            // The activity ratio is used only when both parts are positive. Otherwise the 640 by 396
            // pair is used.
            if (this.activity.ratioHeight <= 0 || this.activity.ratioWidth <= 0) {
                networkThumbView.getLayoutParams().height = AppHelper.scaleValue(640, 396, this.activity.screenWidth);
            } else {
                networkThumbView.getLayoutParams().height = AppHelper.scaleValue(this.activity.ratioWidth, this.activity.ratioHeight, this.activity.screenWidth);
            }
            // The spacer view under each banner. Its height depends on whether this row is the
            // last one.
            View view = holder.getView(R.id.view_line);
            // Items get a 10 dp spacer and the last item gets 30 dp. Both branches set new params, so
            // a recycled view never keeps the wrong spacing.
            if (position < getCount() - 1) {
                view.setLayoutParams(new LinearLayout.LayoutParams(this.activity.screenWidth, ScreenUtils.dip2px(this.context, 10.0f)));
            } else {
                view.setLayoutParams(new LinearLayout.LayoutParams(this.activity.screenWidth, ScreenUtils.dip2px(this.context, 30.0f)));
            }
            // The image is set after sizing, so it loads into a view that already has its final
            // layout params.
            networkThumbView.setImage(homeAdImageEntity.getImageUrl());
            networkThumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), activity.app, context);
                    // Same link handling as the grid cells, with the adapter's context.
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Grid cell with an image and a title and description taken from one text field.
     */
    static class ServiceAdAdapter extends GridRowAdapter<HomeAdImageEntity> {
        /**
         * The owning activity, used only to reach app in the click handler.
         */
        final A_HomeNewActivity activity;

        ServiceAdAdapter(A_HomeNewActivity activity, Context context, int layoutId, List items, int columnCount, boolean showDivider) {
            super(context, layoutId, items, columnCount, showDivider);
            this.activity = activity;
        }

        @Override
        public void convert(CommonViewHolder holder, final HomeAdImageEntity homeAdImageEntity, int position) {
            NetworkThumbView networkThumbView = holder.getView(R.id.iv_pic);
            TextView titleView = holder.getView(R.id.tv_title);
            TextView descView = holder.getView(R.id.tv_desc);
            networkThumbView.setImage(homeAdImageEntity.getImageUrl());
            // The one text field carries both the title and the description, split by '|'.
            String text = homeAdImageEntity.getText();
            // "A|B" shows A as title and B as description. With three parts, the third is dropped.
            // Without '|', the whole text is the title and the description is empty.
            if (text.contains("|")) {
                // A limit of -1 keeps trailing empty parts. So "Oil|" splits into ["Oil", ""]: the
                // title is Oil and index 1 exists as an empty description. With the default limit,
                // that split gives one element and index 1 would throw.
                titleView.setText(text.split("\\|", -1)[0]);
                descView.setText(text.split("\\|", -1)[1]);
            } else {
                titleView.setText(text);
                descView.setText("");
            }
            // The click is set on the cell's container and not on the image, so tapping the title
            // or description also opens the link.
            holder.getView(R.id.ll_zzby).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The whole text, including the '|', is passed to handleLink.
                    AppHelper.handleLink(homeAdImageEntity.getHref(), homeAdImageEntity.getText(), activity.app, context);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }
}

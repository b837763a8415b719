package cn.renberel.app.modules.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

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
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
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
    int screenWidth;
    AppApplication app;
    int ratioWidth;
    int ratioHeight;

    private A_LoadingView loadingView;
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
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
        TunnelRequest request = RequestBuilder.build(this, "/mall/home_1_0.ashx");
        mapiService().exec(request, this);
    }

    private List<HomeAdImageEntity> ads(JSONObject body, String key) throws JSONException {
        List<HomeAdImageEntity> list = HomeAdImageEntity.parseList(body.optString(key, "[]"));
        return list == null ? new ArrayList<HomeAdImageEntity>() : list;
    }

    private void show(int viewId, ListAdapter adapter, boolean empty) {
        ListView listView = (ListView) findViewById(viewId);
        listView.setAdapter(adapter);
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
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        if (body == null) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        try {
            ratioWidth = body.optInt("ratioWidth");
            ratioHeight = body.optInt("ratioHeight");
            List<HomeAdImageEntity> topAds = ads(body, "topAds");
            show(R.id.lv_top_ads, new HomeAdAdapter(this, topAds, app), topAds.isEmpty());
            List<HomeAdImageEntity> twoAds = ads(body, "twoAds");
            show(R.id.lv_two_ads, new A_HomeNewActivity$3(this, this, R.layout.a_activity_home_ad_cell, twoAds, 2), twoAds.isEmpty());
            List<HomeAdImageEntity> fourAds = ads(body, "fourAds");
            show(R.id.lv_four_ads, new A_HomeNewActivity$4(this, this, R.layout.a_activity_home_ad_cell, fourAds, 4), fourAds.isEmpty());
            List<HomeAdImageEntity> serviceAds = ads(body, "serviceAds");
            show(R.id.lv_service_ads, new A_HomeNewActivity$16(this, this, R.layout.a_activity_home_service_cell, serviceAds, 2, true), serviceAds.isEmpty());
            List<HomeAdImageEntity> bannerAds = ads(body, "bannerAds");
            LinearLayoutForTable bannerTable = (LinearLayoutForTable) findViewById(R.id.tl_banner_ads);
            bannerTable.setAdapter(new AdBannerAdapter(app, this, this, bannerAds, 396, 640, true), 2);
            List<HomeAdImageEntity> bottomAds = ads(body, "bottomAds");
            show(R.id.lv_bottom_ads, new A_HomeNewActivity$5(this, this, R.layout.activity_home_bottom_item, bottomAds), bottomAds.isEmpty());
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            loadingView.showMessage("服务异常", null);
        }
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHome();
            }
        });
    }
}

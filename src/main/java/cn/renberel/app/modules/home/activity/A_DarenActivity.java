package cn.renberel.app.modules.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.home.adapter.RiderCircleAdapter;
import cn.renberel.app.modules.home.model.RiderCircleEntity;
import cn.renberel.app.modules.home.model.RidersCircleCommenEntity;

/**
 * Riders' experience articles: the car circles on top, then the articles; a row opens the article
 * (A_DarenDetailActivity).
 */
public class A_DarenActivity extends BaseActivity implements TunnelListener {
    List<RidersCircleCommenEntity> list = new ArrayList<>();
    ImageLoader2 imageLoader;

    private final List<RiderCircleEntity> circles = new ArrayList<>();
    private A_DarenActivity$2 adapter;
    private RiderCircleAdapter circleAdapter;
    private A_LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_daren);
        imageLoader = new ImageLoader2(this, NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.def_bg));
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        adapter = new A_DarenActivity$2(this, this, R.layout.a_activity_daren_item, list);
        ((ListView) findViewById(R.id.lv_articles)).setAdapter(adapter);
        circleAdapter = new RiderCircleAdapter(this, circles);
        ((GridView) findViewById(R.id.gv_circles)).setAdapter(circleAdapter);
        loadArticles();
    }

    private void loadArticles() {
        mapiService().exec(RequestBuilder.build(this, AppUrls.darenDefault,
                "userId", String.valueOf(AppSession.getInstance().getUser().getUserId())), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        try {
            list.clear();
            if (body != null) {
                list.addAll(RidersCircleCommenEntity.parseList(body.optString("articleList", "[]")));
            }
        } catch (JSONException e) {
            loadingView.showMessage("服务异常", null);
            return;
        }
        circles.clear();
        JSONArray circleArray = body == null ? null : body.optJSONArray("circleList");
        for (int i = 0; circleArray != null && i < circleArray.length(); i++) {
            JSONObject o = circleArray.optJSONObject(i);
            RiderCircleEntity circle = new RiderCircleEntity();
            circle.setAutoModelText(o.optString("autoModelText"));
            circle.setAutoBrandPic(o.optString("autoBrandPic"));
            circle.setMark(o.optBoolean("mark"));
            circles.add(circle);
        }
        circleAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticles();
            }
        });
    }
}

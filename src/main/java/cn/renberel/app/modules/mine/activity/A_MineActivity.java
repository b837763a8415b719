/*
 * Shows the account menu as a grid built from the server's answer, fetched again each time the
 * screen resumes. onCreate binds the grid and the loading view, and onResume calls loadMenus. The
 * request reports to this activity's listener callbacks. On success they swap the loading view for
 * the grid. On failure they show the server's message with a tap that retries loadMenus.
 * onMenuClick takes one menu JSON object and starts the screen named by its menuUrl.
 */
package cn.renberel.app.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONObject;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.mine.adapter.MenuAdapter;

/**
 * The mart account tab: the user's menu (balance, points, coupons, recharge, passwords,
 * addresses …) as the server lists it; a tap opens the menu's link.
 */
public class A_MineActivity extends BaseActivity implements TunnelListener {

    private GridView menuGrid;
    private A_LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_mine);
        menuGrid = (GridView) findViewById(R.id.gv_menu);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the grid is rebuilt from a fresh answer each
        // time the screen comes back to the front, not only on first launch.
        loadMenus();
    }

    private void loadMenus() {
        TunnelRequest request = RequestBuilder.build(this, "/usercenter/getusermenu_1_0.ashx",
                "userId", AppSession.getInstance().getUser().getUserId());
        mapiService().exec(request, this);
    }

    /** The menu's link: a databank:// screen of this app. */
    public void onMenuClick(JSONObject menu) {
        // optString returns a string, never throws, when menuUrl is missing, so a malformed menu
        // entry does not crash the tap.
        startActivity(menu.optString("menuUrl"));
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        // A missing or non-object body gives null here, and the adapter is then built with a null
        // list.
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        // A new adapter is set on every answer, replacing whatever rows an earlier load produced.
        menuGrid.setAdapter(new MenuAdapter(this, body == null ? null : body.optJSONArray("menuList")));
        // The grid stays hidden behind the loading view until the first successful answer.
        loadingView.setVisibility(View.GONE);
        menuGrid.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        // The message's click handler repeats the same request, so the user can retry in place.
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMenus();
            }
        });
    }
}

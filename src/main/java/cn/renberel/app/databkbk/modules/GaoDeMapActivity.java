/*
 * Shows one place on an AMap map and hands it to the AMap app for navigation. onCreate reads the
 * coordinates, name and address from the intent, fills the two labels, and centers a marked map on
 * the place. onClick either closes the screen or starts the AMap app with a navigation URI. The
 * activity forwards its resume, pause and destroy calls to the map view.
 */
package cn.renberel.app.databkbk.modules;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ToastUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 地图导航: a place (GdLat/GdLng, ShopName, address) on the AMap map; "导航" hands it to the AMap app.
 */
public class GaoDeMapActivity extends BaseActivity implements View.OnClickListener {
    MapView mapView;
    double gdLat;
    double gdLng;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaode_map);
        // Missing extras default to 0, which puts the marker at latitude 0, longitude 0.
        gdLat = getIntent().getDoubleExtra("GdLat", 0);
        gdLng = getIntent().getDoubleExtra("GdLng", 0);
        name = getIntent().getStringExtra("ShopName");
        ((TextView) findViewById(R.id.tv_map_name)).setText(name);
        ((TextView) findViewById(R.id.tv_map_address)).setText(getIntent().getStringExtra("address"));
        findViewById(R.id.ll_map_back).setOnClickListener(this);
        findViewById(R.id.tv_map_navigation).setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.map_view);
        // The MapView gets onCreate before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        LatLng place = new LatLng(gdLat, gdLng);
        map.addMarker(new MarkerOptions().position(place).title(name));
        // Centers on the marker at zoom level 15.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
    }

    @Override
    public void onClick(View v) {
        // Only the back area and the navigation label have this listener, so any other id means
        // navigation.
        if (v.getId() == R.id.ll_map_back) {
            finish();
            return;
        }
        // The name is URI-encoded and null becomes empty, so spaces or & in a name cannot break
        // the query string.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + getPackageName()
                + "&poiname=" + Uri.encode(name == null ? "" : name) + "&lat=" + gdLat + "&lon=" + gdLng + "&dev=0&style=2"));
        // Limits the intent to the AMap package; resolveActivity returns null when that app is not
        // installed, and then the toast is shown instead.
        intent.setPackage("com.autonavi.minimap");
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShortToast("请先安装高德地图");
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}

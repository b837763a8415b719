package cn.renberel.app.databkbk.bean.foundbean;

import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The map distribution's reply (mapDistributedEnterprises) on a map: a marker for each enterprise
 * found, placed by its AMap coordinates, the camera on the first. The search's map mode and the
 * enterprise map share it.
 */
public class FirmMarkersCallback extends StringCallback {
    private final MapView mapView;

    public FirmMarkersCallback(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        TuiqyBean bean = new Gson().fromJson(s, TuiqyBean.class);
        AMap map = mapView.getMap();
        map.clear();
        if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().isEmpty()) {
            return;
        }
        for (TuiqyBean.BodyBean firm : bean.getBody()) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(firm.getGdlatitude(), firm.getGdlongitude())).title(firm.getName()));
            marker.setObject(firm);
        }
        TuiqyBean.BodyBean first = bean.getBody().get(0);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(first.getGdlatitude(), first.getGdlongitude()), 12));
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastUtils.showNetworkError();
    }
}

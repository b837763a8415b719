package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.HotCityAdapter;
import cn.renberel.app.databkbk.bean.HotCityBean;
import cn.renberel.app.modules.serviceshop.model.CityEntity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择城市: the hot cities from the server, and the city list. A pick is kept in AppSession.
 */
public class D_CityActivity extends BaseActivity {
    private final List<HotCityBean.BodyBean> hotCities = new ArrayList<>();
    private final List<CityEntity> cities = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;
    private D_CityActivity$5 cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_city);
        RecyclerView hotView = (RecyclerView) findViewById(R.id.rv_hot_city);
        hotView.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityAdapter = new HotCityAdapter(hotCities, this);
        hotView.setAdapter(hotCityAdapter);
        cityAdapter = new D_CityActivity$5(this, this, R.layout.item_city, cities);
        ((ListView) findViewById(R.id.lv_city)).setAdapter(cityAdapter);
        loadHotCities();
    }

    private void loadHotCities() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.appHotCities, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HotCityBean bean = new Gson().fromJson(s, HotCityBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                hotCities.clear();
                hotCities.addAll(bean.getBody());
                hotCityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A city was picked (a hot city by name, or a row of the list, already saved with its ids):
     * keep it in the session, hand the name back and close.
     */
    public void onCitySelected(String cityName) {
        if (!cityName.equals(AppSession.getInstance().getCity(this).getCityName())) {
            CityEntity city = new CityEntity();
            city.setCityName(cityName);
            AppSession.getInstance().saveCity(this, city);
        }
        setResult(RESULT_OK, new Intent().putExtra("cityName", cityName));
        finish();
    }

    public void selectCity(String cityName) {
        onCitySelected(cityName);
    }
}

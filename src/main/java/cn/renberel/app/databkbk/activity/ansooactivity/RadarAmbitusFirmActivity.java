/*
 * Radar list of enterprises in range. It gives RadarAmbitusListActivity the radar_firm title, the
 * findRadar URL and a SearchFirmListAdapter, and parses replies as TuiqyBean.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.adapter.SearchFirmListAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** 周边企业 of the radar: the enterprises the radar search finds in range (/search/findRadar). */
public class RadarAmbitusFirmActivity extends RadarAmbitusListActivity {
    /**
     * Shared with the adapter; only its contents change between replies.
     */
    private final List<TuiqyBean.BodyBean> firms = new ArrayList<>();

    @Override
    int titleRes() {
        return R.string.radar_firm;
    }

    @Override
    String listUrl() {
        return AppUrls.apiUrls.findRadar;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new SearchFirmListAdapter(this, firms);
    }

    @Override
    void showResults(String reply) {
        TuiqyBean bean = new Gson().fromJson(reply, TuiqyBean.class);
        firms.clear();
        // On a refusal or a null body the cleared list stays empty and errorMsg is shown; the base
        // class still notifies the adapter afterwards.
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            ToastUtils.showShortToast(bean.getErrorMsg());
            return;
        }
        firms.addAll(bean.getBody());
    }
}

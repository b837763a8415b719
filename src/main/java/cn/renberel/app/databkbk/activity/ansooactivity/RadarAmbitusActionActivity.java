/*
 * Radar list of factory activities in range. It gives RadarAmbitusListActivity the radar_action
 * title, the factoryActivityList URL and a FindActionAdapter, and turns each reply into the list
 * that adapter shows.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.adapter.FindActionAdapter;
import cn.renberel.app.databkbk.bean.mybean.FactoryActivityListBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** 周边活动 of the radar: the factory events in range (/factoryActivity/factoryActivityList). */
public class RadarAmbitusActionActivity extends RadarAmbitusListActivity {
    /**
     * Handed to the adapter once in createAdapter; showResults refills this same list in place, so
     * the base class's notify is enough to redraw.
     */
    private final List<FactoryActivityListBean.BodyBean.FactroyActivityListBean> activities = new ArrayList<>();

    @Override
    int titleRes() {
        return R.string.radar_action;
    }

    @Override
    String listUrl() {
        return AppUrls.apiUrls.factoryActivityList;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new FindActionAdapter(activities, this);
    }

    @Override
    void showResults(String reply) {
        FactoryActivityListBean bean = new Gson().fromJson(reply, FactoryActivityListBean.class);
        activities.clear();
        // The list is already cleared, so a refused reply or a missing body or list leaves an
        // empty list with the server's errorMsg shown.
        if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getFactroyActivityList() == null) {
            ToastUtils.showShortToast(bean.getErrorMsg());
            return;
        }
        activities.addAll(bean.getBody().getFactroyActivityList());
    }
}

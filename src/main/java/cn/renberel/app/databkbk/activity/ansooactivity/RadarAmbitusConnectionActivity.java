/*
 * Radar list of members in range. It plugs the radar_connection title, the filterMembers URL and
 * an AmbitusConnectionAdapter into RadarAmbitusListActivity, and parses replies with Gson as
 * FilterMembersBean.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.adapter.AmbitusConnectionAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.FilterMembersBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** 周边人脉 of the radar: the people in range (/member/filterMembers), each opening their detail. */
public class RadarAmbitusConnectionActivity extends RadarAmbitusListActivity {
    /**
     * Same list object the adapter holds; showResults empties and refills it in place rather than
     * replacing it.
     */
    private final List<FilterMembersBean.BodyBean> members = new ArrayList<>();

    @Override
    int titleRes() {
        return R.string.radar_connection;
    }

    @Override
    String listUrl() {
        return AppUrls.apiUrls.filterMembers;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new AmbitusConnectionAdapter(this, members);
    }

    @Override
    void showResults(String reply) {
        FilterMembersBean bean = new Gson().fromJson(reply, FilterMembersBean.class);
        members.clear();
        // Here the body itself is the member list, so only isSuccess and a null body are checked;
        // either failure leaves the list empty.
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            ToastUtils.showShortToast(bean.getErrorMsg());
            return;
        }
        members.addAll(bean.getBody());
    }
}

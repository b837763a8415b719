/*
 * Lists the enterprises near the user's stored position, within the distance range from the
 * intent, and reloads the list whenever one of the three filters changes. The filter options come
 * from one request and the list from another; onCreate starts both, so either may answer first.
 * The three filter slots share one index across FILTER_KEYS, filterIds, the FilterView groups and
 * the header titles: 0 is type, 1 is business mode and 2 is sort. Each list load rebuilds the
 * adapter's content, headers first.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.AmbitusAdapter;
import cn.renberel.app.databkbk.bean.FiltrateBean;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.shouyebean.CCMDetailBean;
import cn.renberel.app.databkbk.bean.shouyebean.IShouYeData;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;
import cn.renberel.app.view.filterview.FilterEntity;
import cn.renberel.app.view.filterview.FilterView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 周边企业: the enterprises between startKm and endKm around the user, filtered by the three
 * FilterView headers (the list's own filter row opens the same options).
 */
public class D_ZhouBianActivity extends BaseActivity {
    FilterView mFilterView;
    ImageView mIvTop;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlBack;

    /**
     * Request keys, in the same order as filter indexes 0 to 2.
     */
    private static final String[] FILTER_KEYS = {"typeId", "businessModeId", "sortId"};
    /**
     * Holds the chosen option id for each filter index. All start at 0, so the first load sends 0
     * for every filter.
     */
    private final int[] filterIds = new int[3];
    private final List<IShouYeData> items = new ArrayList<>();
    private AmbitusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_zhou_bian);
        ButterKnife.bind(this);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AmbitusAdapter(this, items);
        // The list's own header row opens the same FilterView groups, by the same index.
        adapter.setHeaderListener(new AmbitusAdapter.HeaderClickListener() {
            @Override
            public void onOneClick() {
                mFilterView.showFilter(0);
            }

            @Override
            public void onTwoClick() {
                mFilterView.showFilter(1);
            }

            @Override
            public void onThreeClick() {
                mFilterView.showFilter(2);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        mFilterView.setOnFilterSelectListener(new FilterView.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int index, FilterEntity selected) {
                filterIds[index] = selected.getId();
                // The header holder exists only once the adapter has bound its header; before that
                // only the id is kept.
                if (adapter.getHeaderHolder() != null) {
                    // The titles follow the same index order as the filters, so a choice at index
                    // 1 renames the business-mode title.
                    TextView[] titles = {adapter.getHeaderHolder().oneTitle, adapter.getHeaderHolder().twoTitle, adapter.getHeaderHolder().threeTitle};
                    titles[index].setText(selected.getName());
                }
                // Each selection reloads with all three current ids, so choices add up: picking a
                // sort keeps the type chosen before.
                loadFirms();
            }
        });
        loadFilters();
        loadFirms();
    }

    private void loadFilters() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseFilterInfo, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                FiltrateBean bean = new Gson().fromJson(s, FiltrateBean.class);
                // On a failed or empty answer the filters get no options and no message is shown.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    return;
                }
                mFilterView.setFilterData(0, toEntities(bean.getBody().getTypeList()));
                mFilterView.setFilterData(1, toEntities(bean.getBody().getBusinessModeList()));
                mFilterView.setFilterData(2, toEntities(bean.getBody().getSortList()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private List<FilterEntity> toEntities(List<IDAndNameBean> list) {
        List<FilterEntity> entities = new ArrayList<>();
        // A missing list gives an empty group instead of failing.
        if (list != null) {
            for (IDAndNameBean item : list) {
                entities.add(new FilterEntity(item.getId(), item.getName()));
            }
        }
        return entities;
    }

    private void loadFirms() {
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", AppSession.getInstance().latitude);
        params.put("longitude", AppSession.getInstance().longitude);
        // Missing extras give 0 km. For example, startKm 1 and endKm 5 ask for enterprises between
        // 1 and 5 km away.
        params.put("startDistance", getIntent().getIntExtra("startKm", 0));
        params.put("endDistance", getIntent().getIntExtra("endKm", 0));
        for (int i = 0; i < FILTER_KEYS.length; i++) {
            params.put(FILTER_KEYS[i], filterIds[i]);
        }
        NetworkApiUtils.postJson(AppUrls.apiUrls.peripheryEnterpriseList, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CCMDetailBean bean = new Gson().fromJson(s, CCMDetailBean.class);
                // On every answer the list that was handed to the adapter is cleared and the
                // headers are re-added, so a reload replaces the rows instead of appending to
                // them.
                items.clear();
                adapter.addHeaders();
                if (bean.getIsSuccess() == 1 && bean.getBody() != null && bean.getBody().getEnterpriseInfoDtoList() != null) {
                    adapter.addItems(bean.getBody().getEnterpriseInfoDtoList());
                } else {
                    // On failure an empty item list is still added, so the headers stay and the
                    // filters can still be changed; the server's error message is shown.
                    adapter.addItems(new ArrayList<IShouYeData>());
                    ToastUtils.showShortToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error leaves the previous list in place.
                ToastUtils.showNetworkError();
            }
        });
    }
}

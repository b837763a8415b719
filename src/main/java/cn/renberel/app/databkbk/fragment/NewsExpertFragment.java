/*
 * Loads the list chosen by the "name" argument once, on the first loadData call made while the
 * list view exists. One flag picks the endpoint, request body, reply class and adapter together.
 * On success a new adapter is built from the parsed rows, and the empty-text view shows when there
 * are none. A failed request clears the loaded flag so a later call retries.
 */
package cn.renberel.app.databkbk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.LazyFragment;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.OfflineCommunicationListAdapter;
import cn.renberel.app.databkbk.adapter.TechnologyAdapter;
import cn.renberel.app.databkbk.bean.SpecialistListBean;
import cn.renberel.app.databkbk.bean.TechnologyAdvisoryBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One consult channel of ConnectionExpertActivity (the argument "name"): "技术咨询" lists the user's
 * technical questions still waiting for a reply (apiUrls.expertUserOrders, TechnologyAdapter),
 * "线下联系" the experts asked to meet offline (apiUrls.expertItalk, OfflineCommunicationListAdapter).
 */
public class NewsExpertFragment extends LazyFragment {
    PullToRefreshRecyclerView mRecyclerview;
    ImageView mIvTop;
    RelativeLayout mRlLoad;
    TextView mTvView;

    /**
     * loaded is set before the request goes out, so calls made while it is in flight return at
     * once. Only onError resets it.
     */
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_expert, container, false);
        ButterKnife.bind(this, view);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    public void onViewClicked() {
        mRecyclerview.scrollToPosition(0);
    }

    @Override
    public void loadData() {
        // mRecyclerview is null before onCreateView. Returning here without setting loaded lets a
        // later call do the load.
        if (loaded || mRecyclerview == null) {
            return;
        }
        loaded = true;
        // Any name other than "技术咨询", including a missing one, takes the offline branch.
        // getArguments must not be null here.
        final boolean technology = "技术咨询".equals(getArguments().getString("name"));
        // The user id comes from saved login preferences with 0 as the default, so a user with no
        // stored id sends userId 0.
        int userId = (Integer) PreferenceUtils.getPref(getActivity(), "antsoo_login_info", "userId", 0);
        String api = technology ? AppUrls.apiUrls.expertUserOrders : AppUrls.apiUrls.expertItalk;
        // The body is built by concatenation: with userId 42 the technical branch sends
        // {"userId":42,"status":101,"pageNo":1}, and the other omits status. Only page 1 is ever
        // requested.
        String json = technology ? "{\"userId\":" + userId + ",\"status\":101,\"pageNo\":1}"
                : "{\"userId\":" + userId + ",\"pageNo\":1}";
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(api, json, getActivity()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                RecyclerView.Adapter adapter;
                int count;
                if (technology) {
                    TechnologyAdvisoryBean bean = new Gson().fromJson(s, TechnologyAdvisoryBean.class);
                    // A missing body becomes an empty list, so neither the adapter nor the count
                    // sees null.
                    List<TechnologyAdvisoryBean.BodyBean> items = bean.getBody() == null
                            ? new ArrayList<TechnologyAdvisoryBean.BodyBean>() : bean.getBody();
                    // 101 is the same status sent in the request, so the adapter gets the code of
                    // the list it shows.
                    adapter = new TechnologyAdapter(items, getActivity(), 101);
                    count = items.size();
                } else {
                    SpecialistListBean bean = new Gson().fromJson(s, SpecialistListBean.class);
                    List<SpecialistListBean.BodyBean> items = bean.getBody() == null
                            ? new ArrayList<SpecialistListBean.BodyBean>() : bean.getBody();
                    adapter = new OfflineCommunicationListAdapter(items, getActivity());
                    count = items.size();
                }
                mRecyclerview.setAdapter(adapter);
                mTvView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Resetting loaded lets the next loadData retry, and the list keeps whatever
                // adapter it had.
                loaded = false;
                mRlLoad.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }
}

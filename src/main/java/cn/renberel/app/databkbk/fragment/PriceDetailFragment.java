/*
 * Shows the price trend for the product and price type given to newInstance. onCreateView starts
 * the request right after inflating. The success callback sets the area label and hands the trend
 * view one point per price, along with the reply's labels.
 */
package cn.renberel.app.databkbk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.PriceIndexCategoryBean;
import cn.renberel.app.view.TrendLineView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 一个签约产品在一种价格类型下的价格走势（/home/querySignPriceDetailInfo）。
 */
public class PriceDetailFragment extends Fragment {
    TrendLineView mTlvTrendLine;
    TextView mTvAreaSelcet;

    /**
     * The arguments go in a Bundle so the framework can recreate the fragment with them, and
     * loadData reads both back.
     */
    public static PriceDetailFragment newInstance(int signId, String priceType) {
        PriceDetailFragment fragment = new PriceDetailFragment();
        Bundle args = new Bundle();
        args.putInt("signId", signId);
        args.putString("priceType", priceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_detail, container, false);
        ButterKnife.bind(this, view);
        // This runs on every onCreateView, so each time the view is rebuilt the prices are fetched
        // again.
        loadData();
        return view;
    }

    private void loadData() {
        JsonObject json = new JsonObject();
        json.addProperty("signId", getArguments().getInt("signId"));
        json.addProperty("priceType", getArguments().getString("priceType"));
        NetworkApiUtils.postJson(AppUrls.apiUrls.signPriceDetailInfo, json.toString(), getActivity()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                PriceIndexCategoryBean bean = new Gson().fromJson(s, PriceIndexCategoryBean.class);
                // Stops without touching the views unless the reply parsed, reported 1, has a
                // body, and the fragment is still attached.
                if (bean == null || bean.getIsSuccess() != 1 || bean.getBody() == null || !isAdded()) return;
                PriceIndexCategoryBean.BodyBean body = bean.getBody();
                mTvAreaSelcet.setText(body.getName() == null ? "" : body.getName());
                List<TrendLineView.PricePoint> points = new ArrayList<>();
                // A null prices list leaves points empty, and the view still gets the empty list
                // and the labels.
                if (body.getPrices() != null) {
                    // Each point gets its list index as the third argument, so three prices get 0,
                    // 1 and 2 in reply order.
                    for (int i = 0; i < body.getPrices().size(); i++) {
                        points.add(new TrendLineView.PricePoint(body.getPrices().get(i).getPrice(), body.getPrices().get(i).getDate(), i));
                    }
                }
                mTlvTrendLine.setList(points, getActivity(), body.getLabels());
            }
        });
    }
}

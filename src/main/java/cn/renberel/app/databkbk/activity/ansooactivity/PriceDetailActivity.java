/*
 * Shows price details for the category and type passed in the intent. One request fetches the
 * signed products and price types. A horizontal product list, a horizontal type strip and a
 * ViewPager with one page per price type are then kept in step. Choosing a product rebuilds every
 * page for that product id. Choosing a type moves the pager, and each page change marks the
 * matching type as selected and moves the indicator. The signs and priceTypes lists are shared by
 * reference with the two adapters, so they are cleared and refilled in place rather than replaced.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import cn.renberel.app.base.app.BaseActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.renberel.app.R;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.AppExponentSignListAdapter;
import cn.renberel.app.databkbk.adapter.PriceDetailHorMppAdapter;
import cn.renberel.app.databkbk.adapter.PriceDetailPageFragmentAdapter;
import cn.renberel.app.databkbk.bean.foundbean.FoundSelectIdBean;
import cn.renberel.app.databkbk.bean.shouyebean.QueryParamForSignPriceDetailBean;
import cn.renberel.app.databkbk.fragment.PriceDetailFragment;
import cn.renberel.app.databkbk.uimanger.Indicator;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 工商企业交易价格指数：签约产品列表，按价格类型分页显示所选产品的价格走势。
 * extra "category"、"name"：价格指数页的品类与类型。
 */
public class PriceDetailActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTltle;
    RecyclerView mRecyclerview;
    ViewPager mGuideView;
    Indicator mIndicatorPiond;
    RecyclerView mRecyclerviewMpp;
    RelativeLayout mRlLoad;

    /**
     * Backing list for the product strip; the adapter holds this same instance, so changes are
     * made in place and followed by notifyDataSetChanged.
     */
    private final List<QueryParamForSignPriceDetailBean.BodyBean.AppExponentSignListBean> signs = new ArrayList<>();
    /**
     * One entry per price type in reply order; an entry's index is also its pager page index,
     * which is how a type id is mapped to a page.
     */
    private final List<FoundSelectIdBean> priceTypes = new ArrayList<>();
    private AppExponentSignListAdapter signAdapter;
    private PriceDetailHorMppAdapter typeAdapter;
    private PriceDetailPageFragmentAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        String category = getIntent().getStringExtra("category");
        String name = getIntent().getStringExtra("name");
        // The title prefers the type name, falls back to the category, and is empty when both
        // extras are absent.
        mTvTltle.setText(name == null ? (category == null ? "" : category) : name);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        signAdapter = new AppExponentSignListAdapter(this, signs);
        signAdapter.setSelectListener(new AppExponentSignListAdapter.SelectListener() {
            @Override
            public void onSelect(int id) {
                // Every entry is reset and flagged again only when its id equals the chosen one,
                // so the strip ends with a single highlight for distinct ids.
                for (QueryParamForSignPriceDetailBean.BodyBean.AppExponentSignListBean sign : signs) {
                    sign.setSelcet(sign.getId() == id);
                }
                showPages(id);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerview.setAdapter(signAdapter);

        typeAdapter = new PriceDetailHorMppAdapter(this, priceTypes);
        typeAdapter.setListener(new PriceDetailHorMppAdapter.TitleSelectListener() {
            @Override
            public void onSelected(String id) {
                // Linear search from type id to page index; with no match the pager stays where it
                // is, and with repeated ids the last match wins.
                for (int i = 0; i < priceTypes.size(); i++) {
                    if (priceTypes.get(i).getContentId().equals(id)) mGuideView.setCurrentItem(i);
                }
            }
        });
        mRecyclerviewMpp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerviewMpp.setAdapter(typeAdapter);

        // The pager starts with no pages; showPages supplies them once the reply arrives.
        pageAdapter = new PriceDetailPageFragmentAdapter(getSupportFragmentManager(), new ArrayList<Fragment>());
        mGuideView.setAdapter(pageAdapter);
        mGuideView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator and the type highlight in step with swipes as well as with
                // taps on the type strip.
                mIndicatorPiond.setPosition(position);
                for (int i = 0; i < priceTypes.size(); i++) {
                    priceTypes.get(i).setSeleact(i == position);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        // A null extra is added as a JSON null member rather than being left out.
        JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("name", name);
        // The loading overlay stays up until either callback hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.signPriceDetailParam, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                // If parsing yields null, the method returns with no message, but the overlay has
                // already been hidden.
                QueryParamForSignPriceDetailBean bean = new Gson().fromJson(s, QueryParamForSignPriceDetailBean.class);
                if (bean == null) return;
                // isSuccess must be exactly 1 and a body must be present; otherwise the server's
                // errorMsg is shown as a toast.
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    Toast.makeText(PriceDetailActivity.this, bean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                showParams(bean.getBody());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                Toast.makeText(PriceDetailActivity.this, R.string.price_load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refills both lists from the reply and picks defaults. The selected type is the one whose
     * name equals the optional priceType extra, or else the first type. The first product is
     * always selected, and its pages are then built.
     */
    private void showParams(QueryParamForSignPriceDetailBean.BodyBean body) {
        signs.clear();
        if (body.getAppExponentSignList() != null) signs.addAll(body.getAppExponentSignList());
        priceTypes.clear();
        if (body.getPriceTypeList() != null) {
            // Only the factory and trade price rows of the index screen set this extra; when it is
            // absent it is null and no type name can equal it.
            String wanted = getIntent().getStringExtra("priceType");
            boolean found = false;
            for (QueryParamForSignPriceDetailBean.BodyBean.PriceTypeListBean type : body.getPriceTypeList()) {
                // The null check is on the type's name. Example: for types A and B, wanted B flags
                // only B; wanted null flags none, and A is then chosen below.
                boolean selected = type.getName() != null && type.getName().equals(wanted);
                found |= selected;
                priceTypes.add(new FoundSelectIdBean(type.getName(), type.getId(), selected));
            }
            // The fallback keeps exactly one type selected whenever the list is not empty, so
            // showPages has a page to jump to.
            if (!found && !priceTypes.isEmpty()) priceTypes.get(0).setSeleact(true);
        }
        typeAdapter.notifyDataSetChanged();
        // With no products, no pages are built and the pager keeps its empty list.
        if (!signs.isEmpty()) {
            signs.get(0).setSelcet(true);
            // This must run after priceTypes is filled, because showPages creates one page per
            // type and reads their selected flags.
            showPages(signs.get(0).getId());
        }
        signAdapter.notifyDataSetChanged();
    }

    /**
     * 为所选签约产品按价格类型各建一页。
     */
    private void showPages(int signId) {
        // A new fragment list is built on each call, pairing the same product id with every type
        // id, and it replaces the adapter's pages as a whole.
        List<Fragment> fragments = new ArrayList<>();
        for (FoundSelectIdBean type : priceTypes) {
            fragments.add(PriceDetailFragment.newInstance(signId, type.getContentId()));
        }
        pageAdapter.setFragments(fragments);
        // The indicator gets one dot per type, and zero dots when there are no types.
        mIndicatorPiond.setCount(fragments.size());
        // Jumps without animation to the flagged type's page; if several are flagged the last
        // wins, and if none is flagged the current item is kept.
        for (int i = 0; i < priceTypes.size(); i++) {
            if (priceTypes.get(i).getIsSeleact()) mGuideView.setCurrentItem(i, false);
        }
        // Reads back the pager's actual position, because setCurrentItem on the page already shown
        // does not trigger onPageSelected, which would leave the indicator stale.
        mIndicatorPiond.setPosition(mGuideView.getCurrentItem());
    }
}

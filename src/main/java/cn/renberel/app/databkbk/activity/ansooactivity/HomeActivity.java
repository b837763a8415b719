package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.bean.mybean.BeannerBean;
import cn.renberel.app.view.MyListenerScrollView;
import cn.renberel.app.view.NewCreditSesameView;
import cn.renberel.app.view.PagerContainer;
import cn.renberel.app.view.SlidingMenu;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页 (tab "tag1"): banner, city, pull to refresh.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    BGABanner mBanner;
    LinearLayout mLlFirmRoot, mLlConnectionRoot, mLlMessageRoot, mLlActionRoot, mLlFunctionRoot;
    RecyclerView mRecyclerviewFirm;
    ViewFlipper mMarqueeView;
    LinearLayout mLlHeadLineContent;
    NewCreditSesameView mSesmaeview;
    ImageView mIvUserIcon;
    TextView mTvUserTitle, mTvUserText;
    ImageView mIvDataIcon;
    TextView mTvDataTitle, mTvDataText;
    ImageView mIvHotTopicIcon;
    TextView mTvHotTopic, mTvHotTopicText;
    RelativeLayout mRlFirmRoot;
    PagerContainer mPagerContainer;
    RelativeLayout mRlAntsooIndexRoot;
    LinearLayout mLlRecommendRoot, mLlDiscussionContent, mLlDiscussionRoot;
    MyListenerScrollView mScrollview;
    TwinklingRefreshLayout mRefresh;
    RelativeLayout mRlTopBg;
    public TextView mTvCityName;
    LinearLayout mLlCityRoot;
    ImageView mSearchIcon, mIvLogo;
    RelativeLayout mRlSearchRoot;
    TextView mTvWeatherNumber, mTvWeatherImg;
    LinearLayout mLlWeatherRoot, mLlTop;
    RelativeLayout mRlTopRoot;
    ImageView mIvRadar;
    TextView mTvVipTitle;
    RelativeLayout mRlGetGift;
    ImageView mIvCancelGift;
    LinearLayout mLlVipContent;
    TextView mTvChange;
    LinearLayout mLlRecommendContent;
    RelativeLayout mRlDiscussionRoot;

    private final List<BeannerBean.BodyBean.AppBasicArrayListBean> bannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        mLlCityRoot.setOnClickListener(this);
        mIvCancelGift.setOnClickListener(this);
        mIvRadar.setOnClickListener(this);
        mRlSearchRoot.setOnClickListener(this);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, BeannerBean.BodyBean.AppBasicArrayListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BeannerBean.BodyBean.AppBasicArrayListBean model, int position) {
                Glide.with(HomeActivity.this).load(model.getImgUrl()).into(itemView);
            }
        });
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadBanner();
            }
        });
        loadBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCity();
    }

    /** The city chosen in the city screen, or the prompt to choose one. */
    private void showCity() {
        String cityName = AppSession.getInstance().getCity(this).getCityName();
        mTvCityName.setText(StringUtils.isEmpty(cityName) ? getString(R.string.home_no_city) : cityName);
    }

    private void loadBanner() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.advertisementList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRefresh.finishRefreshing();
                BeannerBean bean = new Gson().fromJson(s, BeannerBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getAppBasicArrayList() == null) {
                    return;
                }
                bannerList.clear();
                bannerList.addAll(bean.getBody().getAppBasicArrayList());
                List<String> tips = new ArrayList<>();
                for (BeannerBean.BodyBean.AppBasicArrayListBean item : bannerList) {
                    tips.add(item.getTitle());
                }
                mBanner.setData(R.layout.home_banner_item, bannerList, tips);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRefresh.finishRefreshing();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLlCityRoot) {
            startActivity(new Intent(this, D_CityActivity.class));
        } else if (v == mIvRadar && getParent() != null) {
            // the radar panel of the main screen that holds this tab
            ((SlidingMenu) getParent().findViewById(R.id.slidingmenu)).openMenu();
        } else if (v == mRlSearchRoot) {
            startActivity(new Intent(this, D_StartSearchActivity.class));
        } else if (v == mIvCancelGift) {
            mRlGetGift.setVisibility(View.GONE);
        }
    }
}

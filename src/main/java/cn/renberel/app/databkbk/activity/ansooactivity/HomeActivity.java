/*
 * Builds the home tab. onCreate requests the banner and theme row, today's prices of followed
 * materials, the hot enterprises and the headline marquee, and pull to refresh repeats all four
 * requests. onResume refreshes the city name so a city picked elsewhere shows on return. The
 * activity is registered with EventBus from onCreate to onDestroy, and an "openDialog" string
 * event opens the followed-materials dialog. That dialog saves the choice to the server and the
 * preferences, then reloads the prices. The index gauge opens a similar dialog that stores the
 * chosen index and starts PriceIndexActivity with it.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.foundactivity.InviteGiftActivity;
import cn.renberel.app.base.adapter.ShouYeFirmAdapter;
import cn.renberel.app.base.adapter.ShouYeTitleAdapter;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.HomeAntsooIndexAdapter;
import cn.renberel.app.databkbk.adapter.HomeTodayPriceOfPlasticAdapter;
import cn.renberel.app.databkbk.adapter.ShouYeAttentionAdapter;
import cn.renberel.app.databkbk.adapter.TopHotListAdapter;
import cn.renberel.app.databkbk.bean.HomeTodayPriceOfPlasticBean;
import cn.renberel.app.databkbk.bean.foundbean.TopHotListBean;
import cn.renberel.app.databkbk.bean.mybean.BeannerBean;
import cn.renberel.app.view.MyListenerScrollView;
import cn.renberel.app.view.NewCreditSesameView;
import cn.renberel.app.view.PagerContainer;
import cn.renberel.app.view.SlidingMenu;
import cn.renberel.app.view.TouchViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页 (tab "tag1"): banner and theme row, city, today's plastic prices (their "more" opens the choice of
 * followed materials), hot enterprises, pull to refresh.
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
    private HomeTodayPriceOfPlasticAdapter priceAdapter;
    private final List<TopHotListBean.BodyBean> hotList = new ArrayList<>();
    private TopHotListAdapter hotListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        mLlCityRoot.setOnClickListener(this);
        mIvCancelGift.setOnClickListener(this);
        mRlGetGift.setOnClickListener(this);
        mIvRadar.setOnClickListener(this);
        mRlSearchRoot.setOnClickListener(this);
        mSesmaeview.setOnClickListener(this);
        mLlFirmRoot.setOnClickListener(this);
        mTvChange.setOnClickListener(this);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, BeannerBean.BodyBean.AppBasicArrayListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BeannerBean.BodyBean.AppBasicArrayListBean model, int position) {
                Glide.with(HomeActivity.this).load(model.getImgUrl()).into(itemView);
            }
        });
        // The prices card pages inside the container's ViewPager, which the cast requires to be a
        // TouchViewPager.
        priceAdapter = new HomeTodayPriceOfPlasticAdapter(this, (TouchViewPager) mPagerContainer.getViewPager());
        RecyclerView hotView = (RecyclerView) findViewById(R.id.recyclerview_recommend);
        hotView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        hotListAdapter = new TopHotListAdapter(hotList, this);
        hotView.setAdapter(hotListAdapter);
        // Of the four requests, only loadBanner ends the refresh animation, on success or error,
        // whatever the other three do.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadBanner();
                loadPrices();
                loadHotList();
                loadHeadlines();
            }
        });
        // Registered before the loads so an "openDialog" event from the prices card is received;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        loadBanner();
        loadPrices();
        loadHotList();
        loadHeadlines();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, not onCreate, so returning from the city screen shows the new choice.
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
                // Called before the reply is checked, so a rejected or empty reply still ends the
                // pull to refresh.
                mRefresh.finishRefreshing();
                BeannerBean bean = new Gson().fromJson(s, BeannerBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getAppBasicArrayList() == null) {
                    return;
                }
                bannerList.clear();
                bannerList.addAll(bean.getBody().getAppBasicArrayList());
                // One caption per entry, in the same order, so each banner page shows its own
                // title.
                List<String> tips = new ArrayList<>();
                for (BeannerBean.BodyBean.AppBasicArrayListBean item : bannerList) {
                    tips.add(item.getTitle());
                }
                mBanner.setData(R.layout.home_banner_item, bannerList, tips);
                // the same entries, as the row of themes (each opens its enterprise list)
                mRecyclerviewFirm.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                // The adapter gets a copy, so the next refresh clearing bannerList does not change
                // the rows it already holds; a new adapter is set on every reply.
                mRecyclerviewFirm.setAdapter(new ShouYeFirmAdapter(HomeActivity.this, new ArrayList<>(bannerList)));
                // the category titles of the same reply (each opens its enterprise list)
                if (bean.getBody().getHeadList() != null) {
                    RecyclerView titles = (RecyclerView) findViewById(R.id.recyclerview_title);
                    titles.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    titles.setAdapter(new ShouYeTitleAdapter(HomeActivity.this, new ArrayList<>(bean.getBody().getHeadList())));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRefresh.finishRefreshing();
            }
        });
    }

    /** The headlines (/home/topNew, a list of titles) in the marquee, one after another. */
    private void loadHeadlines() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.homeTopNew, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonObject json = new Gson().fromJson(s, JsonObject.class);
                if (json.get("isSuccess").getAsInt() != 1 || !json.has("body") || !json.get("body").isJsonArray()) {
                    return;
                }
                List<String> titles = new Gson().fromJson(json.get("body"), new TypeToken<List<String>>() {
                }.getType());
                // Stopping and emptying first keeps a refresh from appending a second set of
                // lines.
                mMarqueeView.stopFlipping();
                mMarqueeView.removeAllViews();
                for (String title : titles) {
                    TextView line = new TextView(HomeActivity.this);
                    line.setSingleLine(true);
                    line.setTextColor(getResources().getColor(R.color.home_text));
                    line.setText(title);
                    mMarqueeView.addView(line);
                }
                // The headline row is hidden when the list is empty, and flipping starts only with
                // at least two titles, since one line has nothing to flip to.
                mLlHeadLineContent.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
                if (titles.size() > 1) {
                    mMarqueeView.startFlipping();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /** Today's prices of the materials the user follows. */
    private void loadPrices() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.newMaterialPrice, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                HomeTodayPriceOfPlasticBean bean = new Gson().fromJson(s, HomeTodayPriceOfPlasticBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null || bean.getBody().getPrices() == null) {
                    return;
                }
                // A rejected reply or one without prices keeps the card's current prices.
                priceAdapter.setPrices(bean.getBody().getPrices());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void loadHotList() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseTopHotList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TopHotListBean bean = new Gson().fromJson(s, TopHotListBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    return;
                }
                // The list is replaced, not appended to, so refreshing does not duplicate hot
                // enterprises.
                hotList.clear();
                hotList.addAll(bean.getBody());
                hotListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /** The prices card's "more" (HomeTodayPriceOfPlasticAdapter) posts "openDialog". */
    @Subscribe
    public void onEvent(String event) {
        // TextUtils.equals also accepts a null event without throwing.
        if (TextUtils.equals(event, "openDialog")) {
            openAttentionDialog();
        }
    }

    /** All materials (/home/materials), the followed ones checked; the choice is saved and the prices reload. */
    private void openAttentionDialog() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.homeMaterials, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonObject json = new Gson().fromJson(s, JsonObject.class);
                if (json.get("isSuccess").getAsInt() != 1 || !json.has("body") || !json.get("body").isJsonArray()) {
                    return;
                }
                List<String> all = new Gson().fromJson(json.get("body"), new TypeToken<List<String>>() {
                }.getType());
                // Stored materials are a comma-joined string (empty if none), the same format
                // saveAttention writes, so the adapter can check the followed ones.
                String followed = (String) PreferenceUtils.getPref(HomeActivity.this, "antsoo_login_info", "attentionMaterial", "");
                final ShouYeAttentionAdapter adapter = new ShouYeAttentionAdapter(all.toArray(new String[0]), followed);
                RecyclerView list = new RecyclerView(HomeActivity.this);
                list.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                list.setAdapter(adapter);
                new AlertDialog.Builder(HomeActivity.this)
                        .setTitle(R.string.home_attention_title)
                        .setView(list)
                        .setNegativeButton(R.string.home_cancel, null)
                        .setPositiveButton(R.string.home_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The selected materials are joined with commas: selecting A and B
                                // sends "A,B".
                                saveAttention(TextUtils.join(",", adapter.getSelectedItems()));
                            }
                        })
                        .show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * The index gauge: all indexes (/home/exponents), the last one chosen marked; the one chosen is
     * kept and its price index opens.
     */
    private void openIndexDialog() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.homeExponents, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonObject json = new Gson().fromJson(s, JsonObject.class);
                if (json.get("isSuccess").getAsInt() != 1 || !json.has("body") || !json.get("body").isJsonArray()) {
                    return;
                }
                List<String> all = new Gson().fromJson(json.get("body"), new TypeToken<List<String>>() {
                }.getType());
                String chosen = (String) PreferenceUtils.getPref(HomeActivity.this, "antsoo_login_info", "antsooIndex", "");
                final HomeAntsooIndexAdapter adapter = new HomeAntsooIndexAdapter(all, chosen);
                RecyclerView list = new RecyclerView(HomeActivity.this);
                list.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                list.setAdapter(adapter);
                new AlertDialog.Builder(HomeActivity.this)
                        .setTitle(R.string.home_index_title)
                        .setView(list)
                        .setNegativeButton(R.string.home_cancel, null)
                        .setPositiveButton(R.string.home_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming with nothing selected does nothing and keeps the
                                // stored index.
                                if (TextUtils.isEmpty(adapter.getSelectedValue())) {
                                    return;
                                }
                                // Stored before the screen opens, so the next time the dialog
                                // opens it marks this choice.
                                PreferenceUtils.putPref(HomeActivity.this, "antsoo_login_info", "antsooIndex", adapter.getSelectedValue());
                                startActivity(new Intent(HomeActivity.this, PriceIndexActivity.class).putExtra("category", adapter.getSelectedValue()));
                            }
                        })
                        .show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void saveAttention(final String materials) {
        JsonObject json = new JsonObject();
        json.addProperty("attentionMaterial", materials);
        NetworkApiUtils.postJson(AppUrls.apiUrls.attentionMaterial, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                if (reply.get("isSuccess").getAsInt() != 1) {
                    showToast(reply.get("errorMsg").getAsString());
                    return;
                }
                // The local copy is written only after the server accepts the list, and then the
                // prices reload so the card matches the new choice.
                PreferenceUtils.putPref(HomeActivity.this, "antsoo_login_info", "attentionMaterial", materials);
                loadPrices();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLlCityRoot) {
            // The city name is refreshed by onResume when this screen is shown again.
            startActivity(new Intent(this, D_CityActivity.class));
        } else if (v == mIvRadar && getParent() != null) {
            // the radar panel of the main screen that holds this tab
            ((SlidingMenu) getParent().findViewById(R.id.slidingmenu)).openMenu();
        } else if (v == mRlSearchRoot) {
            startActivity(new Intent(this, D_StartSearchActivity.class));
        } else if (v == mIvCancelGift) {
            // Hidden for this activity instance only; nothing is stored, so a new instance shows
            // the gift row again.
            mRlGetGift.setVisibility(View.GONE);
        } else if (v == mRlGetGift) {
            startActivity(new Intent(this, InviteGiftActivity.class));
        } else if (v == mSesmaeview) {
            openIndexDialog();
        } else if (v == mLlFirmRoot) {
            // the enterprises recommended around the user (the older home's list)
            startActivity(new Intent(this, D_HomeActivity.class));
        } else if (v == mTvChange) {
            // 换一换: the hot enterprises after the ones shown (the adapter shows at most five) come first
            Collections.rotate(hotList, -hotListAdapter.getItemCount());
            // Collections.rotate by minus the shown count moves the shown entries to the end: with
            // 8 entries and 5 shown, entries 6 to 8 then 1 to 5 follow. If every entry is shown,
            // the order stays the same.
            hotListAdapter.notifyDataSetChanged();
        }
    }
}

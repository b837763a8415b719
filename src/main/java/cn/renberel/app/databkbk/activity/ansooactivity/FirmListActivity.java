/*
 * Shows the enterprise list for one theme or category as a paged list below a banner row. onCreate
 * reads the theme from the launching intent and requests the first page. Scrolling near the end
 * requests the next page. A theme chosen in SwitchThemeActivity goes back through readTheme and
 * restarts at page 1. loadFirms is the only request path, and requestGen lets only the newest
 * request's reply touch the list, the loading flag or the spinner.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.FirmListAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.IShouYeData;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业列表 of a theme or category (extras from ShouYeFirmAdapter / SwitchThemeAdapter): a banner
 * row, then the enterprises; the next page loads at the end of the list; "switch" picks another
 * theme (SwitchThemeActivity, result 102).
 */
public class FirmListActivity extends BaseActivity {
    LinearLayout llBackBtn;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlTitleRoot;
    RelativeLayout mRlLoad;
    TextView mTvSwitch;
    ImageView mIvTop;

    // the banner row, made once by FirmListAdapter
    public View bannerRootView;
    public BGABanner bannerView;
    public RelativeLayout headIconLayout;
    /**
     * Set by readTheme when bannerView does not exist yet, so the banner URLs wait in bannerData
     * instead of going to initBanner, which dereferences bannerView.
     */
    public boolean needsBannerInit;
    public List<String> bannerData;
    public String firstTitle, secondTitle;
    public String headerText;

    private String cityName;
    private int advertisementId;
    private String baseSecondCategory;
    /**
     * Page to request next; it starts at 1, is reset to 1 on a theme switch and is advanced only
     * after a successful reply.
     */
    private int pageNo = 1;
    private boolean loading, lastPage;
    /**
     * Raised by every loadFirms call; a callback whose captured generation no longer matches
     * belongs to a superseded request, such as an old theme's page, and is dropped.
     */
    private int requestGen;
    private final List<IShouYeData> items = new ArrayList<>();
    private FirmListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_list);
        ButterKnife.bind(this);
        cityName = getIntent().getStringExtra("cityName");
        readTheme(getIntent());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        adapter = new FirmListAdapter(this, items, getIntent().getStringExtra("imageUrl"));
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 21 rows (banner plus 20 enterprises), reaching position 20 triggers the
                // next page; loading stops duplicate requests while one is in flight, and lastPage
                // stops them after an empty page.
                if (!loading && !lastPage && manager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loadFirms();
                }
            }
        });
        llBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirmListActivity.this, SwitchThemeActivity.class);
                intent.putExtra("listIsExist", true);
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, 102);
            }
        });
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.scrollToPosition(0);
            }
        });
        loadFirms();
    }

    private void readTheme(Intent intent) {
        advertisementId = intent.getIntExtra("advertisementId", 0);
        baseSecondCategory = intent.getStringExtra("baseSecondCategory");
        firstTitle = intent.getStringExtra("title");
        secondTitle = intent.getStringExtra("subTitle");
        List<String> banner = new ArrayList<>();
        banner.add(intent.getStringExtra("imageUrl"));
        // A later switch, once the banner view exists, updates the banner straight away.
        if (bannerView == null) {
            bannerData = banner;
            needsBannerInit = true;
        } else {
            initBanner(banner);
        }
    }

    public void initBanner(List<String> urls) {
        bannerView.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(FirmListActivity.this).load(model).into(itemView);
            }
        });
        // Passing null as tips means the banner shows no captions.
        bannerView.setData(R.layout.home_banner_item, urls, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 102, and a cancelled or empty result leaves the current list as it
        // is.
        if (requestCode == 102 && resultCode == 102 && data != null) {
            readTheme(data);
            // Resetting to page 1 makes the reply replace the old theme's rows instead of
            // appending to them; lastPage is cleared so paging can resume.
            pageNo = 1;
            lastPage = false;
            adapter.setImageUrl(data.getStringExtra("imageUrl"));
            // This may start while an older page is still loading; the generation check makes that
            // older reply be ignored.
            loadFirms();
        }
    }

    private void loadFirms() {
        final int gen = ++requestGen;
        loading = true;
        mRlLoad.setVisibility(View.VISIBLE);
        JsonObject json = new JsonObject();
        json.addProperty("advertisementId", advertisementId);
        json.addProperty("baseSecondCategory", baseSecondCategory);
        json.addProperty("cityName", cityName);
        json.addProperty("pageNo", pageNo);
        NetworkApiUtils.postJson(AppUrls.apiUrls.recommendEnterpriseListInfo, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A superseded reply also leaves loading and the spinner alone, because the newer
                // request owns them.
                if (gen != requestGen) {
                    return;
                }
                loading = false;
                mRlLoad.setVisibility(View.GONE);
                TuiqyBean bean = new Gson().fromJson(s, TuiqyBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                if (pageNo == 1) {
                    // keep the banner row only
                    items.subList(1, items.size()).clear();
                }
                items.addAll(bean.getBody());
                // An empty page is taken as the end of the list, so the scroll listener stops
                // requesting.
                lastPage = bean.getBody().isEmpty();
                // The page advances only on success, so after onError the next scroll asks for the
                // same page again.
                pageNo++;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (gen != requestGen) {
                    return;
                }
                // pageNo is unchanged here, so the failed page is retried on the next scroll.
                loading = false;
                mRlLoad.setVisibility(View.GONE);
            }
        });
    }
}

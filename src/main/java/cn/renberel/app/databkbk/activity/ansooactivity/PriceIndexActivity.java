/*
 * Shows one price category. It has a head row of types (four fixed slots, or a scrolling strip
 * when there are more), a period grid, factory and trade prices, a trend line and the latest five
 * prices. It also offers subscription and links to the detail, commentary and history screens.
 * Each type or period change, and each successful login from the shade, goes through loadData.
 * loadData posts the current category, typeName and period and redraws through showData, and the
 * reply's name and period then overwrite those fields. The content is hidden behind a shade when
 * the stored user id is not positive, on the shared error code, when readState is 0, or when a
 * countdown fires.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.PriceInHeadAdapter;
import cn.renberel.app.databkbk.adapter.PriceIndexDialogAdapter;
import cn.renberel.app.databkbk.adapter.PriceTitleScreenAdapter;
import cn.renberel.app.databkbk.bean.PriceIndexCategoryBean;
import cn.renberel.app.databkbk.bean.SubscriptionPointListBean;
import cn.renberel.app.databkbk.bean.foundbean.FoundSelectBean;
import cn.renberel.app.view.HomeHorizontalRecyclerView;
import cn.renberel.app.view.TimeTextView;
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
 * 价格指数：品类（extra "category"）下各类型的价格、走势、近期价格；未登录或无权查看时显示遮罩。
 */
public class PriceIndexActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvPriceName1;
    TextView mTvPriceNum1;
    ImageView mIvPriceIcon1;
    LinearLayout mLlPriceRoot1;
    View mVIndexLine1;
    TextView mTvPriceName2;
    TextView mTvPriceNum2;
    ImageView mIvPriceIcon2;
    LinearLayout mLlPriceRoot2;
    View mVIndexLine2;
    TextView mTvPriceName3;
    TextView mTvPriceNum3;
    ImageView mIvPriceIcon3;
    LinearLayout mLlPriceRoot3;
    View mVIndexLine3;
    TextView mTvPriceName4;
    TextView mTvPriceNum4;
    ImageView mIvPriceIcon4;
    LinearLayout mLlPriceRoot4;
    TextView mTvDate;
    TextView mTvPrice;
    LinearLayout mLlPriceIndexDetailRoot;
    RelativeLayout mRlTltleRoot;
    TrendLineView mTlvTrendLine;
    LinearLayout mLlContentRoot;
    TextView mTvSubscibe;
    ScrollView mScrollview;
    ImageView mIvShade;
    TextView mTvLogin;
    RelativeLayout mRlShadeRoot;
    RelativeLayout mRlLoad;
    TextView mTvSeeMore;
    LinearLayout mLlDateList;
    TextView mTvTltle;
    TextView mTvHeadDate;
    LinearLayout mLlFootRoot;
    TimeTextView mTvTestDate;
    LinearLayout mLlTestReadRoot;
    TimeTextView mTvResidueDate;
    LinearLayout mLlResidueTimeRoot;
    FrameLayout mFlLeftRoot;
    TextView mTvBrowse;
    ImageView mIvPriceThreetitle;
    RelativeLayout mRlDetailPriceBtn;
    ImageView mIvPriceEarlyWarning;
    TextView mTvFactoryPrice;
    TextView mTvTradePrice;
    TextView mTvTimeYu;
    ImageView mIvDhAdresBtn;
    TextView mTvNomorlTone;
    TextView mTvShiRead;
    ImageView mIvDhAdresBtns;
    TextView mTvSubNumb;
    RecyclerView mAbowRecyclerview;
    RelativeLayout mRlAbowRoot;
    RelativeLayout mRlProducerPriceBtn;
    RelativeLayout mRlMerchantPriceBtn;
    ImageView mIvManchangEarlyWarning;
    HomeHorizontalRecyclerView mRecyclervHeade;
    LinearLayout mLlRecycHead;
    View mVTwosss;
    View mVOnesss;

    /** 近期价格列表显示的条数 */
    private static final int DATE_LIST_SIZE = 5;

    /**
     * category comes from the intent and never changes; typeName and period start as null and are
     * set from each successful reply in showData.
     */
    private String category;
    private String typeName;
    private String period;
    /**
     * Shared by reference with headAdapter and read by index in selectHead and showHeads, so it is
     * refilled in place.
     */
    private final List<PriceIndexCategoryBean.BodyBean.TypesBean> types = new ArrayList<>();
    /**
     * Period chips for the grid, rebuilt from the reply's period strings with the one equal to
     * period flagged.
     */
    private final List<FoundSelectBean> periods = new ArrayList<>();
    private PriceInHeadAdapter headAdapter;
    private PriceTitleScreenAdapter periodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_index);
        ButterKnife.bind(this);
        category = getIntent().getStringExtra("category");
        mTvTltle.setText(category == null ? "" : category);

        mTlvTrendLine.setTouchView(mScrollview);
        mTlvTrendLine.setOnTouchDotListener(new TrendLineView.OnTouchDotListener() {
            @Override
            public void onDotTouched(TrendLineView.PricePoint point) {
                mTvDate.setText(point.getDate());
                mTvPrice.setText(point.getPrice());
            }
        });

        headAdapter = new PriceInHeadAdapter(this, types);
        headAdapter.setListener(new PriceInHeadAdapter.TypeSelectListener() {
            @Override
            public void onSelected(String name) {
                // Only the name is stored before reloading; the highlight is redrawn from the
                // reply, not here.
                typeName = name;
                loadData();
            }
        });
        mRecyclervHeade.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclervHeade.setAdapter(headAdapter);

        periodAdapter = new PriceTitleScreenAdapter(this, periods);
        periodAdapter.setListener(new PriceTitleScreenAdapter.ScreenItemClickListener() {
            @Override
            public void onItemClick(int position, String id) {
                // The tapped chip is marked before the request; showData later rebuilds the whole
                // list from the reply.
                for (int i = 0; i < periods.size(); i++) {
                    periods.get(i).setSeleact(i == position);
                }
                period = id;
                loadData();
            }
        });
        // Period chips are laid out four per row.
        mAbowRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mAbowRecyclerview.setAdapter(periodAdapter);

        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // One listener serves all these views and dispatches on view id; each view listed needs a
        // case in onViewClicked, or its click does nothing.
        for (View v : new View[]{mLlBack, mLlPriceRoot1, mLlPriceRoot2, mLlPriceRoot3, mLlPriceRoot4, mTvLogin,
                mRlDetailPriceBtn, mRlProducerPriceBtn, mRlMerchantPriceBtn, mTvSubscibe, mIvPriceThreetitle, mTvSeeMore}) {
            v.setOnClickListener(clicks);
        }
        // The first load runs with typeName and period still null.
        loadData();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_price_root1:
                // The fixed slots map directly to positions in types; selectHead ignores a slot
                // beyond the list.
                selectHead(0);
                break;
            case R.id.ll_price_root2:
                selectHead(1);
                break;
            case R.id.ll_price_root3:
                selectHead(2);
                break;
            case R.id.ll_price_root4:
                selectHead(3);
                break;
            case R.id.tv_login:
                // Login from the shade retries the same load once login succeeds.
                startLoginActivity(new LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        loadData();
                    }
                });
                break;
            case R.id.tv_subscibe:
                // A logged-in user fetches the subscription options at once; anyone else logs in
                // first, and the fetch runs afterwards.
                if (userId() > 0) {
                    loadSubscriptionPoints();
                    break;
                }
                startLoginActivity(new LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        loadSubscriptionPoints();
                    }
                });
                break;
            case R.id.iv_price_threetitle:
                // Commentary and history receive the current category and type name, which are
                // still null if no load has succeeded yet.
                Intent say = new Intent(this, PriceSayListActivity.class);
                say.putExtra("category", category);
                say.putExtra("name", typeName);
                startActivity(say);
                break;
            case R.id.tv_see_more:
                Intent history = new Intent(this, HistoryPriceListActivity.class);
                history.putExtra("category", category);
                history.putExtra("name", typeName);
                startActivity(history);
                break;
            case R.id.rl_detail_price_btn:
            case R.id.rl_producer_price_btn:
            case R.id.rl_merchant_price_btn:
                // All three rows open the same detail screen and differ only in the priceType
                // extra; the general button sends null, so the detail screen falls back to its
                // first price type.
                Intent detail = new Intent(this, PriceDetailActivity.class);
                detail.putExtra("category", category);
                detail.putExtra("name", typeName);
                // 出厂价、市场价两行打开详情中对应的价格类型页
                detail.putExtra("priceType", view.getId() == R.id.rl_producer_price_btn ? getString(R.string.price_factory)
                        : view.getId() == R.id.rl_merchant_price_btn ? getString(R.string.price_trade) : null);
                startActivity(detail);
                break;
        }
    }

    /**
     * 订阅：取可选订阅项，在对话框中选一项后提交。
     */
    private void loadSubscriptionPoints() {
        // Posts an empty body; only onSuccess is handled, so a failed request leaves the screen
        // unchanged.
        NetworkApiUtils.postJson(AppUrls.apiUrls.subscriptionPointList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SubscriptionPointListBean bean = new Gson().fromJson(s, SubscriptionPointListBean.class);
                if (bean == null) return;
                // The dialog opens only for a successful reply with at least one option; an empty
                // list goes to the error toast.
                if (bean.getIsSuccess() == 1 && bean.getBody() != null && !bean.getBody().isEmpty()) {
                    showSubscriptionDialog(bean.getBody());
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Lists the options in a dialog; confirm dismisses it and subscribes with the option at the
     * adapter's selected position.
     */
    private void showSubscriptionDialog(final List<SubscriptionPointListBean.BodyBean> points) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.price_index_dialog);
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.rv_points);
        final PriceIndexDialogAdapter adapter = new PriceIndexDialogAdapter(this, points);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // points is the same list that was given to the adapter, so the adapter's selected
                // position indexes it directly.
                subscribe(points.get(adapter.getSelectedPosition()).getId());
            }
        });
        dialog.show();
    }

    /**
     * Sends the current category and type name with the chosen option id; on success only the
     * subscription label text changes.
     */
    private void subscribe(String pointId) {
        JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("name", typeName);
        json.addProperty("id", pointId);
        NetworkApiUtils.postJson(AppUrls.apiUrls.subscription, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply is read as a raw JsonObject, so fields are checked with has and
                // isJsonNull before use; a reply with neither isSuccess 1 nor an errorMsg is
                // ignored.
                JsonObject reply = new Gson().fromJson(s, JsonObject.class);
                if (reply == null) return;
                if (reply.has("isSuccess") && reply.get("isSuccess").getAsInt() == 1) {
                    mTvSubNumb.setText(R.string.price_subscribed);
                } else if (reply.has("errorMsg") && !reply.get("errorMsg").isJsonNull()) {
                    showToast(reply.get("errorMsg").getAsString());
                }
            }
        });
    }

    private void selectHead(int index) {
        // Guards the four fixed slots against a shorter type list; callers only pass 0 to 3.
        if (index >= types.size()) return;
        typeName = types.get(index).getName();
        loadData();
    }

    private int userId() {
        // Stored user id, 0 when absent; any value above 0 counts as logged in.
        return (int) PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0);
    }

    /**
     * 未登录时不请求价格，直接显示登录遮罩。
     */
    private void loadData() {
        if (userId() <= 0) {
            showShade(getString(R.string.price_login_to_see));
            return;
        }
        // A null typeName or period is sent as a JSON null member.
        JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("name", typeName);
        json.addProperty("period", period);
        // The loading overlay covers the request, and both callbacks hide it.
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.allExponentList, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                PriceIndexCategoryBean bean = new Gson().fromJson(s, PriceIndexCategoryBean.class);
                if (bean == null) return;
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    showData(bean.getBody());
                } else if (NetworkApiUtils.ERROR_CODE.equals(bean.getErrorCode())) {
                    showShade(bean.getErrorMsg());
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.price_load_failed));
            }
        });
    }

    /**
     * Hides both countdown blocks and clears their listeners, so a running timer cannot reopen the
     * shade later. It then hides the content and puts the message on the shade's button.
     */
    private void showShade(String text) {
        countDown(mLlTestReadRoot, mTvTestDate, false, 0, 0);
        countDown(mLlResidueTimeRoot, mTvResidueDate, false, 0, 0);
        mLlContentRoot.setVisibility(View.GONE);
        mRlShadeRoot.setVisibility(View.VISIBLE);
        mTvLogin.setText(text);
    }

    private void showData(PriceIndexCategoryBean.BodyBean body) {
        // readState 0 shades at once; 2 shows the trial countdown; 1 shows the remaining-time
        // countdown only when invalidTime is positive.
        if (body.getReadState() == 0) {
            showShade(getString(R.string.price_vip_to_see));
            return;
        }
        // The shade is hidden before the countdowns start, so countDown's visibility check can
        // tell whether a timer has already fired.
        mRlShadeRoot.setVisibility(View.GONE);
        mLlContentRoot.setVisibility(View.VISIBLE);
        // 试读剩余 / 会员剩余：到时显示遮罩
        if (countDown(mLlTestReadRoot, mTvTestDate, body.getReadState() == 2, body.getInvalidTime(), body.getSysTime())
                | countDown(mLlResidueTimeRoot, mTvResidueDate, body.getReadState() == 1 && body.getInvalidTime() > 0,
                body.getInvalidTime(), body.getSysTime())) {
            // The single bar evaluates both countDown calls, so each block is shown or hidden even
            // when the first reports expiry; returning leaves the shade up and skips the rest of
            // the redraw.
            return;
        }
        // The reply's name and period replace the requested ones, so later requests and links
        // carry what the server returned.
        typeName = body.getName();
        period = body.getPeriod();

        types.clear();
        if (body.getTypes() != null) types.addAll(body.getTypes());
        for (PriceIndexCategoryBean.BodyBean.TypesBean type : types) {
            // Only types whose name equals typeName are highlighted; a null typeName highlights
            // none.
            type.setSeaclde(type.getName() != null && type.getName().equals(typeName));
        }
        // showHeads reads the flags just set, so it must run after this loop.
        showHeads();
        headAdapter.notifyDataSetChanged();

        periods.clear();
        if (body.getPeriods() != null) {
            for (String p : body.getPeriods()) {
                // Each period string becomes a chip, selected when it equals the reply's period.
                periods.add(new FoundSelectBean(p, p.equals(period)));
            }
        }
        periodAdapter.notifyDataSetChanged();

        // Missing prices and a missing unit are shown as empty text.
        mTvFactoryPrice.setText(body.getFactoryPrice() == null ? "" : body.getFactoryPrice());
        mTvTradePrice.setText(body.getTradePrice() == null ? "" : body.getTradePrice());
        mTvNomorlTone.setText(body.getUnit() == null ? "" : body.getUnit());
        mIvPriceEarlyWarning.setVisibility(body.isPriceEarlyWarning() ? View.VISIBLE : View.GONE);
        mIvManchangEarlyWarning.setVisibility(body.isManchangEarlyWarning() ? View.VISIBLE : View.GONE);

        List<TrendLineView.PricePoint> points = new ArrayList<>();
        // A missing price list is treated as empty, so the trend line gets no points and the loops
        // below do nothing.
        List<PriceIndexCategoryBean.BodyBean.PricesBean> prices = body.getPrices() == null
                ? new ArrayList<PriceIndexCategoryBean.BodyBean.PricesBean>() : body.getPrices();
        for (int i = 0; i < prices.size(); i++) {
            // Each point keeps its index in reply order.
            points.add(new TrendLineView.PricePoint(prices.get(i).getPrice(), prices.get(i).getDate(), i));
        }
        mTlvTrendLine.setList(points, this, body.getLabels());
        // The readout, head date and recent rows are cleared before refilling, so an empty list
        // leaves no stale values.
        mLlDateList.removeAllViews();
        mTvDate.setText("");
        mTvPrice.setText("");
        mTvHeadDate.setText("");
        if (!prices.isEmpty()) {
            // The last element is treated as the newest, matching the newest-first order of the
            // recent list below.
            PriceIndexCategoryBean.BodyBean.PricesBean last = prices.get(prices.size() - 1);
            mTvHeadDate.setText(last.getDate());
            mTvDate.setText(last.getDate());
            mTvPrice.setText(last.getPrice());
        }
        // 近期价格，最新的在前
        for (int i = prices.size() - 1; i >= 0 && i >= prices.size() - DATE_LIST_SIZE; i--) {
            // The loop runs from the last index down and stops after DATE_LIST_SIZE rows. Example:
            // with 8 prices it shows indexes 7 to 3; with 3 prices it shows 2 to 0.
            View row = LayoutInflater.from(this).inflate(R.layout.price_index_date_item, mLlDateList, false);
            ((TextView) row.findViewById(R.id.tv_item_date)).setText(prices.get(i).getDate());
            ((TextView) row.findViewById(R.id.tv_item_price)).setText(prices.get(i).getPrice());
            mLlDateList.addView(row);
        }
    }

    /**
     * 显示或隐藏一个倒计时块；显示时到零即显示会员遮罩。返回遮罩是否已显示（时间已过）。
     */
    private boolean countDown(View root, TimeTextView time, boolean shown, long invalidTime, long sysTime) {
        // The listener is cleared first, so an earlier timer on this view cannot raise the shade
        // after the block is hidden or reused.
        time.setTimeRefreshListener(null);
        root.setVisibility(shown ? View.VISIBLE : View.GONE);
        // A hidden block always reports false, never expiry.
        if (!shown) return false;
        time.setTimeRefreshListener(new TimeTextView.TimeRefreshListener() {
            @Override
            public void onRefresh() {
                // When the countdown fires, the content is replaced by the membership shade, and
                // showShade also stops both timers.
                showShade(getString(R.string.price_vip_to_see));
            }
        });
        time.setTimeText(invalidTime, sysTime);
        // Visibility is read after starting the timer; showData hid the shade just before, so true
        // means the listener ran during setTimeText.
        return mRlShadeRoot.getVisibility() == View.VISIBLE;
    }

    /**
     * 类型不多于四个时用四个固定价格头，否则用可横滑的类型条。
     */
    private void showHeads() {
        LinearLayout[] roots = {mLlPriceRoot1, mLlPriceRoot2, mLlPriceRoot3, mLlPriceRoot4};
        TextView[] names = {mTvPriceName1, mTvPriceName2, mTvPriceName3, mTvPriceName4};
        TextView[] nums = {mTvPriceNum1, mTvPriceNum2, mTvPriceNum3, mTvPriceNum4};
        ImageView[] icons = {mIvPriceIcon1, mIvPriceIcon2, mIvPriceIcon3, mIvPriceIcon4};
        // Three separators sit between the four slots, and separator i-1 follows slot i's
        // visibility.
        View[] lines = {mVIndexLine1, mVIndexLine2, mVIndexLine3};
        // Four or fewer types use the fixed slots. Example: 3 types show slots 1 to 3 and
        // separators 1 to 2; 5 types hide every slot and show the strip.
        boolean fixed = types.size() <= roots.length;
        mLlRecycHead.setVisibility(fixed ? View.GONE : View.VISIBLE);
        for (int i = 0; i < roots.length; i++) {
            boolean shown = fixed && i < types.size();
            roots[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (i > 0) lines[i - 1].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) continue;
            PriceIndexCategoryBean.BodyBean.TypesBean type = types.get(i);
            names[i].setText(type.getName());
            nums[i].setText(type.getPrice());
            // The selected type is drawn in the accent colour and the others in the default text
            // colour.
            int color = getResources().getColor(type.isSeaclde() ? R.color.color_0092ff : R.color.color_333333);
            names[i].setTextColor(color);
            nums[i].setTextColor(color);
            // The arrow follows the sign of change: up above zero, down below zero, right at zero.
            icons[i].setImageResource(type.getChange() > 0 ? R.mipmap.antsoo_index_up
                    : type.getChange() < 0 ? R.mipmap.antsoo_index_down : R.mipmap.antsoo_index_right);
        }
    }
}

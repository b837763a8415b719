/*
 * Shows one page of people from the filterMembers call, narrowed by a sort rule, three quick
 * filters and the result of the filter screen. onCreate wires the sort adapter, starts one load
 * for each quick filter list plus one for the sort rules, and requests page 1. Every change resets
 * pageNo to 1 and calls loadMembers: a sort pick, a quick filter pick or the filter screen's
 * result. loadMembers rebuilds the whole request from orderRule, the picks in quickStates and
 * sizerFilter. The next-page button only raises pageNo, and each answer replaces the shown list.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.AmbitusConnectionAdapter;
import cn.renberel.app.databkbk.adapter.ConnectSortAdapter;
import cn.renberel.app.databkbk.adapter.FiltrateSelectTwoAdapter;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.SelectStateBean;
import cn.renberel.app.databkbk.bean.connectionbean.FilterMembersBean;
import cn.renberel.app.databkbk.bean.connectionbean.MemberOrderRuleBean;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 人脉 list (/member/filterMembers): one page of people at a time ("换页" shows the next), sorted by
 * the rule picked in the sort popup (/dict/memberOrderRule).
 */
public class ConnectionActivity extends BaseActivity {
    ImageView mImSerchBtn;
    TextView mTvNum, mTvTextCont, mTvTextContPoint, mTvTextContPlaace;
    RelativeLayout mRlOne, mRlTwo, mRlThree;
    TextView mTvNumCont;
    PullToRefreshRecyclerView mRecyclerviewConnection;
    RelativeLayout mRlloading;
    ImageView mIvnextpage;
    LinearLayout mLlItemeTwo;
    LinearLayout llTitle;
    TextView mTvzhinengpaixu, mTvTitlepaixi;
    TextView mImageViewone, mImageViewtwo, mImageViewthree;
    ImageView mIvTop;

    private final List<FilterMembersBean.BodyBean> members = new ArrayList<>();
    private final List<MemberOrderRuleBean.BodyBean> rules = new ArrayList<>();
    private AmbitusConnectionAdapter adapter;
    private ConnectSortAdapter sortAdapter;
    private PopupWindow sortPopup;
    /**
     * Starts at 1; every filter or sort change resets it to 1, and each next-page tap raises it by
     * one.
     */
    private int pageNo = 1;
    /**
     * 0 until a rule is picked in the sort popup; sent as orderRule with every page.
     */
    private int orderRule;
    /** The three quick filters (行业, 职位, 距离): their choices, picks and the list each is read from. */
    private static final String[] QUICK = {"行业", "职位", "距离"};
    /**
     * Index i in quickItems and quickStates belongs to QUICK[i], so the order of QUICK, the URLs
     * and the labels must match.
     */
    private final List<List<IDAndNameBean>> quickItems = new ArrayList<>();
    /**
     * Each inner list is handed to FiltrateSelectTwoAdapter in showQuickPopup; its entries carry
     * names (selectThreeContent), which quickIds maps back to ids.
     */
    private final List<List<SelectStateBean>> quickStates = new ArrayList<>();
    private PopupWindow quickPopup;
    /** The filter screen's choice (ConnectionSizerActivity's "filter" extra), sent with every page. */
    private JsonObject sizerFilter = new JsonObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        ButterKnife.bind(this);
        mRecyclerviewConnection.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AmbitusConnectionAdapter(this, members);
        mRecyclerviewConnection.setAdapter(adapter);
        sortAdapter = new ConnectSortAdapter(rules);
        sortAdapter.setSelectListener(new ConnectSortAdapter.OnSortSelectListener() {
            @Override
            public void onSortSelected(MemberOrderRuleBean.BodyBean bean) {
                // The popup is dismissed before reloading. The picked rule's name becomes the sort
                // label and its id becomes the new orderRule.
                sortPopup.dismiss();
                mTvzhinengpaixu.setText(bean.getName());
                orderRule = bean.getId();
                pageNo = 1;
                loadMembers();
            }
        });
        // The URL order follows QUICK: industries, positions, distances.
        String[] quickUrls = {AppUrls.apiUrls.firstCategory, AppUrls.apiUrls.memberPosition, AppUrls.apiUrls.memberDistances};
        TextView[] labels = {mImageViewone, mImageViewtwo, mImageViewthree};
        for (int i = 0; i < QUICK.length; i++) {
            quickItems.add(new ArrayList<IDAndNameBean>());
            quickStates.add(new ArrayList<SelectStateBean>());
            labels[i].setText(QUICK[i]);
            // The request fills the list only later; until it answers, that quick popup has
            // nothing to pick.
            loadQuick(quickUrls[i], quickItems.get(i));
        }
        loadRules();
        loadMembers();
    }

    private void loadQuick(String url, final List<IDAndNameBean> items) {
        NetworkApiUtils.postJson(url, "{}", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The answer is parsed by hand; a body that is missing or is not an array leaves
                // the earlier items as they are.
                JsonObject json = new JsonParser().parse(s).getAsJsonObject();
                if (json.has("body") && json.get("body").isJsonArray()) {
                    items.clear();
                    items.addAll((List<IDAndNameBean>) new Gson().fromJson(json.get("body"), new TypeToken<List<IDAndNameBean>>() {
                    }.getType()));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /** A quick filter's picks changed (FiltrateSelectTwoAdapter): show them and list page 1 again. */
    public void onSelectChanged(String oneContent) {
        // oneContent is one of the QUICK titles; e.g. "职位" gives index 1 and so writes into
        // mTvTextContPoint.
        int which = java.util.Arrays.asList(QUICK).indexOf(oneContent);
        TextView[] texts = {mTvTextCont, mTvTextContPoint, mTvTextContPlaace};
        StringBuilder names = new StringBuilder();
        for (SelectStateBean state : quickStates.get(which)) {
            // Joins the picked names with commas; e.g. picks A and B show "A,B", and no picks show
            // an empty text.
            names.append(names.length() == 0 ? "" : ",").append(state.selectThreeContent);
        }
        texts[which].setText(names);
        pageNo = 1;
        loadMembers();
    }

    /** The ids of a quick filter's picks, comma separated. */
    private String quickIds(int which) {
        // For each pick the items are searched by name, so a name that occurs twice in items adds
        // both ids and a pick that is not found adds none; e.g. picks "B","A" over items A=3, B=7
        // give "7,3".
        StringBuilder ids = new StringBuilder();
        for (SelectStateBean state : quickStates.get(which)) {
            for (IDAndNameBean item : quickItems.get(which)) {
                if (item.name.equals(state.selectThreeContent)) {
                    ids.append(ids.length() == 0 ? "" : ",").append(item.id);
                }
            }
        }
        return ids.toString();
    }

    private void showQuickPopup(View anchor, int which) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A new list and popup are built on each tap, but the adapter works on the same shared
        // items and states, so picks survive between openings.
        list.setAdapter(new FiltrateSelectTwoAdapter(quickItems.get(which), this, QUICK[which], QUICK[which], quickStates.get(which)));
        quickPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the focusable popup closes on an outside touch.
        quickPopup.setBackgroundDrawable(new ColorDrawable());
        quickPopup.showAsDropDown(anchor);
    }

    private void loadRules() {
        // The rule list is fetched once; until it answers the sort popup has no rows, and a failed
        // call leaves it empty.
        NetworkApiUtils.postJson(AppUrls.apiUrls.memberOrderRule, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MemberOrderRuleBean bean = new Gson().fromJson(s, MemberOrderRuleBean.class);
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    rules.clear();
                    rules.addAll(bean.getBody());
                    sortAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    private void loadMembers() {
        mRlloading.setVisibility(View.VISIBLE);
        // The request starts with the quick filters' id lists, which are empty strings when
        // nothing is picked.
        JsonObject json = new JsonObject();
        json.addProperty("pageNo", pageNo);
        json.addProperty("orderRule", orderRule);
        json.addProperty("firstCategoryIds", quickIds(0));
        json.addProperty("positionIds", quickIds(1));
        json.addProperty("distanceIds", quickIds(2));
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> entry : sizerFilter.entrySet()) {
            // a row the filter screen left empty keeps the quick filter's picks
            if (!json.has(entry.getKey()) || !entry.getValue().getAsString().isEmpty()) {
                json.add(entry.getKey(), entry.getValue());
            }
        }
        NetworkApiUtils.postJson(AppUrls.apiUrls.filterMembers, json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlloading.setVisibility(View.GONE);
                FilterMembersBean bean = new Gson().fromJson(s, FilterMembersBean.class);
                if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                // The page replaces the list, so the next page shows new rows rather than adding
                // to the old ones.
                members.clear();
                members.addAll(bean.getBody());
                adapter.notifyDataSetChanged();
                mRecyclerviewConnection.scrollToPosition(0);
                // This count is the size of the page just loaded, not a total.
                mTvNum.setText(String.valueOf(members.size()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlloading.setVisibility(View.GONE);
            }
        });
    }

    private void showSortPopup(View anchor) {
        // The sort popup is built once and reused, unlike the quick popups.
        if (sortPopup == null) {
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(sortAdapter);
            sortPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sortPopup.setBackgroundDrawable(new ColorDrawable());
        }
        sortPopup.showAsDropDown(anchor);
    }

    /** Back, the person search, next page, sort, the three quick filters and the filter screen. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.im_serch_btn:
                startActivity(new android.content.Intent(this, cn.renberel.app.databkbk.activity.ansooactivity.D_SearchPersonActivity.class));
                break;
            case R.id.rl_haunye_btn:
                // Only pageNo changes; filters and sort stay as they are for the next request.
                pageNo++;
                loadMembers();
                break;
            case R.id.ll_paixu_btn:
                showSortPopup(view);
                break;
            case R.id.rl_shaixuan_to_btn:
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(new android.content.Intent(this, ConnectionSizerActivity.class), 1);
                break;
            case R.id.rl_conne_one:
                showQuickPopup(view, 0);
                break;
            case R.id.rl_conne_two:
                showQuickPopup(view, 1);
                break;
            case R.id.rl_conne_three:
                showQuickPopup(view, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The "filter" extra must be a JSON object string, and it replaces any earlier filter
            // rather than merging with it.
            sizerFilter = new JsonParser().parse(data.getStringExtra("filter")).getAsJsonObject();
            pageNo = 1;
            loadMembers();
        }
    }
}

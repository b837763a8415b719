/*
 * Drives a filter screen whose five list rows share one index, 0 to 4, across urls, keys, lists,
 * chosen and the row texts, next to a four-way verification choice and a toggle. Opening a row
 * fetches its list once and builds a panel adapter. Picks stay in that adapter, or in
 * industryStates for industry, until the confirm button copies their names into chosen. params
 * turns those names back into ids, so every request body comes from chosen rather than from the
 * open panels. Each confirm, verification tap, pinyin tap, tag change or toggle reposts that body
 * to the count endpoint, and the complete button returns the same body as the result.
 */
package cn.renberel.app.databkbk.activity.connectionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.ConnectionMultipleSelectAdapter;
import cn.renberel.app.databkbk.adapter.FiltrateSelectAdapter;
import cn.renberel.app.databkbk.adapter.LeftClassifyAdapter;
import cn.renberel.app.databkbk.adapter.SingleSelectAdapter;
import cn.renberel.app.databkbk.bean.AttentionComplementbean;
import cn.renberel.app.databkbk.bean.IDAndNameBean;
import cn.renberel.app.databkbk.bean.SelectStateBean;
import cn.renberel.app.view.spell.SideBar;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 人脉筛选: industry (first categories on the left, their sub-categories as tags, at most three; the
 * first category "全部…" lists every category A–Z beside a letter index),
 * position and business mode (several), size and distance (one), the role switch and the
 * verification state. "完成" hands the choice back to ConnectionActivity as the "filter" extra (the
 * /member/filterMembers keys), after /member/filterCountMembers told how many people match.
 */
public class ConnectionSizerActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTitle, mTvCont;
    ImageView mIvIndustryIcon, mIvPositionIcon, mIvModeIcon, mIvScaleIcon, mIvLocationIcon, mIvRoleIcon;
    TextView mTvIndustryText, mTvPositionText, mTvModeText, mTvScaleText, mTvLocationText, mTvRoleText;
    RelativeLayout mRlIndustry, mRlPosition, mRlMode, mRlScale, mRlLocation, mRlRole;
    ToggleButton mTbDzfw;
    TextView mTvAllText, mTvAuthenticationText, mTvVerifyOkText, mTvVerifyNoText;
    ImageView mIvAllIcon, mIvAuthenticationIcon, mIvVerifyOkIcon, mIvVerifyNoIcon;
    RelativeLayout mRlAll, mRlAuthentication, mRlVerifyOk, mRlVerifyNo;
    LinearLayout mLlSelect, mLlCompleteBtn;
    RelativeLayout mRlLoad, mRlLoadingSideslip;
    View mVCancle;
    LinearLayout mLlConnectionSizerHeadRoot, mLlRight, mLlClassificationRight, mLlIndustryRoot, mBtAffirm, mLlSideslip;
    RecyclerView mRecyclerview, mRecyclerviewMultiple, mRecyclerviewSingle;
    ListView mCountryLvcountry;
    SideBar mSidrbar;
    ScrollView mScrollview;
    FrameLayout mFlRightRoot;

    /**
     * First-level label stored in every industry SelectStateBean made here, and the same label
     * handed to FiltrateSelectAdapter, so picks from both places look alike.
     */
    private static final String INDUSTRY = "行业";
    /** The lists behind industry, position, mode, size and distance, and the keys they are sent as. */
    private final String[] urls = {AppUrls.apiUrls.firstCategory, AppUrls.apiUrls.memberPosition, AppUrls.apiUrls.enterpriseModel,
            AppUrls.apiUrls.enterpriseSize, AppUrls.apiUrls.memberDistances};
    /**
     * Index i names the request field for row i; index 0 carries the ids of the picked industry
     * tags, not of first categories, as params shows.
     */
    private final String[] keys = {"firstCategoryIds", "positionIds", "modeIds", "sizeIds", "distanceIds"};
    /**
     * One cached list per row, filled by load; an empty list makes open fetch again.
     */
    private final List<List<IDAndNameBean>> lists = new ArrayList<>();
    /** The confirmed names of each row. */
    private final List<List<String>> chosen = new ArrayList<>();
    /**
     * Industry picks, shared by reference with each FiltrateSelectAdapter and read by the pinyin
     * list, so both views see and change the same picks; onPinyinClicked refuses a fourth pick.
     */
    private final List<SelectStateBean> industryStates = new ArrayList<>();
    /**
     * Sub-categories of the first category shown last; load clears and refills this one list for
     * each new parent, and the tag adapter holds this same list.
     */
    private final List<IDAndNameBean> subCategories = new ArrayList<>();
    /** Every sub-category shown so far, to find a picked tag's id. */
    private final List<IDAndNameBean> seenCategories = new ArrayList<>();
    /**
     * Rows of the A–Z list, in ListView row order, so a tapped position indexes straight into it.
     */
    private final List<AttentionComplementbean.BodyBean> pinyin = new ArrayList<>();
    /**
     * Name of the "全部…" first category; pinyin picks are stored under it and matched against it in
     * pinyinState.
     */
    private String pinyinParent = "";
    /**
     * Index of the open panel, -1 until a row is opened; affirm does nothing while it is -1.
     */
    private int panel = -1;
    /**
     * Index of the tapped verification row, 0 to 3, sent as verifyState; its default of 0 matches
     * the icon shown at start.
     */
    private int verify;
    /**
     * Adapter of the open position, mode, size or distance panel; affirm reads the picks from it
     * according to its type.
     */
    private RecyclerView.Adapter panelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_sizer);
        ButterKnife.bind(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewMultiple.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerviewSingle.setLayoutManager(new LinearLayoutManager(this));
        // One empty list and one empty choice per url, so lists, chosen and urls all hold five
        // entries and share indexes.
        for (int i = 0; i < urls.length; i++) {
            lists.add(new ArrayList<IDAndNameBean>());
            chosen.add(new ArrayList<String>());
        }
        final ImageView[] icons = {mIvAllIcon, mIvAuthenticationIcon, mIvVerifyOkIcon, mIvVerifyNoIcon};
        RelativeLayout[] states = {mRlAll, mRlAuthentication, mRlVerifyOk, mRlVerifyNo};
        for (int i = 0; i < states.length; i++) {
            final int which = i;
            // Each state row records its own index, shows only its own check icon and recounts.
            states[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verify = which;
                    for (int j = 0; j < icons.length; j++) {
                        icons[j].setVisibility(j == which ? View.VISIBLE : View.GONE);
                    }
                    count();
                }
            });
        }
        // The first state starts checked, matching verify's default of 0.
        icons[0].setVisibility(View.VISIBLE);
        // Hides the panel without confirming: chosen and the row text stay as they were, while
        // industry picks already made in industryStates remain.
        mVCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlSideslip.setVisibility(View.GONE);
            }
        });
        mBtAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affirm();
            }
        });
        mLlCompleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the same JSON body that count sends, as a string.
                setResult(RESULT_OK, new Intent().putExtra("filter", params().toString()));
                finish();
            }
        });
        // Multiple-choice mode lets several pinyin rows show as checked at once.
        mCountryLvcountry.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mCountryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPinyinClicked(position);
            }
        });
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Scrolls the list to the letter's first row; a negative position means no match,
                // so the list stays where it is.
                int position = AttentionComplementbean.positionOf(pinyin, letter);
                if (position >= 0) {
                    mCountryLvcountry.setSelection(position);
                }
            }
        });
        // First count, with nothing chosen and verify at 0.
        count();
    }

    /**
     * Posts body to url, replaces into with the response's "body" array and then runs then. A
     * missing or non-array body leaves into empty, so a panel list is fetched again on the next
     * open; on error into keeps its old contents and then never runs.
     */
    private void load(String url, String body, final List<IDAndNameBean> into, final Runnable then) {
        mRlLoadingSideslip.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(url, body, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoadingSideslip.setVisibility(View.GONE);
                JsonElement list = new JsonParser().parse(s).getAsJsonObject().get("body");
                // Cleared before filling so a reload never appends to old entries.
                into.clear();
                if (list != null && list.isJsonArray()) {
                    into.addAll((List<IDAndNameBean>) new Gson().fromJson(list, new TypeToken<List<IDAndNameBean>>() {
                    }.getType()));
                }
                then.run();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoadingSideslip.setVisibility(View.GONE);
            }
        });
    }

    /** Opens the side panel of a row, loading its list the first time. */
    private void open(final int which) {
        panel = which;
        mLlSideslip.setVisibility(View.VISIBLE);
        // Row 0 shows the two-level industry view, rows 1 and 2 the three-column grid, rows 3 and
        // 4 the single list.
        mLlIndustryRoot.setVisibility(which == 0 ? View.VISIBLE : View.GONE);
        mRecyclerviewMultiple.setVisibility(which == 1 || which == 2 ? View.VISIBLE : View.GONE);
        mRecyclerviewSingle.setVisibility(which > 2 ? View.VISIBLE : View.GONE);
        Runnable show = new Runnable() {
            @Override
            public void run() {
                showPanel(which);
            }
        };
        // Only an empty cache triggers a fetch, with an empty JSON object as the request body.
        if (lists.get(which).isEmpty()) {
            load(urls[which], "{}", lists.get(which), show);
        } else {
            show.run();
        }
    }

    /**
     * Builds the panel for one row from its cached list. Confirmed names are joined with a
     * full-width comma, e.g. ["A","B"] gives "A，B", and handed to the multiple and single adapters
     * to mark them; the industry view gets its marks from industryStates instead.
     */
    private void showPanel(int which) {
        List<IDAndNameBean> items = lists.get(which);
        StringBuilder names = new StringBuilder();
        for (String name : chosen.get(which)) {
            names.append(names.length() == 0 ? "" : "，").append(name);
        }
        if (which == 0) {
            LeftClassifyAdapter left = new LeftClassifyAdapter(items);
            left.setOnItemSelectedListener(new LeftClassifyAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    showSubCategories(lists.get(0).get(position));
                }
            });
            mRecyclerview.setAdapter(left);
            if (!items.isEmpty()) {
                // Shows the first category's sub-categories at once, so the right side is filled
                // when the panel opens.
                showSubCategories(items.get(0));
            }
        } else if (which < 3) {
            panelAdapter = new ConnectionMultipleSelectAdapter(items, this, names.toString());
            mRecyclerviewMultiple.setAdapter(panelAdapter);
        } else {
            panelAdapter = new SingleSelectAdapter(items, names.toString());
            mRecyclerviewSingle.setAdapter(panelAdapter);
        }
    }

    /** A first category's sub-categories (/dict/enterpriseCategory) as tags; "全部…" lists them all A–Z. */
    private void showSubCategories(final IDAndNameBean first) {
        // A name containing "全部" switches the right side from the tag grid to the A–Z list and
        // letter index.
        boolean all = first.name.contains("全部");
        mScrollview.setVisibility(all ? View.GONE : View.VISIBLE);
        mCountryLvcountry.setVisibility(all ? View.VISIBLE : View.GONE);
        mSidrbar.setVisibility(all ? View.VISIBLE : View.GONE);
        if (all) {
            showPinyin(first);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("parentId", first.id);
        load(AppUrls.apiUrls.enterpriseCategory, body.toString(), subCategories, new Runnable() {
            @Override
            public void run() {
                // Recorded so params can map tag names to ids later; entries pile up across loads,
                // and params takes the first with a matching name.
                seenCategories.addAll(subCategories);
                // The old grid is dropped and a new two-column one is built for each first
                // category.
                mLlClassificationRight.removeAllViews();
                RecyclerView tags = new RecyclerView(ConnectionSizerActivity.this);
                tags.setLayoutManager(new GridLayoutManager(ConnectionSizerActivity.this, 2));
                tags.setAdapter(new FiltrateSelectAdapter(subCategories, ConnectionSizerActivity.this, INDUSTRY, first.name, industryStates));
                mLlClassificationRight.addView(tags);
            }
        });
    }

    /**
     * Every category in pinyin order (apiUrls.enterpriseCategoryPinyin) in the list beside the letter
     * index; a row picks or drops it as an industry tag of the first category "全部…".
     */
    private void showPinyin(final IDAndNameBean first) {
        // Picks and checks made from this list are keyed by this name.
        pinyinParent = first.name;
        mRlLoadingSideslip.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseCategoryPinyin, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoadingSideslip.setVisibility(View.GONE);
                AttentionComplementbean bean = new Gson().fromJson(s, AttentionComplementbean.class);
                pinyin.clear();
                // Only an isSuccess of 1 with a body fills the list; otherwise the list shows
                // empty.
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    pinyin.addAll(bean.getBody());
                }
                List<String> names = new ArrayList<>();
                for (AttentionComplementbean.BodyBean category : pinyin) {
                    IDAndNameBean seen = new IDAndNameBean();
                    seen.id = category.getId();
                    seen.name = category.getCategoryName();
                    // Each row also goes into seenCategories so that params can turn a pick made
                    // here into an id.
                    seenCategories.add(seen);
                    names.add(seen.name);
                }
                mCountryLvcountry.setAdapter(new ArrayAdapter<>(ConnectionSizerActivity.this, android.R.layout.simple_list_item_multiple_choice, names));
                for (int i = 0; i < names.size(); i++) {
                    // Restores the checks of rows already picked under this parent.
                    mCountryLvcountry.setItemChecked(i, pinyinState(names.get(i)) != null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoadingSideslip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the pick for name under the current "全部…" parent, or null; a pick of the same name
     * under another parent does not match.
     */
    private SelectStateBean pinyinState(String name) {
        for (SelectStateBean state : industryStates) {
            if (pinyinParent.equals(state.selectTwoContent) && name.equals(state.selectThreeContent)) {
                return state;
            }
        }
        return null;
    }

    /** A row of the pinyin list was tapped: at most three industry tags, as the tags allow. */
    private void onPinyinClicked(int position) {
        String name = pinyin.get(position).getCategoryName();
        SelectStateBean state = pinyinState(name);
        if (state != null) {
            industryStates.remove(state);
        } else if (industryStates.size() >= 3) {
            mCountryLvcountry.setItemChecked(position, false);
            ToastUtils.showShortToast("行业标签最多3个，您可删除已选标签重新选择");
            return;
        } else {
            industryStates.add(new SelectStateBean(INDUSTRY, pinyinParent, name));
        }
        // Checked when a pick was added, unchecked when one was removed.
        mCountryLvcountry.setItemChecked(position, state == null);
        count();
    }

    /** An industry tag was picked or dropped (FiltrateSelectAdapter). */
    public void onSelectChanged(String oneContent) {
        // Recounts; the count is built from the confirmed choices in chosen.
        count();
    }

    /** "确定": the open panel's picks become the row's choice. */
    private void affirm() {
        // Nothing is open yet, so there is nothing to confirm.
        if (panel < 0) {
            return;
        }
        List<String> names = chosen.get(panel);
        // Cleared first, so a confirm replaces the row's earlier choice; a single panel with no
        // selection (selectedPosition below 0) leaves the row empty.
        names.clear();
        if (panel == 0) {
            // Industry confirms every pick in industryStates by tag name, whichever first category
            // it came from.
            for (SelectStateBean state : industryStates) {
                names.add(state.selectThreeContent);
            }
        } else if (panelAdapter instanceof ConnectionMultipleSelectAdapter) {
            names.addAll(((ConnectionMultipleSelectAdapter) panelAdapter).getSelectedItems());
        } else if (panelAdapter instanceof SingleSelectAdapter && ((SingleSelectAdapter) panelAdapter).selectedPosition >= 0) {
            SingleSelectAdapter single = (SingleSelectAdapter) panelAdapter;
            names.add(single.items.get(single.selectedPosition).name);
        }
        TextView[] texts = {mTvIndustryText, mTvPositionText, mTvModeText, mTvScaleText, mTvLocationText};
        StringBuilder shown = new StringBuilder();
        for (String name : names) {
            shown.append(shown.length() == 0 ? "" : ",").append(name);
        }
        // The row shows names joined with a plain comma, e.g. "A,B"; texts is indexed by panel, so
        // it must keep the same order as urls.
        texts[panel].setText(shown);
        mLlSideslip.setVisibility(View.GONE);
        count();
    }

    /** The chosen ids under their request keys; the industry ids are the picked tags'. */
    private JsonObject params() {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            // Industry names are looked up among every sub-category seen so far, the other rows in
            // their own cached list.
            List<IDAndNameBean> from = i == 0 ? seenCategories : lists.get(i);
            StringBuilder ids = new StringBuilder();
            for (String name : chosen.get(i)) {
                for (IDAndNameBean item : from) {
                    // The first match by name wins, and a name with no match adds nothing. For
                    // chosen ["A","C"] with A at id 3 and C at id 7, the key gets "3,7"; an empty
                    // choice sends "".
                    if (item.name.equals(name)) {
                        ids.append(ids.length() == 0 ? "" : ",").append(item.id);
                        break;
                    }
                }
            }
            json.addProperty(keys[i], ids.toString());
        }
        // verify is the state row index, 0 to 3; dzfw is 1 when the toggle is on, else 0.
        json.addProperty("verifyState", verify);
        json.addProperty("dzfw", mTbDzfw.isChecked() ? 1 : 0);
        return json;
    }

    /** How many people the present choice finds. */
    private void count() {
        NetworkApiUtils.postJson(AppUrls.apiUrls.filterCountMembers, params().toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonElement body = new JsonParser().parse(s).getAsJsonObject().get("body");
                // Only a primitive body is shown, read as an int into the count text; otherwise,
                // and on error, the old text stays.
                if (body != null && body.isJsonPrimitive()) {
                    mTvCont.setText(getString(R.string.connection_sizer_count, body.getAsInt()));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }
        });
    }

    /**
     * Maps each row to its panel index, matching urls and keys; the toggle only recounts, since
     * params reads its state directly.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_industry:
                open(0);
                break;
            case R.id.rl_position:
                open(1);
                break;
            case R.id.rl_mode:
                open(2);
                break;
            case R.id.rl_scale:
                open(3);
                break;
            case R.id.rl_location:
                open(4);
                break;
            case R.id.tb_dzfw:
                count();
                break;
        }
    }
}

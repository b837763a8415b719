/*
 * Runs the enterprise search's start screen. A word from the box, a history chip or a
 * hot-enterprise chip goes through search, which stores it first in the history and opens
 * D_SearActivity with it as "keyword". The history is read from preferences on each redraw, so
 * onCreate draws it at once, while the hot names arrive later from the server and fill their own
 * group. The type buttons open their screens with no keyword.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.AutoSwitchLineViewGroup;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索: a word typed or picked from the history or the hot enterprises searches the enterprises;
 * the type buttons open the enterprise, person and hotspot searches. Searched words are kept
 * (newest first) in the "search" preferences.
 */
public class D_StartSearchActivity extends BaseActivity {
    /**
     * Package-visible so that the word screens of the other search kinds keep their histories in
     * the same file, under their own keys.
     */
    static final String PREFS = "search";
    /**
     * Key of the enterprise search's history. The other kinds use other keys, so clearing here
     * leaves theirs untouched.
     */
    static final String KEY_HISTORY = "history";
    private static final int MAX_HISTORY = 10;

    EditText mEtFastSearchItent;
    TextView mTvFastSeatchBtn;
    AutoSwitchLineViewGroup mGroupHistoryItem;
    TextView mTvNoHistoryD;
    TextView mTvRlSwitch;
    AutoSwitchLineViewGroup mGroupSwitchItem;
    A_LoadingView mWgtSearchLoading;
    ImageView mSearchDetele;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_start_search);
        ButterKnife.bind(this);
        mSearchDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showHistory();
        loadHotWords();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fast_seatch_btn:
                // Trimming turns input of only spaces into an empty word, which gets the toast
                // instead of a search.
                String keyword = mEtFastSearchItent.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtils.showShortToast(getString(R.string.search_empty_keyword));
                    return;
                }
                search(keyword);
                break;
            // These three open the search screens without a keyword; only a search from this
            // screen passes one.
            case R.id.ll_search_qiye_btn:
                startActivity(new Intent(this, D_SearActivity.class));
                break;
            case R.id.ll_search_ren_btn:
                startActivity(new Intent(this, D_SearchPersonActivity.class));
                break;
            case R.id.ll_search_redian_btn:
                startActivity(new Intent(this, D_SearchHotspotActivity.class));
                break;
            case R.id.tv_Delete_dtn:
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().remove(KEY_HISTORY).apply();
                // Redrawing right after the removal clears the history chips and shows the
                // empty-history notice.
                showHistory();
                break;
        }
    }

    /** Keeps the word in the history and shows the enterprises found for it. */
    private void search(String keyword) {
        List<String> history = readHistory();
        // Removing the word before putting it first keeps each word once: with the history [x, y],
        // searching y gives [y, x]. An eleventh distinct word then drops the last, oldest entry.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // The words are joined with line breaks, which readHistory splits again in the same order.
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY_HISTORY, TextUtils.join("\n", history)).apply();
        showHistory();
        Intent intent = new Intent(this, D_SearActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    private List<String> readHistory() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String saved = prefs.getString(KEY_HISTORY, "");
        // Splitting "" would give one empty word and so an empty chip, hence the separate empty
        // case. The new ArrayList is growable, unlike the fixed-size Arrays.asList, because search
        // removes and adds.
        return StringUtils.isEmpty(saved) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private void showHistory() {
        List<String> history = readHistory();
        // History chips use the same builder as the hot names, so clicking one searches it again
        // and moves it to the front.
        fillWords(mGroupHistoryItem, history);
        mTvNoHistoryD.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void fillWords(AutoSwitchLineViewGroup group, List<String> words) {
        // Old chips are removed first, so each redraw replaces the group's content instead of
        // appending to it.
        group.removeAllViews();
        for (final String word : words) {
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.search_chip_item, group, false);
            chip.setText(word);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Filling the box first leaves the searched word visible when the user comes
                    // back from the results.
                    mEtFastSearchItent.setText(word);
                    search(word);
                }
            });
            group.addView(chip);
        }
    }

    /** 热门搜索: the names of the enterprises searched most. */
    private void loadHotWords() {
        // The spinner stays until one of the two callbacks hides it.
        mWgtSearchLoading.setVisibility(View.VISIBLE);
        mWgtSearchLoading.showLoading();
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseTopHotList, "", this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mWgtSearchLoading.setVisibility(View.GONE);
                TuiqyBean bean = new Gson().fromJson(s, TuiqyBean.class);
                List<String> words = new ArrayList<>();
                // Names are taken only from a successful answer with a body. Otherwise the list
                // stays empty and the hot group is cleared.
                if (bean.getIsSuccess() == 1 && bean.getBody() != null) {
                    for (TuiqyBean.BodyBean firm : bean.getBody()) {
                        words.add(firm.getName());
                    }
                }
                // Hot chips share the history chips' click, so a picked enterprise name is also
                // saved in the history.
                fillWords(mGroupSwitchItem, words);
                // The hot-search title shows only when there is at least one name.
                mTvRlSwitch.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mWgtSearchLoading.setVisibility(View.GONE);
                // On failure only the spinner and the hot title are hidden, and the hot group is
                // not filled.
                mTvRlSwitch.setVisibility(View.GONE);
            }
        });
    }
}

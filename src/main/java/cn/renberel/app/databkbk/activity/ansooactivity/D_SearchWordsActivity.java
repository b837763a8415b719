/*
 * Keeps a newest-first list of at most ten searched words for each search kind, under the key each
 * subclass returns, and turns each word into a chip that searches again. A search first rewrites
 * the stored list, then redraws the chips, then opens the subclass's results screen. Clearing
 * removes only this kind's key from the preferences file shared with D_StartSearchActivity, so the
 * other kinds' histories stay.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.control.AutoSwitchLineViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The word screens of the person and hotspot searches (their bindings share these fields and
 * onClick): a word typed or picked from the history opens the results screen with extra
 * "keyword"; each kind keeps its own history in the "search" preferences.
 */
public abstract class D_SearchWordsActivity extends BaseActivity {
    /**
     * Caps the stored words, so an eleventh distinct search drops the oldest one.
     */
    private static final int MAX_HISTORY = 10;

    EditText mEtFastSearchItent;
    AutoSwitchLineViewGroup mGroupHistory;
    AutoSwitchLineViewGroup mGroupSwitchItem;
    A_LoadingView mWgtSearchLoading;
    TextView mTvNoHistoryD;
    TextView mTvFastSeatchBtn;
    ImageView mTvDeleteDtn;
    TextView mTvRlSwitch;
    RelativeLayout mRlHot;
    ImageView mSearchDetele;

    /** The preference key of this kind's history. */
    abstract String historyKey();

    /** The results screen. */
    abstract Class<?> resultActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_search_words);
        ButterKnife.bind(this);
        mSearchDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This screen loads no hot words, so the hot section of the shared layout stays hidden.
        mRlHot.setVisibility(View.GONE);
        showHistory();
    }

    public void onClick(View view) {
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
            case R.id.tv_Delete_dtn:
                getSharedPreferences(D_StartSearchActivity.PREFS, MODE_PRIVATE).edit().remove(historyKey()).apply();
                // Redrawing right after the removal clears the chips and shows the empty-history
                // notice.
                showHistory();
                break;
        }
    }

    private void search(String keyword) {
        List<String> history = readHistory();
        // Removing the word before putting it first keeps each word once: with the history [a, b,
        // c], searching b gives [b, a, c], while searching d gives [d, a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        // Only words past the tenth, the oldest searches, are cut.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // The words are joined with line breaks, which readHistory splits again in the same order.
        getSharedPreferences(D_StartSearchActivity.PREFS, MODE_PRIVATE).edit().putString(historyKey(), TextUtils.join("\n", history)).apply();
        showHistory();
        Intent intent = new Intent(this, resultActivity());
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    private List<String> readHistory() {
        String saved = getSharedPreferences(D_StartSearchActivity.PREFS, MODE_PRIVATE).getString(historyKey(), "");
        // Splitting "" on a line break would give one empty word and so an empty chip, hence the
        // separate empty case. The new ArrayList makes the list growable, since Arrays.asList is
        // fixed-size and search removes and adds.
        return StringUtils.isEmpty(saved) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private void showHistory() {
        List<String> history = readHistory();
        // Clearing first lets every call rebuild the chips without doubling them.
        mGroupHistory.removeAllViews();
        for (final String word : history) {
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.search_chip_item, mGroupHistory, false);
            chip.setText(word);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Filling the box shows the picked word, and searching it also moves it to the
                    // front of the history.
                    mEtFastSearchItent.setText(word);
                    search(word);
                }
            });
            mGroupHistory.addView(chip);
        }
        mTvNoHistoryD.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

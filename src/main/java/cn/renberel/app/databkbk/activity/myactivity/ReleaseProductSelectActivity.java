/*
 * Offers candidate 品名 or 厂家 values that match the text being typed and returns the chosen one to
 * the caller. The intent's "type" sets byName once in onCreate, and that flag picks the title,
 * hint, endpoint and adapter mode. Every text change sends a new keyword search. A sequence
 * counter makes sure only the newest reply fills the list. Both a tapped row and the typed text
 * (via 完成) end in onClick(String), which sets RESULT_OK with "value" and finishes.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.adapter.ReleaseProductSelectAdapter;
import cn.renberel.app.databkbk.bean.ReleaseProductSelectBean;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择品名/厂家: candidates matching what is typed ("type" "name" for 品名, else 厂家); a tap picks
 * one, "完成" takes the typed text. The choice comes back as the result's "value".
 */
public class ReleaseProductSelectActivity extends BaseActivity implements ReleaseProductSelectAdapter.ProductSelectListener {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvSave;
    EditText etShuruIcon;
    RecyclerView mRecyclerview;
    RelativeLayout mRlLoading;

    /**
     * True only when "type" is exactly "name"; a missing or any other type means the producer
     * search.
     */
    private boolean byName;
    private ReleaseProductSelectAdapter adapter;
    /**
     * Counts searches sent so far; each request captures its own number so that replies arriving
     * out of order can be told apart.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_product_select);
        ButterKnife.bind(this);
        // Equals is called on the literal, so a missing extra gives false instead of a
        // NullPointerException.
        byName = "name".equals(getIntent().getStringExtra("type"));
        tvTitle.setText(byName ? R.string.my_product_name : R.string.my_product_producer);
        etShuruIcon.setHint(byName ? R.string.my_product_name_hint : R.string.my_product_producer_hint);
        adapter = new ReleaseProductSelectAdapter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        etShuruIcon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, so typing "abc" sends three requests with "a", "ab" and
                // "abc"; the sequence check keeps only the last one's results.
                search(s.toString().trim());
            }
        });
        // Loads the initial candidates with an empty keyword before the user types anything.
        search("");
    }

    private void search(String keyword) {
        final int seq = ++searchSeq;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("keyword", keyword);
        String url = byName ? AppUrls.apiUrls.categoryFilter : AppUrls.apiUrls.producerFilter;
        mRlLoading.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(url, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A reply whose number is no longer the latest is dropped, leaving the overlay and
                // the list to the newer request.
                if (seq != searchSeq) {
                    return;
                }
                mRlLoading.setVisibility(View.GONE);
                ReleaseProductSelectBean bean = JsonUtil.fromJson(s, ReleaseProductSelectBean.class);
                // A reply that can't be parsed, reports failure or has no body empties the list
                // rather than keeping stale matches.
                if (bean == null || bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    adapter.clearItems();
                    return;
                }
                adapter.setItems(bean.getBody(), byName);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error the overlay is hidden and the current list is kept.
                mRlLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(String str) {
        // Also reached from 完成 with the typed text, so the caller receives a tapped row and free
        // text in the same "value" extra.
        setResult(RESULT_OK, new Intent().putExtra("value", str));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                // 完成 rejects blank input and shows the field's hint as the toast, which is the 品名
                // or 厂家 prompt set in onCreate.
                String typed = etShuruIcon.getText().toString().trim();
                if (TextUtils.isEmpty(typed)) {
                    showToast(etShuruIcon.getHint().toString());
                    return;
                }
                onClick(typed);
                break;
            default:
                break;
        }
    }
}

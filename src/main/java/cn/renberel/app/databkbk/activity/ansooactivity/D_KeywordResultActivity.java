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

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;

import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The result screens of the person and hotspot searches (their bindings share these fields): the
 * word (extra "keyword") in the title, which goes back to the word screen; the results, or the
 * empty block when there are none, whose tap searches the word everywhere
 * (D_AllTooThreeSearchActivity); the top button scrolls back up.
 */
public abstract class D_KeywordResultActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvSearchField;
    LinearLayout mLlZjFondBtn;
    cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView mRecyclerview;
    LinearLayout mLlAllSearch;
    RelativeLayout mRlSearch;
    ImageView mIvTop;

    String keyword;

    /** The request path, e.g. AppUrls.apiUrls.memberSearch. */
    abstract String searchUrl();

    /** The list's adapter for the word. */
    abstract RecyclerView.Adapter createAdapter();

    /** Fills the list from the reply; false when the reply failed. */
    abstract boolean showResults(String reply);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d_keyword_result);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");
        mTvSearchField.setText(keyword);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mLlBack.setOnClickListener(back);
        mLlZjFondBtn.setOnClickListener(back);
        mLlAllSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(D_KeywordResultActivity.this, D_AllTooThreeSearchActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            }
        });
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.scrollToPosition(0);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(createAdapter());
        search();
    }

    private void search() {
        JsonObject json = new JsonObject();
        json.addProperty("keyword", keyword);
        json.addProperty("pageNo", 1);
        NetworkApiUtils.postJson(searchUrl(), json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                boolean found = showResults(s) && mRecyclerview.getAdapter().getItemCount() > 0;
                mRecyclerview.getAdapter().notifyDataSetChanged();
                mRlSearch.setVisibility(found ? View.VISIBLE : View.GONE);
                mLlAllSearch.setVisibility(found ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showNetworkError();
                mRlSearch.setVisibility(View.GONE);
                mLlAllSearch.setVisibility(View.VISIBLE);
            }
        });
    }
}

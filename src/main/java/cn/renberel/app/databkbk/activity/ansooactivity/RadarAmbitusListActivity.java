/*
 * Base for the radar's distance-filtered lists. onCreate binds the shared layout, sets the
 * subclass's title and adapter, and wires back and scroll-to-top. load() then posts the user's
 * position and the intent's distance range to the subclass's URL. The reply goes to showResults,
 * which must fill the collection the adapter was built on, because the base only calls
 * notifyDataSetChanged afterwards.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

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
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The radar's lists (their bindings share these fields): what lies between the radar panel's
 * startKm and endKm around the user, one page, with a back button and a scroll-to-top button.
 */
public abstract class RadarAmbitusListActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTitle;
    PullToRefreshRecyclerView mRecyclerview;
    RelativeLayout mRlLoad;
    ImageView mIvTop;

    /** The title, e.g. 周边企业. */
    abstract int titleRes();

    /** The request path, e.g. AppUrls.apiUrls.findRadar. */
    abstract String listUrl();

    /** The list's adapter. */
    abstract RecyclerView.Adapter createAdapter();

    /** Fills the list from the reply. */
    abstract void showResults(String reply);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_ambitus);
        ButterKnife.bind(this);
        mTvTitle.setText(titleRes());
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.scrollToPosition(0);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter is called once, before any reply, so the adapter must wrap a collection
        // that showResults later fills.
        mRecyclerview.setAdapter(createAdapter());
        load();
    }

    /**
     * Only page 1 is requested, and nothing here loads further pages.
     */
    private void load() {
        JsonObject json = new JsonObject();
        json.addProperty("latitude", AppSession.getInstance().latitude);
        json.addProperty("longitude", AppSession.getInstance().longitude);
        // startKm and endKm default to 0 when the caller omits them, so a bare intent asks for a 0
        // to 0 km range.
        json.addProperty("startDistance", getIntent().getIntExtra("startKm", 0));
        json.addProperty("endDistance", getIntent().getIntExtra("endKm", 0));
        json.addProperty("pageNo", 1);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(listUrl(), json.toString(), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                // showResults runs before the notify so the adapter redraws from the refilled
                // list; after a refused reply it redraws an emptied list.
                showResults(s);
                mRecyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On network failure the list keeps what it had (empty on the first load) and only
                // the spinner is hidden.
                mRlLoad.setVisibility(View.GONE);
                ToastUtils.showNetworkError();
            }
        });
    }
}

/*
 * Runs one search for the hosting screen's word and shows either the result list or the empty
 * block. onCreateView binds the views and reads the word from the activity's intent. It then
 * installs the subclass's adapter and calls search(). The reply goes to the subclass's
 * showResults, which fills the adapter's data; the fragment then refreshes the list and toggles
 * the two blocks. Subclasses supply only the path, the adapter and the parsing, and the request
 * always asks for page 1.
 */
package cn.renberel.app.databkbk.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.view.StickRefreshRecyclerView.PullToRefreshRecyclerView;

import com.google.gson.JsonObject;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A page of D_AllTooThreeSearchActivity (enterprises, people, topics; their bindings share these
 * fields): what is found for the screen's word (extra "keyword"), or the empty block.
 */
public abstract class SearchResultFragment extends Fragment {
    PullToRefreshRecyclerView mRecyclerview;
    ImageView mIvTop;
    LinearLayout mLlAllSearch;
    RelativeLayout mRlSearch;

    /**
     * Read once in onCreateView before search() runs and sent as "keyword"; it is null when the
     * intent lacks the extra.
     */
    String keyword;

    /** The request path. */
    abstract String searchUrl();

    /** The list's adapter for the word. */
    abstract RecyclerView.Adapter createAdapter();

    /** Fills the list from the reply; false when the reply failed. */
    abstract boolean showResults(String reply);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, view);
        keyword = getActivity().getIntent().getStringExtra("keyword");
        mIvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must be in place before search(), because the callback calls getAdapter()
        // for the row count and the refresh.
        mRecyclerview.setAdapter(createAdapter());
        search();
        return view;
    }

    public void onViewClicked() {
        mRecyclerview.scrollToPosition(0);
    }

    private void search() {
        JsonObject json = new JsonObject();
        json.addProperty("keyword", keyword);
        json.addProperty("pageNo", 1);
        NetworkApiUtils.postJson(searchUrl(), json.toString(), getActivity()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // When the list field is null, the callback returns before touching any view.
                if (mRecyclerview == null) {
                    return;
                }
                // Found only if showResults accepts the reply and the adapter then holds at least
                // one row; e.g. a successful reply with zero rows still shows the empty block. A
                // failed parse skips the count check.
                boolean found = showResults(s) && mRecyclerview.getAdapter().getItemCount() > 0;
                mRecyclerview.getAdapter().notifyDataSetChanged();
                // The list block and the empty block are always set opposite to each other.
                mRlSearch.setVisibility(found ? View.VISIBLE : View.GONE);
                mLlAllSearch.setVisibility(found ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure leaves both blocks as they were and only shows the toast.
                ToastUtils.showNetworkError();
            }
        });
    }
}

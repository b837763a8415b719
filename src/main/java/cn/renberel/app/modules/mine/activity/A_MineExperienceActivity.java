/*
 * Lists the signed-in user's own experience articles. onCreate wires a ListView to an
 * ExperienceAdapter over the articles list and starts load, which requests AppUrls.myArticleList
 * for the session's user. onRequestStart raises the loading view. onRequestFinish refills the
 * shared list from body.articleList and notifies the adapter. A failure shows the server's message
 * with a tap that calls load again. Tapping a row opens A_DarenDetailActivity with that article's
 * id.
 */
package cn.renberel.app.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renberel.supplier.dataservice.mapi.TunnelListener;
import com.renberel.supplier.dataservice.mapi.TunnelRequest;
import com.renberel.supplier.dataservice.mapi.TunnelResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.http.api.RequestBuilder;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.control.A_LoadingView;
import cn.renberel.app.modules.home.activity.A_DarenDetailActivity;
import cn.renberel.app.modules.mine.adapter.ExperienceAdapter;
import cn.renberel.app.modules.mine.model.ExperienceArticle;

/**
 * databank://MineExperience: the user's own experience articles by date; a row opens the article.
 */
public class A_MineExperienceActivity extends BaseActivity implements TunnelListener {
    /**
     * Shared with the adapter from onCreate on, so it is only ever cleared and refilled in place.
     */
    private final List<ExperienceArticle> articles = new ArrayList<>();
    private ExperienceAdapter adapter;
    private A_LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_mine_list);
        loadingView = (A_LoadingView) findViewById(R.id.wgt_loading);
        adapter = new ExperienceAdapter(this, R.layout.a_activity_mine_experience_item, articles);
        ListView listView = (ListView) findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same articles list the adapter draws from; the id goes out
                // as the articleId extra.
                startActivity(new Intent(A_MineExperienceActivity.this, A_DarenDetailActivity.class)
                        .putExtra("articleId", articles.get(position).getExperArticleId()));
            }
        });
        load();
    }

    private void load() {
        // String.valueOf turns the session's user id into the request parameter whatever its
        // numeric type.
        mapiService().exec(RequestBuilder.build(this, AppUrls.myArticleList,
                "userId", String.valueOf(AppSession.getInstance().getUser().getUserId())), this);
    }

    @Override
    public void onRequestStart(TunnelRequest request) {
        // Every load, including a retry from the failure message, puts the loading view back up
        // first.
        loadingView.showLoading();
    }

    @Override
    public void onRequestProgress(TunnelRequest request, int progress, int total) {
    }

    @Override
    public void onRequestFinish(TunnelRequest request, TunnelResult result) {
        JSONObject body = ((JSONObject) result.getResult()).optJSONObject("body");
        articles.clear();
        try {
            // No body gives a null list and so no rows; a body without articleList falls back to
            // "[]", which also ends at the no-data message.
            List<ExperienceArticle> list = body == null ? null : ExperienceArticle.listFromJson(body.optString("articleList", "[]"));
            if (list != null) {
                articles.addAll(list);
            }
        } catch (JSONException e) {
            // Unlike a request failure, a parse error shows its message with no retry handler and
            // skips the adapter update.
            loadingView.showMessage("服务异常", null);
            return;
        }
        adapter.notifyDataSetChanged();
        // An empty result shows "暂无数据" with no retry, since the request itself succeeded.
        if (articles.isEmpty()) {
            loadingView.showMessage("暂无数据", null);
            return;
        }
        // Hiding the loading view is what uncovers the list after a non-empty answer.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed(TunnelRequest request, TunnelResult result) {
        loadingView.showMessage(result.getMessage().getContent(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }
}

/*
 * Topic search results. The shared keyword result screen supplies the word, the list and the
 * request; this class names the topic search URL, builds a topic adapter over its own list and
 * fills that list from the reply.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.adapter.TopicePriceOrNewsAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TopiceListBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The topics found for the word (/topic/appTopicSearch), the word marked in each row. */
public class D_HotspotSearchActivity extends D_KeywordResultActivity {
    /**
     * Passed to the adapter by reference; showResults refills it and the base class then refreshes
     * the adapter.
     */
    private final List<TopiceListBean.BodyBean> topics = new ArrayList<>();

    @Override
    String searchUrl() {
        return AppUrls.apiUrls.topicSearch;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new TopicePriceOrNewsAdapter(this, topics, "", keyword);
    }

    @Override
    boolean showResults(String reply) {
        TopiceListBean bean = new Gson().fromJson(reply, TopiceListBean.class);
        // Cleared before the success check, so a failed reply leaves an empty list and the base
        // class shows the search-everywhere block.
        topics.clear();
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            ToastUtils.showShortToast(bean.getErrorMsg());
            return false;
        }
        topics.addAll(bean.getBody());
        return true;
    }
}

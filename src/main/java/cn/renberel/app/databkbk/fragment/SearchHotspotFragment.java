/*
 * Supplies the topic search: the endpoint, an adapter over the topics list and keyword, and
 * parsing of the reply into that list.
 */
package cn.renberel.app.databkbk.fragment;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.databkbk.adapter.TopicePriceOrNewsAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TopiceListBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** 塑讯: the topics found for the word (/topic/appTopicSearch). */
public class SearchHotspotFragment extends SearchResultFragment {
    /**
     * The same list object is handed to the adapter and refilled in place by showResults. It is
     * never replaced.
     */
    private final List<TopiceListBean.BodyBean> topics = new ArrayList<>();

    @Override
    String searchUrl() {
        return AppUrls.apiUrls.topicSearch;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new TopicePriceOrNewsAdapter(getActivity(), topics, "", keyword);
    }

    @Override
    boolean showResults(String reply) {
        TopiceListBean bean = new Gson().fromJson(reply, TopiceListBean.class);
        // The list is cleared before the check, so a failed reply leaves no rows from an earlier
        // word.
        topics.clear();
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            return false;
        }
        topics.addAll(bean.getBody());
        return true;
    }
}

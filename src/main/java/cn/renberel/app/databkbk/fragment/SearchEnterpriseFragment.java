/*
 * Supplies the enterprise search: the endpoint, a SearchAdapter tied to the current keyword, and
 * parsing of the reply into TuiqyBean rows.
 */
package cn.renberel.app.databkbk.fragment;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.databkbk.adapter.SearchAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;

import com.google.gson.Gson;

/** 企业: the enterprises found for the word (/enterprise/searchEnterprise), the word marked. */
public class SearchEnterpriseFragment extends SearchResultFragment {
    /**
     * Set in createAdapter and used by showResults, so createAdapter must run first.
     */
    private SearchAdapter adapter;

    @Override
    String searchUrl() {
        return AppUrls.apiUrls.searchEnterprise;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        adapter = new SearchAdapter(getActivity(), keyword);
        return adapter;
    }

    @Override
    boolean showResults(String reply) {
        TuiqyBean bean = new Gson().fromJson(reply, TuiqyBean.class);
        // Old rows are cleared before the success check, so a failed reply leaves the list empty
        // rather than stale.
        adapter.clear();
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            return false;
        }
        adapter.addAll(bean.getBody());
        return true;
    }
}

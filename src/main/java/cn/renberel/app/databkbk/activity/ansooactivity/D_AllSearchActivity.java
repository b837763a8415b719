/*
 * Supplies the enterprise-search parts to D_KeywordResultActivity: the URL to query, a
 * SearchAdapter built with the current keyword, and the parsing of the reply into that adapter.
 * showResults returns false after toasting the server's errorMsg when isSuccess is not 1 or the
 * body is null, and true once the list is filled.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.adapter.SearchAdapter;
import cn.renberel.app.databkbk.bean.shouyebean.TuiqyBean;

import com.google.gson.Gson;

/** The enterprises found for the word of D_SearchRecordActivity (/enterprise/searchEnterprise), the word marked. */
public class D_AllSearchActivity extends D_KeywordResultActivity {
    private SearchAdapter adapter;

    @Override
    String searchUrl() {
        return AppUrls.apiUrls.searchEnterprise;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        // The adapter field is set here, and showResults relies on createAdapter having run first.
        adapter = new SearchAdapter(this, keyword);
        return adapter;
    }

    @Override
    boolean showResults(String reply) {
        TuiqyBean bean = new Gson().fromJson(reply, TuiqyBean.class);
        // The list is cleared before the success check, so a failed reply leaves it empty instead
        // of showing the previous results.
        adapter.clear();
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            ToastUtils.showShortToast(bean.getErrorMsg());
            return false;
        }
        adapter.addAll(bean.getBody());
        return true;
    }
}

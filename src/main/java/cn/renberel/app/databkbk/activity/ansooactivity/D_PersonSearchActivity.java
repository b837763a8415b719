/*
 * People search results. The shared keyword result screen supplies the word, the list and the
 * request; this class names the member search URL, builds a member adapter that receives the word,
 * and fills its own list from the reply.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.support.v7.widget.RecyclerView;

import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.databkbk.adapter.ConnectionMeberSearchAdapter;
import cn.renberel.app.databkbk.bean.connectionbean.FilterMembersBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The people found for the word (/member/memberSearch), the word marked in each row. */
public class D_PersonSearchActivity extends D_KeywordResultActivity {
    /**
     * Passed to the adapter by reference; showResults refills it and the base class then refreshes
     * the adapter.
     */
    private final List<FilterMembersBean.BodyBean> members = new ArrayList<>();

    @Override
    String searchUrl() {
        return AppUrls.apiUrls.memberSearch;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new ConnectionMeberSearchAdapter(this, members, keyword);
    }

    @Override
    boolean showResults(String reply) {
        FilterMembersBean bean = new Gson().fromJson(reply, FilterMembersBean.class);
        // Cleared before the success check, so a failed reply leaves an empty list and the base
        // class shows the search-everywhere block.
        members.clear();
        if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
            ToastUtils.showShortToast(bean.getErrorMsg());
            return false;
        }
        members.addAll(bean.getBody());
        return true;
    }
}

/*
 * Lists recommended enterprises for the stored user: onCreate attaches an empty adapter, then
 * posts userId to recommendedCompanyName and fills the adapter from the reply. The adapter calls
 * back through ProductSelectWithBeanListener, which opens the enterprise's detail page by its id.
 * The title button opens search, and any other clicked view closes the screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_StartSearchActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.NewDetailPageActivity;
import cn.renberel.app.databkbk.adapter.ReleaseProductSelectAdapterTwo;
import cn.renberel.app.databkbk.bean.ReleaseProductSelectBeanTwo;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 找企业: the enterprises recommendedCompanyName gives the user; a tap opens the enterprise, the
 * title's 搜索 the search screen.
 */
public class MySeekActivity extends BaseActivity implements ReleaseProductSelectAdapterTwo.ProductSelectWithBeanListener {
    RecyclerView mMyRecyclerView;
    TextView mTvTitileSave;

    private ReleaseProductSelectAdapterTwo adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_seek);
        ButterKnife.bind(this);
        mTvTitileSave.setText(R.string.my_search);
        // The activity is passed as the adapter's listener, so row taps arrive in onClick(String,
        // BodyBean).
        adapter = new ReleaseProductSelectAdapterTwo(this);
        mMyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMyRecyclerView.setAdapter(adapter);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        NetworkApiUtils.postJson(AppUrls.apiUrls.recommendedCompanyName, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ReleaseProductSelectBeanTwo bean = JsonUtil.fromJson(s, ReleaseProductSelectBeanTwo.class);
                // A null parse, an isSuccess other than 1 or a missing body each empty the list
                // instead of keeping old rows.
                if (bean == null || bean.getIsSuccess() != 1 || bean.getBody() == null) {
                    adapter.clearItems();
                    return;
                }
                adapter.setItems(bean.getBody(), true);
            }
        });
    }

    @Override
    public void onClick(String str, ReleaseProductSelectBeanTwo.BodyBean bodyBean) {
        // Only the bean's id is passed on, as the enterpriseId extra.
        startActivity(new Intent(this, NewDetailPageActivity.class).putExtra("enterpriseId", bodyBean.getId()));
    }

    /**
     * Any view other than tv_save_btn, such as the back button, closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save_btn) {
            startActivity(new Intent(this, D_StartSearchActivity.class));
            return;
        }
        finish();
    }
}

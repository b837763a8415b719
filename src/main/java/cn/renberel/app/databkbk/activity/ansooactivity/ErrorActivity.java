/*
 * Collects an error report for the enterprise whose id came in the intent and sends it to the
 * server. onCreate asks for the list of error kinds, and TypesCallback turns the answer into the
 * single-choice adapter, which submit needs before it sends anything. The submit click builds a
 * JSON body from the chosen kind, the trimmed text and the photos, shows the loading overlay and
 * posts it. SubmitCallback hides the overlay and, on success, closes the screen. Picked photos
 * come back through onActivityResult from the image selector.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.CancelPhotoView;
import cn.renberel.app.databkbk.adapter.RemarkSingleSelectAdapter;
import cn.renberel.app.databkbk.bean.EnterpriseErrorBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 纠错: report an error on one enterprise (enterpriseId): its kind, a text and photos.
 */
public class ErrorActivity extends BaseActivity {
    LinearLayout mLlBackBtn;
    RelativeLayout mRlTitleRoot;
    RecyclerView mRecyclerview;
    CancelPhotoView mPhotoView2;
    LinearLayout mLlNotarizeBtn;
    EditText mEtContent;
    TextView mTvPhone;
    RelativeLayout mRlLoad;

    /**
     * This is 0 when the intent carries no id, and it is sent as it is.
     */
    int enterpriseId;
    /**
     * Stays null until the error kinds arrive; submit checks for that.
     */
    RemarkSingleSelectAdapter typeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ButterKnife.bind(this);
        enterpriseId = getIntent().getIntExtra("enterpriseId", 0);
        // Both buttons share one listener class, which tells them apart by view identity.
        mLlBackBtn.setOnClickListener(new ClickListener());
        mLlNotarizeBtn.setOnClickListener(new ClickListener());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseError, "", this).execute(new TypesCallback());
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == mLlBackBtn) {
                finish();
                return;
            }
            // Nothing is sent until the kinds have loaded and one is chosen. The text and the
            // photos are optional.
            if (typeAdapter == null || TextUtils.isEmpty(typeAdapter.getSelected())) {
                ToastUtils.showShortToast("请选择纠错类型");
                return;
            }
            JsonObject json = new JsonObject();
            json.addProperty("enterpriseId", enterpriseId);
            json.addProperty("errorType", typeAdapter.getSelected());
            json.addProperty("content", mEtContent.getText().toString().trim());
            try {
                // The photo helper's result is parsed back into a JSON element, so "images" is
                // nested as JSON and not as a quoted string.
                json.add("images", new JsonParser().parse(FormSupport.images(mPhotoView2.getPhotoPaths()).toString()));
            } catch (IOException e) {
                // An unreadable photo stops the submit before the overlay appears, so nothing is
                // left loading.
                ToastUtils.showShortToast(getString(R.string.apply_photo_unreadable));
                return;
            }
            // The overlay covers the screen until one of SubmitCallback's methods hides it.
            mRlLoad.setVisibility(View.VISIBLE);
            NetworkApiUtils.postJson(AppUrls.apiUrls.errorSubmit, json.toString(), ErrorActivity.this).execute(new SubmitCallback());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data passes its paths to the photo view; a cancelled pick
        // keeps the current photos.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            mPhotoView2.setPhotoView((ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
    }

    class TypesCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            EnterpriseErrorBean bean = new Gson().fromJson(s, EnterpriseErrorBean.class);
            if (bean.getIsSuccess() != 1 || bean.getBody() == null) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // The adapter is created only from a successful answer with a body, which is what lets
            // submit proceed.
            typeAdapter = new RemarkSingleSelectAdapter(bean.getBody(), ErrorActivity.this, "");
            mRecyclerview.setAdapter(typeAdapter);
        }
    }

    class SubmitCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            // The submit answer is read with the same bean, only for its success flag and its
            // message.
            EnterpriseErrorBean bean = new Gson().fromJson(s, EnterpriseErrorBean.class);
            if (bean.getIsSuccess() != 1) {
                ToastUtils.showShortToast(bean.getErrorMsg());
                return;
            }
            // Success closes the screen. Failure keeps the screen open with the text and photos
            // for another try.
            ToastUtils.showShortToast("提交成功");
            finish();
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            // The overlay is hidden here too, so a failed request does not leave the screen
            // blocked.
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }
}

/*
 * The enrolment form for one event. The event id comes from the "entityId" extra and is sent as a
 * string in every request. Solution and advantage are picked through FormSupport from lists
 * fetched for this event. Contact and phone are typed straight into the form, and company and
 * remark are typed in the shared input dialog. Photos come back from the image selector into
 * ApplyAdapter. submit checks the four required fields, builds the JSON and posts it, and on
 * success SubmitCallback opens ApplyStateActivity with the returned enrolment id and closes the
 * form.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import cn.renberel.app.databkbk.adapter.ApplyAdapter;

import com.lzy.okgo.callback.StringCallback;
import com.yongchun.library.view.ImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动报名: the enrolment form of one event (extra "entityId", its name "Title"): solution and
 * advantage from the server's lists, contact, phone, company, up to 4 photos (ApplyAdapter) and a
 * remark; sent to /factoryActivityEnroll/addEnroll, then ApplyStateActivity shows the result.
 */
public class ApplyActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvName1;
    TextView mDetaileTitleEditName1;
    RelativeLayout mRlManagerNameBtn1;
    TextView mTvName2;
    TextView mDetaileTitleEditName2;
    RelativeLayout mRlManagerNameBtn2;
    TextView mTvName3;
    EditText mDetaileTitleEditName3;
    RelativeLayout mRlManagerNameBtn3;
    TextView mTvName4;
    EditText mDetaileTitleEditName4;
    RelativeLayout mRlManagerNameBtn4;
    TextView mTvName5;
    TextView mDetaileTitleEditName5;
    RelativeLayout mRlManagerNameBtn5;
    TextView mTextView4;
    RecyclerView mRecyclerview;
    TextView mTvName6;
    TextView mDetaileTitleEditName6;
    RelativeLayout mRlManagerNameBtn6;
    Button mBtNextstepBtn;
    LinearLayout mLlTop;
    RelativeLayout mRlLoad;
    LinearLayout mLlBottomRoot;

    private String activityId;
    private ApplyAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        // Extras may be absent, and the id may be stored as any type. String.valueOf turns it into
        // text, and a missing id becomes "".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("entityId");
        activityId = id == null ? "" : String.valueOf(id);
        photoAdapter = new ApplyAdapter(this);
        // The photo grid shows four cells per row.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerview.setAdapter(photoAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_manager_name_btn1:
                // Both list requests carry this event's id body, so each event offers its own
                // options. The "name" key and the row's text view go to FormSupport with it.
                FormSupport.pick(this, AppUrls.apiUrls.searchSolutionList, idJson(), null, "name", mDetaileTitleEditName1);
                break;
            case R.id.rl_manager_name_btn2:
                FormSupport.pick(this, AppUrls.apiUrls.searchAdvantageList, idJson(), null, "name", mDetaileTitleEditName2);
                break;
            case R.id.rl_manager_name_btn5:
                // Company and remark have no input field of their own and are edited through the
                // dialog.
                edit(mTvName5, mDetaileTitleEditName5);
                break;
            case R.id.rl_manager_name_btn6:
                edit(mTvName6, mDetaileTitleEditName6);
                break;
            case R.id.bt_nextstep_btn:
                submit();
                break;
        }
    }

    private String idJson() {
        // JSONObject.quote adds the quotes and escapes, so id 12 becomes {"activityId":"12"}.
        return "{\"activityId\":" + JSONObject.quote(activityId) + "}";
    }

    /** Types the value of a row in the input dialog. */
    private void edit(TextView label, final TextView target) {
        // The same dialog object serves both rows, so it is reset and switched to text input
        // before each use.
        mCustomAlertDialog.reset();
        mCustomAlertDialog.enableEditText();
        // The dialog opens prefilled with the row's current value.
        mCustomAlertDialog.getEditText().setText(target.getText());
        mCustomAlertDialog.setTitleText(label.getText().toString())
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The value is trimmed, so an entry of only spaces leaves the row empty.
                        target.setText(mCustomAlertDialog.getEditText().getText().toString().trim());
                        mCustomAlertDialog.dismiss();
                    }
                });
        mCustomAlertDialog.show();
    }

    private void submit() {
        String solution = mDetaileTitleEditName1.getText().toString();
        String advantage = mDetaileTitleEditName2.getText().toString();
        String name = mDetaileTitleEditName3.getText().toString().trim();
        String phone = mDetaileTitleEditName4.getText().toString().trim();
        // The checks run in form order, and the first empty field shows its toast and stops the
        // submit. Company and remark may be empty.
        if (TextUtils.isEmpty(solution)) {
            ToastUtils.showShortToast(getString(R.string.apply_no_solution));
            return;
        }
        if (TextUtils.isEmpty(advantage)) {
            ToastUtils.showShortToast(getString(R.string.apply_no_advantage));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getString(R.string.apply_no_name));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(getString(R.string.apply_no_phone));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("activityId", activityId);
            json.put("solution", solution);
            json.put("advantage", advantage);
            json.put("name", name);
            json.put("phone", phone);
            json.put("company", mDetaileTitleEditName5.getText().toString());
            json.put("remark", mDetaileTitleEditName6.getText().toString());
            // Reading the photos can throw IOException. It is caught below with the JSON error and
            // shows the unreadable-photo toast.
            json.put("images", FormSupport.images(photoAdapter.getPhotos()));
            // The loading overlay appears only once the body is built, so a failed build never
            // leaves it showing.
            mRlLoad.setVisibility(View.VISIBLE);
            NetworkApiUtils.postJson(AppUrls.apiUrls.addEnroll, json.toString(), this).execute(new SubmitCallback());
        } catch (JSONException | IOException e) {
            ToastUtils.showShortToast(getString(R.string.apply_photo_unreadable));
        }
    }

    class SubmitCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            // Both callbacks hide the overlay first, whatever the reply is.
            mRlLoad.setVisibility(View.GONE);
            try {
                JSONObject reply = new JSONObject(s);
                // Only isSuccess 1 counts as accepted; any other value shows the server's
                // errorMsg.
                if (reply.optInt("isSuccess") != 1) {
                    ToastUtils.showShortToast(reply.optString("errorMsg"));
                    return;
                }
                JSONObject body = reply.optJSONObject("body");
                Intent intent = new Intent(ApplyActivity.this, ApplyStateActivity.class);
                // A reply without a body still opens the result screen, with an empty enrolment
                // id.
                intent.putExtra("enrollId", body == null ? "" : body.optString("enrollId"));
                startActivity(intent);
                // The form is finished, so going back from the result screen does not return to
                // it.
                finish();
            } catch (JSONException e) {
                // A reply that is not JSON only logs, and the form stays open with the overlay
                // hidden.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the image selector answers with every picture now chosen (those it was given included)
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // The selector returns every picture now chosen, so the adapter's whole list is
            // replaced, not added to.
            photoAdapter.setPhotos((ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
    }
}

/*
 * Submits the enterprise verification: a required name card photo, an optional business licence
 * photo and an admin flag, tied to the stored userId and the applyType passed in. onCreate fills
 * both photo fields from earlier URLs, if any, and shows the rejection reason as a toast.
 * onActivityResult routes pictures from the card camera or the image selector into the matching
 * field. On submit, firstPhoto turns each field's first path into the value sent. A successful
 * save opens JoinStateActivity and closes this screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.FormSupport;
import cn.renberel.app.control.CancelPhotoView;
import com.yongchun.library.view.ImageSelectorActivity;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业认证: the name card and business licence photos and whether the user applies as the
 * company's admin. LoginGuard.checkCompanyApply opens it with applyType, and after a rejection
 * (status 2) with the earlier photos (URLCARD, businessLicense) and the rejectReason.
 */
public class SubmitInfoActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout mLlBackBtn;
    TextView mTvTitle;
    CancelPhotoView mPhotoView;
    ImageView mIvLine1Img;
    ImageView mIvLine1Icon;
    TextView mTvLine1Text;
    RelativeLayout mRlLine1Root;
    ImageView mIvLine2Img;
    ImageView mIvLine2Icon;
    TextView mTvLine2Text;
    RelativeLayout mRlLine2Root;
    ImageView mIvLine3Img;
    ImageView mIvLine3Icon;
    TextView mTvLine3Text;
    RelativeLayout mRlLine3Root;
    ImageView mIvLine4Img;
    ImageView mIvLine4Icon;
    TextView mTvLine4Text;
    RelativeLayout mRlLine4Root;
    ImageView mIvLine5Img;
    ImageView mIvLine5Icon;
    TextView mTvLine5Text;
    RelativeLayout mRlLine5Root;
    ImageView mIvLine6Img;
    ImageView mIvLine6Icon;
    TextView mTvLine6Text;
    RelativeLayout mRlLine6Root;
    ImageView mIvLine7Img;
    ImageView mIvLine7Icon;
    TextView mTvLine7Text;
    RelativeLayout mRlLine7Root;
    ImageView mIvLine8Img;
    ImageView mIvLine8Icon;
    TextView mTvLine8Text;
    RelativeLayout mRlLine8Root;
    ToggleButton mTbAdmin;
    LinearLayout mLlIdentification;
    CancelPhotoView mPhotoView2;
    LinearLayout mLlBusinesslicense;
    Button mBtNextstepBtn;
    RelativeLayout mRlLoad;
    ImageView mIvBig;
    RelativeLayout mRlUpdateAdminBt;
    ScrollView mScrollview;

    private int applyType;
    /**
     * Request codes given to the two photo fields, so onActivityResult can tell which field the
     * image selector answered for.
     */
    private static final int REQUEST_CARD = 61, REQUEST_LICENCE = 62;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_info);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.submit_info_title);
        mBtNextstepBtn.setText(R.string.submit_info_next);
        mLlBackBtn.setOnClickListener(this);
        mBtNextstepBtn.setOnClickListener(this);
        Intent intent = getIntent();
        // Defaults to 1 when the caller passes no applyType; the value is sent unchanged with the
        // save.
        applyType = intent.getIntExtra("applyType", 1);
        // A null or empty URL gives an empty list, so a first-time application starts with both
        // fields blank.
        showPhoto(mPhotoView, intent.getStringExtra("URLCARD"));
        showPhoto(mPhotoView2, intent.getStringExtra("businessLicense"));
        // the name card is a card field: 名片扫描 (the card camera) or the album
        mPhotoView.setCard(true);
        mPhotoView.setRequestCode(REQUEST_CARD);
        mPhotoView2.setRequestCode(REQUEST_LICENCE);
        // Filled only when reopening after a rejection; the reason is passed into the string
        // resource's placeholder.
        String reject = intent.getStringExtra("rejectReason");
        if (!TextUtils.isEmpty(reject)) {
            showToast(getString(R.string.submit_info_rejected, reject));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or selector usually returns no Intent, and then both fields keep
        // their current pictures.
        if (data == null) return;
        // the card camera answers 102 with the picture's "path"; the image selector RESULT_OK with its list
        if (requestCode == 505 && resultCode == 102) {
            // The scanned card replaces the card field's contents with a one-element list holding
            // that path.
            showPhoto(mPhotoView, data.getStringExtra("path"));
        } else if (resultCode == RESULT_OK && (requestCode == REQUEST_CARD || requestCode == REQUEST_LICENCE)) {
            (requestCode == REQUEST_CARD ? mPhotoView : mPhotoView2).setPhotoView(
                    (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
    }

    /**
     * Always hands the view a fresh list, empty or with one entry, so the field shows at most this
     * one picture.
     */
    private void showPhoto(CancelPhotoView view, String url) {
        ArrayList<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(url)) list.add(url);
        view.setPhotoView(list);
    }

    /** The field's picture as base64 data; an earlier photo (the server's URL) goes back as it is. */
    private String firstPhoto(CancelPhotoView view) throws JSONException, IOException {
        // Only the first picture of a field counts; an empty field yields "", which is sent as it
        // is.
        String path = view.getPhotoPaths().isEmpty() ? "" : view.getPhotoPaths().get(0);
        // A path starting with "http" is a photo kept from an earlier submission and is sent as
        // the URL; a local path is converted by FormSupport.images.
        return path.isEmpty() || path.startsWith("http") ? path : FormSupport.images(Collections.singletonList(path)).getString(0);
    }

    @Override
    public void onClick(View v) {
        // Every click that is not the submit button, in practice the back button, closes the
        // screen.
        if (v.getId() != R.id.bt_nextstep_btn) {
            finish();
            return;
        }
        // Only the name card is required; an empty licence field still submits, with an empty
        // string.
        if (mPhotoView.getPhotoPaths().isEmpty()) {
            showToast(getString(R.string.submit_info_need_card));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The user id comes from the login preferences and falls back to 0 when missing.
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("applyType", applyType);
        try {
            params.put("nameCardPhoto", firstPhoto(mPhotoView));
            params.put("businessLicencePhoto", firstPhoto(mPhotoView2));
        } catch (JSONException | IOException e) {
            // A local picture that FormSupport.images cannot read or encode stops the submit
            // before any request is sent.
            showToast(getString(R.string.apply_photo_unreadable));
            return;
        }
        // The toggle is sent as 1 or 0.
        params.put("isAdmin", mTbAdmin.isChecked() ? 1 : 0);
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.cardOrBusinessLicenceSave, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                // The isSuccess value is compared as the text "1", so a reply without that key
                // counts as a failure and its errorMsg is shown.
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                startActivity(new Intent(SubmitInfoActivity.this, JoinStateActivity.class));
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                mRlLoad.setVisibility(View.GONE);
                showToast(getString(R.string.network_error));
            }
        });
    }
}

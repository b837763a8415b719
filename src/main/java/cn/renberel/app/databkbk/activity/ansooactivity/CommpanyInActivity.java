/*
 * Collects a company name, a contact person, a phone and the photos chosen through
 * ImageSelectorActivity, and posts them as one JSON object to the settle-apply URL. Photos reach
 * photoView through onActivityResult and stay there until submit, when FormSupport.images turns
 * photoView's paths into the "images" value. The three text fields are checked first. A tap on any
 * view other than tv_right closes the screen.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.CancelPhotoView;

import com.yongchun.library.view.ImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 企业入驻: company, contact, phone and the licence photos, sent to /company/settleApply.
 */
public class CommpanyInActivity extends BaseActivity {
    CancelPhotoView photoView;
    TextView tv_title;
    TextView tv_right;
    EditText et_name_content;
    EditText et_person_content;
    EditText et_phone_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commpany_in);
        ButterKnife.bind(this);
    }

    /**
     * The fields are checked in the order company, person, phone. The first empty one shows its
     * own toast and stops, so no request is sent: with company "A" and an empty person, only
     * publish_no_person is shown.
     */
    public void onClick(View v) {
        if (v.getId() != R.id.tv_right) {
            finish();
            return;
        }
        String company = et_name_content.getText().toString().trim();
        String person = et_person_content.getText().toString().trim();
        String phone = et_phone_content.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showShortToast(getString(R.string.publish_no_company));
            return;
        }
        if (TextUtils.isEmpty(person)) {
            ToastUtils.showShortToast(getString(R.string.publish_no_person));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(getString(R.string.publish_no_phone));
            return;
        }
        // A JSONException or an IOException raised in this block shows the same
        // apply_photo_unreadable toast.
        try {
            JSONObject json = new JSONObject();
            json.put("companyName", company);
            json.put("person", person);
            json.put("phone", phone);
            json.put("images", FormSupport.images(photoView.getPhotoPaths()));
            // PublishCallback receives this screen and the string resource it uses once the
            // request is submitted.
            NetworkApiUtils.postJson(AppUrls.apiUrls.settleApply, json.toString(), this).execute(new PublishCallback(this, R.string.publish_submitted));
        } catch (JSONException | IOException e) {
            ToastUtils.showShortToast(getString(R.string.apply_photo_unreadable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request code with RESULT_OK and non-null data is handled. A
        // cancelled pick leaves photoView's photos as they were, and the extra must be an
        // ArrayList<String> for the cast.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            photoView.setPhotoView((ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
    }
}

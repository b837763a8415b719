/*
 * Product form where the user picks one main picture and extra photos through
 * ImageSelectorActivity. The user chooses category and line from server lists via FormSupport.pick
 * and types name, model and description. publish() checks the required fields and posts everything
 * as JSON to saveProductInfo, with PublishCallback closing the form when the server accepts. The
 * two picker flows return through onActivityResult and are told apart only by request code:
 * REQUEST_PRODUCT_IMAGE sets productImage and iv_product, while
 * ImageSelectorActivity.REQUEST_IMAGE fills photoView.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.CancelPhotoView;

import com.bumptech.glide.Glide;
import com.yongchun.library.view.ImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 发布产品: the product's main picture (iv_product), name, category (/user/filterCategory), line
 * (/businessman/businessmanApplicationLinesInfo), model, description and more photos; sent to
 * /businessman/saveBusinessmanProductInfo.
 */
public class PublishProduct extends BaseActivity {
    /**
     * onActivityResult tests this code first, so it has to differ from
     * ImageSelectorActivity.REQUEST_IMAGE for extra photos to reach photoView.
     */
    static final int REQUEST_PRODUCT_IMAGE = 2;

    CancelPhotoView photoView;
    TextView tv_title;
    TextView tv_right;
    TextView tv_describe;
    ImageView iv_product;
    EditText et_name_content;
    TextView tv_type_content;
    TextView et_field_content;
    EditText et_Nm_content;
    EditText et_describe;

    /**
     * Local path of the chosen main picture; it stays null until a pick returns, and publish()
     * then sends an empty string for it.
     */
    private String productImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_product);
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_product:
                // one picture, single mode
                ImageSelectorActivity.start(this, 1, 2, true, false, false, new ArrayList<String>(), REQUEST_PRODUCT_IMAGE);
                break;
            case R.id.rl_activity_type:
                // The views passed here are the ones publish() later reads the category and line
                // text from, so the form's choices live in those TextViews.
                FormSupport.pick(this, AppUrls.apiUrls.filterCategory, "{}", null, "name", tv_type_content);
                break;
            case R.id.rl_activity_lines:
                FormSupport.pick(this, AppUrls.apiUrls.businessmanLinesInfo, "{}", null, "name", et_field_content);
                break;
            case R.id.tv_right:
                publish();
                break;
        }
    }

    private void publish() {
        String name = et_name_content.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(getString(R.string.publish_no_product_name));
            return;
        }
        // Only name and category are required; line, model, description and both kinds of pictures
        // may be empty.
        if (TextUtils.isEmpty(tv_type_content.getText())) {
            ToastUtils.showShortToast(getString(R.string.publish_no_product_type));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("productName", name);
            json.put("category", tv_type_content.getText().toString());
            json.put("lines", et_field_content.getText().toString());
            json.put("model", et_Nm_content.getText().toString().trim());
            json.put("describe", et_describe.getText().toString().trim());
            // The single path is wrapped in a one-element list so FormSupport.images can convert
            // it, and element 0 of the resulting array is what gets sent.
            json.put("productImage", productImage == null ? ""
                    : FormSupport.images(Collections.singletonList(productImage)).getString(0));
            json.put("images", FormSupport.images(photoView.getPhotoPaths()));
            NetworkApiUtils.postJson(AppUrls.apiUrls.saveProductInfo, json.toString(), this).execute(new PublishCallback(this, R.string.publish_done));
        } catch (JSONException | IOException e) {
            ToastUtils.showShortToast(getString(R.string.apply_photo_unreadable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves both the main picture and the extra photos
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> picked = (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT);
        // For the main picture only the first returned path is kept, and Glide loads it from that
        // path into iv_product.
        if (requestCode == REQUEST_PRODUCT_IMAGE && picked != null && !picked.isEmpty()) {
            productImage = picked.get(0);
            Glide.with(this).load(productImage).into(iv_product);
        } else if (requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            // The picker's list replaces the whole set shown in photoView rather than adding to
            // it.
            photoView.setPhotoView(picked);
        }
    }
}

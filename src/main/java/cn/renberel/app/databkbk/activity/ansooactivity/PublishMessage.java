/*
 * Form that posts a trimmed text and the photos shown in the CancelPhotoView to the publishMessage
 * URL as JSON {content, images}, and hands the reply to PublishCallback. Photos come back from
 * ImageSelectorActivity through onActivityResult. onClick either publishes or closes the form.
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
 * 发布消息: a text with photos, sent to /activity/publishMessage.
 */
public class PublishMessage extends BaseActivity {
    CancelPhotoView photoView;
    TextView tv_title;
    TextView tv_right;
    EditText et_detail_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_message);
        ButterKnife.bind(this);
    }

    /**
     * Shared click handler: any view id except tv_right finishes the activity, so back and similar
     * buttons need no case of their own.
     */
    public void onClick(View v) {
        if (v.getId() != R.id.tv_right) {
            finish();
            return;
        }
        String content = et_detail_activity.getText().toString().trim();
        // Blank or whitespace-only text stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(getString(R.string.publish_no_message));
            return;
        }
        // A JSONException or IOException from building or sending the body ends in the
        // apply_photo_unreadable toast, and the form stays open.
        try {
            JSONObject json = new JSONObject();
            json.put("content", content);
            json.put("images", FormSupport.images(photoView.getPhotoPaths()));
            NetworkApiUtils.postJson(AppUrls.apiUrls.publishMessage, json.toString(), this).execute(new PublishCallback(this, R.string.publish_done));
        } catch (JSONException | IOException e) {
            ToastUtils.showShortToast(getString(R.string.apply_photo_unreadable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image selector's request code with RESULT_OK and data replaces the shown
        // photos; a cancelled pick leaves them as they were.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            photoView.setPhotoView((ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
    }
}

/*
 * Reads a business card photo and fills ten text lines with what the recognition service returns.
 * Tapping the picture asks for camera and storage permission through HiPermission, and when that
 * finishes, CameraActivity is started with request 101. Its answer puts the photo's path into
 * imagePath and the picture view. Tapping submit, once a path is set, reads the whole file and
 * sends it Base64-encoded as the "image" field of a JSON post to the card recognition URL.
 * CardCallback then passes the reply to showCard. imagePath is the state shared by the result
 * handler and the submit click.
 */
package cn.renberel.app.databkbk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.view.CameraActivity;
import cn.renberel.app.view.HiPermission.HiPermission;
import cn.renberel.app.view.HiPermission.PermissionCallback;
import cn.renberel.app.view.HiPermission.PermissionItem;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 名片识别: the picture opens the card camera (CameraClickListener), 提交 (SubmitClickListener) sends the card
 * picture to the recognition and shows the fields it read.
 */
public class TestActivity extends BaseActivity {
    /** The fields of cardRecognition's reply, in the order of the ten lines. */
    static final String[] KEYS = {"name", "position", "companyName", "mobile", "phone", "email", "address",
            "website", "fax", "qq"};

    ImageView mIvImg;
    Button mBtSumit;
    LinearLayout mLlContent;
    TextView mTvName, mTvName2, mTvName3, mTvName4, mTvName5, mTvName6, mTvName7, mTvName8, mTvName9, mTvName10;

    /**
     * Path of the photo the camera returned; it stays null until then, and SubmitClickListener
     * checks it before submitting.
     */
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        mIvImg.setOnClickListener(new CameraClickListener(this));
        mBtSumit.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Request 101 is the one CameraPermissionCallback starts the camera with. Other requests or
     * results, or a reply without data, leave imagePath and the picture unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the camera answers 102 with the picture's "path"
        if (requestCode == 101 && resultCode == 102 && data != null) {
            imagePath = data.getStringExtra("path");
            Glide.with(this).load(imagePath).into(mIvImg);
        }
    }

    /**
     * Nothing is thrown out of here: an unreadable file or a JSON error only shows a toast, and no
     * request is sent.
     */
    void submitImage() {
        try {
            File file = new File(imagePath);
            // The buffer is sized from the file length, so the file must fit in an int. The loop
            // below keeps reading because a single read may return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    // A negative count means the stream ended before the expected length; the
                    // bytes not read stay zero.
                    if (n < 0) break;
                    read += n;
                }
            } finally {
                // Closing in finally releases the stream even when a read throws.
                in.close();
            }
            // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flag
            // inserts every 76 characters.
            String json = new JSONObject().put("image", Base64.encodeToString(bytes, Base64.NO_WRAP)).toString();
            NetworkApiUtils.postJson(AppUrls.apiUrls.cardRecognition, json, this).execute(new CardCallback());
        } catch (IOException | JSONException e) {
            ToastUtils.showShortToast(getString(R.string.ent_photo_unreadable));
        }
    }

    /**
     * Only a successful transport reply is handled here; showCard still has to check the reply's
     * own success flag.
     */
    class CardCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            showCard(s);
        }
    }

    private void showCard(String s) {
        try {
            JSONObject json = new JSONObject(s);
            JSONObject body = json.optJSONObject("body");
            // A reply counts only when isSuccess is 1 and body is an object. Otherwise errorMsg is
            // shown, which optString turns into "" when it is absent.
            if (json.optInt("isSuccess") != 1 || body == null) {
                showToast(json.optString("errorMsg"));
                return;
            }
            // The ten views are matched to KEYS by index, so lines[0] shows name and lines[9]
            // shows qq. Both arrays must keep the same length and order.
            TextView[] lines = {mTvName, mTvName2, mTvName3, mTvName4, mTvName5, mTvName6, mTvName7, mTvName8, mTvName9, mTvName10};
            for (int i = 0; i < lines.length; i++) {
                // optString gives "" for a missing field, so a field the service did not read
                // clears that line.
                lines[i].setText(body.optString(KEYS[i]));
            }
            // The result block becomes visible only after all ten lines are filled.
            mLlContent.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // Reached when the reply text is not a JSON object.
            e.printStackTrace();
            showToast("名片识别失败");
        }
    }

    /**
     * Click handler that collects the permissions and hands them to HiPermission with
     * CameraPermissionCallback as its callback.
     */
    static class CameraClickListener implements View.OnClickListener {
        final TestActivity activity;

        CameraClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Each click enters the event trace here and exits it once at the end.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            List<PermissionItem> permissions = new ArrayList<>();
            permissions.add(new PermissionItem("android.permission.CAMERA", "相机", R.drawable.permission_ic_camera));
            permissions.add(new PermissionItem("android.permission.READ_EXTERNAL_STORAGE", "读取SD卡", R.drawable.permission_ic_storage));
            // The camera is not started here; CameraPermissionCallback.onFinish starts it once the
            // permission check completes.
            HiPermission.create(this.activity).permissions(permissions).title("更换头像").msg("为了您能正常使用更换头像功能，需要以下权限").filterColor(Color.parseColor("#0092FF")).animStyle(R.style.PermissionAnimModal).style(R.style.PermissionDefault).checkMutiPermission(new CameraPermissionCallback(this));
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Callback passed to the permission chain built in CameraClickListener. listener is the one that
     * created it.
     */
    static class CameraPermissionCallback implements PermissionCallback {
        final CameraClickListener listener;

        CameraPermissionCallback(CameraClickListener listener) {
            this.listener = listener;
        }

        /**
         * onClose(), onDeny and onGuarantee do nothing here. Only onFinish() acts.
         */
        @Override
        public void onClose() {
        }

        @Override
        public void onFinish() {
            // permissions granted: open the camera
            Intent intent=new Intent(this.listener.activity, CameraActivity.class);
            // Request code 101 is the one onActivityResult tests for.
            this.listener.activity.startActivityForResult(intent,101);
        }

        @Override
        public void onDeny(String permission, int position) {
        }

        @Override
        public void onGuarantee(String permission, int position) {
        }
    }

    static class SubmitClickListener implements View.OnClickListener {
        final TestActivity activity;

        SubmitClickListener(TestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // TextUtils.isEmpty treats null and "" alike, so with no photo taken yet the click
            // shows the hint toast instead of submitting.
            if (TextUtils.isEmpty(this.activity.imagePath)) {
                ToastUtils.showShortToast("请选择图片");
                // Exit is called in both branches so that the trace entered above is always
                // closed.
                NBSEventTraceEngine.onClickEventExit();
            } else {
                this.activity.submitImage();
                NBSEventTraceEngine.onClickEventExit();
            }
        }
    }
}

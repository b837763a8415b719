package cn.renberel.app.databkbk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 名片识别: the picture opens the card camera (TestActivity$1), 提交 (TestActivity$2) sends the card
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

    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        mIvImg.setOnClickListener(new TestActivity$1(this));
        mBtSumit.setOnClickListener(new TestActivity$2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the camera answers 102 with the picture's "path"
        if (requestCode == 101 && resultCode == 102 && data != null) {
            imagePath = data.getStringExtra("path");
            Glide.with(this).load(imagePath).into(mIvImg);
        }
    }

    void submitImage() {
        try {
            File file = new File(imagePath);
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) break;
                    read += n;
                }
            } finally {
                in.close();
            }
            String json = new JSONObject().put("image", Base64.encodeToString(bytes, Base64.NO_WRAP)).toString();
            NetworkApiUtils.postJson(AppUrls.apiUrls.cardRecognition, json, this).execute(new CardCallback());
        } catch (IOException | JSONException e) {
            ToastUtils.showShortToast(getString(R.string.ent_photo_unreadable));
        }
    }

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
            if (json.optInt("isSuccess") != 1 || body == null) {
                showToast(json.optString("errorMsg"));
                return;
            }
            TextView[] lines = {mTvName, mTvName2, mTvName3, mTvName4, mTvName5, mTvName6, mTvName7, mTvName8, mTvName9, mTvName10};
            for (int i = 0; i < lines.length; i++) {
                lines[i].setText(body.optString(KEYS[i]));
            }
            mLlContent.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("名片识别失败");
        }
    }
}

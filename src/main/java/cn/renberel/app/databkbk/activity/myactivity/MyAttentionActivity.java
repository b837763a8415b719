/*
 * Edits the list of labels the user follows. onCreate splits the comma-separated text stored under
 * "notice_info_labels" into the labels list and draws it with showLabels, which rebuilds one
 * removable row per label. onClick adds the typed label, calls save, or closes the screen. save
 * posts the labels joined by commas to apiUrls.updateAttentionLabels and writes the same text back
 * to preferences only after the server reports success.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的关注: the labels the user follows (stored at login as "notice_info_labels", comma separated);
 * a tap on a label drops it, the input adds one, save sends them (apiUrls.updateAttentionLabels).
 */
public class MyAttentionActivity extends BaseActivity implements View.OnClickListener {
    EditText mEtAdd;
    RelativeLayout mRlAddRoot;
    LinearLayout mLlSelectRoot;
    LinearLayout mLlBottom;
    LinearLayout mLlRoot;

    private final List<String> labels = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        ButterKnife.bind(this);
        String stored = (String) PreferenceUtils.getPref(this, "notice_info", "notice_info_labels", "");
        // Each piece is trimmed and blank pieces are dropped: " a, ,b" gives [a, b], and an empty
        // stored string gives no labels. Repeated labels in the stored text are kept.
        for (String label : Arrays.asList(stored.split(","))) {
            if (!TextUtils.isEmpty(label.trim())) labels.add(label.trim());
        }
        findViewById(R.id.ll_back).setOnClickListener(this);
        mRlAddRoot.setOnClickListener(this);
        mLlBottom.setOnClickListener(this);
        showLabels();
    }

    private void showLabels() {
        // All rows are rebuilt from labels on every change, so the rows match the list after each
        // add or removal.
        mLlSelectRoot.removeAllViews();
        for (final String label : labels) {
            TextView row = new TextView(this);
            row.setPadding(0, 20, 0, 20);
            row.setText(label + "  ×");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first label equal to this row's text, then redraws the rows.
                    labels.remove(label);
                    showLabels();
                }
            });
            mLlSelectRoot.addView(row);
        }
    }

    private void save() {
        // The text is joined before the request and captured as final, so the text stored on
        // success is the list as it was when save was tapped; [a, b] is sent as "a,b".
        final String text = TextUtils.join(",", labels);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("attentionLabels", text);
        NetworkApiUtils.postJson(AppUrls.apiUrls.updateAttentionLabels, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Success is matched against the text "1"; any other value, including a missing
                // one, shows errorMsg and keeps the screen open with the stored labels unchanged.
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                PreferenceUtils.putPref(MyAttentionActivity.this, "notice_info", "notice_info_labels", text);
                showToast(getString(R.string.attention_saved));
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network failure the stored labels stay as they were and the screen stays
                // open for another try.
                showToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mRlAddRoot) {
            String label = mEtAdd.getText().toString().trim();
            // Blank input and a label already in the list are ignored; the field is cleared either
            // way.
            if (!TextUtils.isEmpty(label) && !labels.contains(label)) {
                labels.add(label);
                showLabels();
            }
            mEtAdd.setText("");
        } else if (v == mLlBottom) {
            save();
        } else {
            finish();
        }
    }
}

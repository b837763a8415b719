/*
 * Composes and sends one private message. onCreate titles the screen from the userName extra and
 * wires back and send. send trims the text, rejects empty input, and posts the stored userId, the
 * otherUserId extra and the content to sendPrivateMsg. On success the screen closes with RESULT_OK
 * so the caller can react.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;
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
 * 写私信: a longer letter to one person (extras otherUserId, userName), sent with
 * apiUrls.sendPrivateMsg; once sent the screen closes with RESULT_OK.
 */
public class DialogueActivity extends BaseActivity {
    EditText mEtDialogue;
    ImageView mIvPhoto;
    ImageView mIvPic;
    ImageView mIvCard;
    TextView mTvBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogue);
        ButterKnife.bind(this);
        // A null or empty userName falls back to the default dialogue title.
        String name = getIntent().getStringExtra("userName");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? getString(R.string.dialogue_title) : name);
        findViewById(R.id.ll_back).setOnClickListener(new BackClickListener(this));
        mTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty.
        String content = mEtDialogue.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.letter_empty));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        // A missing otherUserId extra sends 0.
        params.put("otherUserId", getIntent().getIntExtra("otherUserId", 0));
        params.put("content", content);
        NetworkApiUtils.postJson(AppUrls.apiUrls.sendPrivateMsg, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // isSuccess is compared as the string "1", so any other or absent value counts as
                // failure and the server's errorMsg is shown.
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                // The result is set before finish, so the caller's onActivityResult receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error the typed text stays in place, so the user can send again.
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * The static class holds only the activity reference passed to its constructor.
     */
    static class BackClickListener implements View.OnClickListener {
        final DialogueActivity activity;

        BackClickListener(DialogueActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Closes the activity on click. Keep finish between the paired trace enter and exit calls.
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}

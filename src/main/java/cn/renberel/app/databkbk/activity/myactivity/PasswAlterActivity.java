/*
 * Changes the logged-in user's password. The confirm button checks the three inputs and posts the
 * userId with the old and new passwords, both passed through StringUtils.sign. On a success reply
 * it stores the signed new password in preferences and closes the screen. Any other view routed to
 * onClick simply closes the screen.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码: the old password and the new one twice (apiUrls.updatePassword); passwords go as the
 * login sends them (StringUtils.sign).
 */
public class PasswAlterActivity extends BaseActivity {
    EditText mEtOldPasw;
    EditText mEtNewPaswone;
    EditText mEtNewPaswtow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passw_alter);
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        // Every view routed here except the confirm button closes the screen.
        if (v.getId() != R.id.bt_yes_init) {
            finish();
            return;
        }
        String old = mEtOldPasw.getText().toString().trim();
        // Final because the success callback signs it again in order to store it.
        final String one = mEtNewPaswone.getText().toString().trim();
        String two = mEtNewPaswtow.getText().toString().trim();
        // Inputs are trimmed first, so a field holding only spaces counts as empty. The second new
        // field is not tested here, but an empty one fails the equality test below: "abc" against
        // "" gives passw_differ.
        if (TextUtils.isEmpty(old) || TextUtils.isEmpty(one)) {
            showToast(getString(R.string.passw_empty));
            return;
        }
        if (!one.equals(two)) {
            showToast(getString(R.string.passw_differ));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        params.put("oldPassword", StringUtils.sign(old));
        params.put("newPassword", StringUtils.sign(one));
        NetworkApiUtils.postJson(AppUrls.apiUrls.updatePassword, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!"1".equals(JsonUtil.getJsonValue(s, "isSuccess"))) {
                    showToast(JsonUtil.getJsonValue(s, "errorMsg"));
                    return;
                }
                // Stored under toMD5_Pswd in the same signed form that was sent as newPassword, so
                // the saved value matches the one the server just accepted.
                PreferenceUtils.putPref(PasswAlterActivity.this, "antsoo_login_info", "toMD5_Pswd", StringUtils.sign(one));
                showToast(getString(R.string.passw_changed));
                finish();
            }
        });
    }
}

/*
 * Adds or edits a staff member of the signed-in user's company. A memberId extra other than 0
 * selects edit mode, which sets the title; the five fields are prefilled from the extras of the
 * same names. onViewClicked moves focus to the field of a tapped row, closes the screen on back,
 * and on the commit button runs save. save checks name and phone, then posts all fields together
 * with the stored companyId to apiUrls.updateMemberInfo.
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

import org.json.JSONException;
import org.json.JSONObject;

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
 * 添加/编辑人员: name and phone are required; with a memberId in the intent the member is updated,
 * otherwise added.
 */
public class MyEditContactManagerActivity extends BaseActivity {
    LinearLayout mLlMyBackBtn;
    TextView mTvTitile;
    TextView mTvComitBtn;
    EditText mDetaileTitleEditName;
    RelativeLayout mRlManagerNameBtn;
    EditText mDetaileTitleEditPhon;
    RelativeLayout mRlManagerPhonBtn;
    EditText mEtCardPosition;
    RelativeLayout mRlManagerTitleBtn;
    EditText mDetaileTitlenameEdit;
    RelativeLayout mRlManagerTitlenameBtn;
    EditText mDetaileNameRemark;
    RelativeLayout mRlManagerRemarkBtn;

    private int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_edit_contact_manager);
        ButterKnife.bind(this);
        // 0, the default when the extra is missing, means a new member; any other value is the
        // member being edited.
        memberId = getIntent().getIntExtra("memberId", 0);
        mTvTitile.setText(memberId == 0 ? R.string.my_staff_add : R.string.my_staff_edit);
        mDetaileTitleEditName.setText(getIntent().getStringExtra("memberName"));
        mDetaileTitleEditPhon.setText(getIntent().getStringExtra("phoneNo"));
        mEtCardPosition.setText(getIntent().getStringExtra("position"));
        mDetaileTitlenameEdit.setText(getIntent().getStringExtra("title"));
        mDetaileNameRemark.setText(getIntent().getStringExtra("remark"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.rl_manager_name_btn:
                // Each row only focuses its own field, so the whole row works as a tap target for
                // that input.
                mDetaileTitleEditName.requestFocus();
                break;
            case R.id.rl_manager_phon_btn:
                mDetaileTitleEditPhon.requestFocus();
                break;
            case R.id.rl_manager_title_btn:
                mEtCardPosition.requestFocus();
                break;
            case R.id.rl_manager_titlename_btn:
                mDetaileTitlenameEdit.requestFocus();
                break;
            case R.id.rl_manager_remark_btn:
                mDetaileNameRemark.requestFocus();
                break;
            case R.id.tv_comit_btn:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String name = mDetaileTitleEditName.getText().toString().trim();
        String phone = mDetaileTitleEditPhon.getText().toString().trim();
        // Name is checked before phone, so with both blank only the name hint shows; text made
        // only of spaces counts as blank after trim.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.my_staff_name_hint));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.my_staff_phone_hint));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // memberId is sent only when editing, so an add request carries no memberId.
        if (memberId != 0) {
            params.put("memberId", memberId);
        }
        // companyId comes from the login preferences, with 0 as the default.
        params.put("companyId", PreferenceUtils.getPref(this, "antsoo_login_info", "companyId", 0));
        params.put("memberName", name);
        params.put("phoneNo", phone);
        // Optional fields are sent as trimmed text, which is empty when left blank.
        params.put("position", mEtCardPosition.getText().toString().trim());
        params.put("title", mDetaileTitlenameEdit.getText().toString().trim());
        params.put("remark", mDetaileNameRemark.getText().toString().trim());
        NetworkApiUtils.postJson(AppUrls.apiUrls.updateMemberInfo, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    // The screen closes only on isSuccess 1; otherwise errorMsg is shown and the
                    // entered values stay for another try.
                    if (json.optInt("isSuccess") == 1) {
                        finish();
                    } else {
                        showToast(json.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object is only logged, and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}

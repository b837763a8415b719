/*
 * Shows the user's profile from userInformation in eight rows and reloads it on every onResume, so
 * changes saved in the per-field screens appear on return. Index i of KEYS, TITLES, texts, rows
 * and icons all describe the same row. A tap on a row starts the matching editor with the field's
 * key, title, current value and required flag, and it also passes labels and memberId from the
 * last load for the introduction editor.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import cn.renberel.app.common.yb_utils.ImageLoader2;
import cn.renberel.app.databkbk.uimanger.RoundImageView;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人资料 (完善资料): eight profile fields, each row opening its one-field editor; rows 3-8 are
 * optional and mark themselves when filled, and the completion counts all eight.
 */
public class MyMangerActivity extends BaseActivity implements View.OnClickListener {
    /** The field each row edits, as userInformation names it; rows 1 and 2 are required. */
    static final String[] KEYS = {"name", "position", "email", "qq", "wechat", "address", "introduce", "mainProduct"};
    /**
     * Editor titles, in the same order as KEYS.
     */
    private static final int[] TITLES = {R.string.my_field_name, R.string.my_field_position, R.string.my_field_email,
            R.string.my_field_qq, R.string.my_field_wechat, R.string.my_field_address, R.string.my_field_introduce,
            R.string.my_field_main_product};

    RoundImageView mRivIcon;
    TextView mTvMyname;
    TextView mTvMyPhone;
    LinearLayout mLlBack;
    LinearLayout mLlInfoUpdate;
    RelativeLayout mRlLoad;
    Button mBtNext;
    TextView mTvLine1Text, mTvLine2Text, mTvLine3Text, mTvLine4Text, mTvLine5Text, mTvLine6Text, mTvLine7Text, mTvLine8Text;
    RelativeLayout mRlLine1Root, mRlLine2Root, mRlLine3Root, mRlLine4Root, mRlLine5Root, mRlLine6Root, mRlLine7Root, mRlLine8Root;
    ImageView mIvLine3Icon, mIvLine4Icon, mIvLine5Icon, mIvLine6Icon, mIvLine7Icon, mIvLine8Icon;

    private TextView[] texts;
    private RelativeLayout[] rows;
    private ImageView[] icons;
    /** The user's tags, which 个人简介's editor shows. */
    private String labels;
    /**
     * Taken from the last userInformation reply (0 if absent) and forwarded to every row editor
     * except the main-product one.
     */
    private int memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_manger);
        ButterKnife.bind(this);
        texts = new TextView[]{mTvLine1Text, mTvLine2Text, mTvLine3Text, mTvLine4Text, mTvLine5Text, mTvLine6Text, mTvLine7Text, mTvLine8Text};
        rows = new RelativeLayout[]{mRlLine1Root, mRlLine2Root, mRlLine3Root, mRlLine4Root, mRlLine5Root, mRlLine6Root, mRlLine7Root, mRlLine8Root};
        // The first two rows have no fill icon, so their slots are null and showProfile skips
        // them.
        icons = new ImageView[]{null, null, mIvLine3Icon, mIvLine4Icon, mIvLine5Icon, mIvLine6Icon, mIvLine7Icon, mIvLine8Icon};
        for (RelativeLayout row : rows) {
            row.setOnClickListener(this);
        }
        mLlBack.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
        // The avatar comes from the stored login preferences and is loaded once here; unlike the
        // text rows, onResume does not refresh it.
        ImageLoader2.loadImage(mRivIcon, (String) PreferenceUtils.getPref(this, "antsoo_login_info", "userLogo", ""), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back from an editor, because the editors are started
        // with startActivity and hand nothing back here.
        loadUserInformation();
    }

    private void loadUserInformation() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", PreferenceUtils.getPref(this, "antsoo_login_info", "userId", 0));
        mRlLoad.setVisibility(View.VISIBLE);
        NetworkApiUtils.postJson(AppUrls.apiUrls.userInformation, JsonUtil.toJson(params), this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mRlLoad.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject body = json.optJSONObject("body");
                    if (json.optInt("isSuccess") != 1 || body == null) {
                        showToast(json.optString("errorMsg"));
                        return;
                    }
                    showProfile(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showProfile(JSONObject body) {
        mTvMyname.setText(body.optString("name"));
        mTvMyPhone.setText(body.optString("phone"));
        // Stored for the row editors; a missing key gives an empty string, which
        // MyInfoEditActivity treats as having no tags.
        labels = body.optString("labels");
        memberId = body.optInt("memberId");
        int filled = 0;
        for (int i = 0; i < KEYS.length; i++) {
            String value = body.optString(KEYS[i]);
            texts[i].setText(value);
            if (value.length() > 0) {
                filled++;
            }
            if (icons[i] != null) {
                // INVISIBLE rather than GONE keeps the icon's space, so filling a field does not
                // shift the row's layout.
                icons[i].setVisibility(value.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // Integer division rounds down: 5 of 8 filled gives 500 / 8 = 62, and only all eight
        // filled reaches 100, which hides the prompt.
        int percent = filled * 100 / KEYS.length;
        ((TextView) mLlInfoUpdate.findViewById(R.id.tv_info_percent)).setText(getString(R.string.my_info_percent, percent));
        mLlInfoUpdate.setVisibility(percent < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back and next both just close the screen; nothing is saved from here.
        if (v == mLlBack || v == mBtNext) {
            finish();
            return;
        }
        for (int i = 0; i < rows.length; i++) {
            if (v == rows[i]) {
                // 职位 has choices; 主营产品 is picked from categories; 个人简介 is typed above the tags;
                // the rest are typed.
                if (i == 7) {
                    // The main-product editor gets only the title and the current text, not key,
                    // required, labels or memberId.
                    Intent intent = new Intent(this, AddMainProductActivity.class);
                    intent.putExtra("title", getString(R.string.my_main_product));
                    intent.putExtra("text", texts[i].getText().toString());
                    startActivity(intent);
                    return;
                }
                // Index 1 (position) opens MyRemarkActivity, index 6 (introduce) opens
                // MyInfoEditActivity, and every other row opens MySaveActivity.
                Intent intent = new Intent(this, i == 1 ? MyRemarkActivity.class : i == 6 ? MyInfoEditActivity.class : MySaveActivity.class);
                intent.putExtra("labels", labels);
                intent.putExtra("memberId", memberId);
                intent.putExtra("key", KEYS[i]);
                intent.putExtra("title", getString(TITLES[i]));
                intent.putExtra("value", texts[i].getText().toString());
                intent.putExtra("required", i < 2);
                // The loop does not break after a match; since the rows are distinct views, at
                // most one index can match.
                startActivity(intent);
            }
        }
    }
}

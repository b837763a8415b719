/*
 * Loads the logged-in user's enterprise record from enterpriseBaseInfo2 into six choice rows, ten
 * text fields and a toggle, then posts the whole form with the chosen photos to updateEnterprise.
 * The choices and texts arrays are built in onCreate and line up index by index with CHOICE_KEYS
 * and TEXT_KEYS, so loading and submitting use one mapping. A choice row changes in one of two
 * ways: pick shows a server list in a bottom dialog and writes the tapped name straight into the
 * row, while edit starts another screen for a result that onActivityResult routes back by request
 * code. The overlay mRlLoad is shown before the load and before the submit, and their callbacks
 * hide it again on success or error.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lzy.okgo.callback.StringCallback;
import com.yongchun.library.view.ImageSelectorActivity;

import org.json.JSONArray;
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
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.CancelPhotoView;
import cn.renberel.app.databkbk.activity.ansooactivity.MultipleSelectActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.SelectFilterCatergray;
import cn.renberel.app.databkbk.bean.BottomDialogBean;
import cn.renberel.app.view.BottomDialog;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 企业信息 (企业管理 → 基本信息): the user's enterprise as baseInfo gives it; the six choice rows pick
 * from the server's lists (产业链 and 详细地区 in a bottom list, 主营行业 in MultipleSelectActivity,
 * 经营模式 in MyNewSaveActivity, 服务区域 in SelectFilterCatergray, 区域地区 with its city in
 * MyProvincialCityActivity), the rest are typed, photos come from the image selector; 提交 sends it
 * all to updateEnterprise.
 */
public class MyEditorCompileActivity extends BaseActivity {
    /** The keys baseInfo gives and updateEnterprise takes, in the order of the rows. */
    static final String[] CHOICE_KEYS = {"industryChain", "mainLines", "businessMode", "serviceArea", "district", "area"};
    /**
     * The ten typed fields, where index i names the value of texts[i]; this order must match the
     * texts array built in onCreate, or values land in the wrong fields on load and go out under
     * the wrong keys on submit.
     */
    static final String[] TEXT_KEYS = {"staffNum", "plantArea", "rawMaterial", "technology", "customerGroup",
            "processMode", "annualTurnover", "managementCertification", "qualityCertification", "licenceNo"};

    TextView mTvTitile;
    TextView mTvEditChyl;
    TextView mTvEditZhyhy;
    TextView mTvEditJjmsh;
    TextView mTvEditFwqy;
    TextView mTvEditQydq;
    TextView mTvEditXxdq;
    EditText mTvEditYgrs;
    EditText mTvEditCfmj;
    EditText mTvEditYcl;
    EditText mTvEditGy;
    ToggleButton mTbDzfw;
    EditText mTvEditKhqt;
    EditText mTvEditJgfs;
    EditText mTvEditNyye;
    EditText mTvEditGltxrz;
    EditText mTvEditCpzlrz;
    EditText mTvEditQyzjh;
    LinearLayout mLlMyBackBtn;
    RelativeLayout mRlEditChylBtn;
    RelativeLayout mRlEditZhyhyBtn;
    RelativeLayout mRlEditJjmshBtn;
    RelativeLayout mRlEditFwqyBtn;
    RelativeLayout mRlEditQydqBtn;
    RelativeLayout mRlEditXxdqBtn;
    CancelPhotoView mPhotoView;
    TextView mTvComitBtn;
    RelativeLayout mRlLoad;

    /**
     * Read once from the login preferences in onCreate, with 0 if absent, and sent both in the
     * info request and in the update.
     */
    private int enterpriseId;
    /**
     * choices[i] holds the value for CHOICE_KEYS[i]; the array is filled in onCreate only after
     * ButterKnife.bind, because the view fields it collects are set by the bind.
     */
    private TextView[] choices;
    private EditText[] texts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_editor_compile);
        ButterKnife.bind(this);
        choices = new TextView[]{mTvEditChyl, mTvEditZhyhy, mTvEditJjmsh, mTvEditFwqy, mTvEditQydq, mTvEditXxdq};
        texts = new EditText[]{mTvEditYgrs, mTvEditCfmj, mTvEditYcl, mTvEditGy, mTvEditKhqt, mTvEditJgfs, mTvEditNyye,
                mTvEditGltxrz, mTvEditCpzlrz, mTvEditQyzjh};
        mTvTitile.setText(R.string.my_enterprise_info);
        enterpriseId = (int) PreferenceUtils.getPref(this, "antsoo_login_info", "enterpriseId", 0);
        mRlLoad.setVisibility(View.VISIBLE);
        // The body is built by concatenation, e.g. enterpriseId 42 gives {"enterpriseId":42}; the
        // overlay shown just above stays up until InfoCallback hides it in onSuccess or onError.
        NetworkApiUtils.postJson(AppUrls.apiUrls.enterpriseBaseInfo2, "{\"enterpriseId\":" + enterpriseId + "}", this)
                .execute(new InfoCallback());
    }

    /**
     * Fills the form from the reply's body object; a reply whose isSuccess is not 1, or that has
     * no body, only shows errorMsg and leaves the fields as laid out.
     */
    class InfoCallback extends StringCallback {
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
                for (int i = 0; i < CHOICE_KEYS.length; i++) {
                    // optString gives an empty string for a missing key, so an absent field
                    // empties its row instead of throwing.
                    choices[i].setText(body.optString(CHOICE_KEYS[i]));
                }
                for (int i = 0; i < TEXT_KEYS.length; i++) {
                    texts[i].setText(body.optString(TEXT_KEYS[i]));
                }
                // Any customService other than 1, including a missing one (optInt gives 0), leaves
                // the toggle off; submit writes it back as 1 or 0.
                mTbDzfw.setChecked(body.optInt("customService") == 1);
            } catch (JSONException e) {
                // A reply that is not valid JSON is only logged; the overlay has already been
                // hidden above.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }

    /**
     * Dispatches taps by view id. The chain row and the detailed-area row use pick's bottom
     * dialog; the other four choice rows go through edit, and their answers arrive in
     * onActivityResult under the given request code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_back_btn:
                finish();
                break;
            case R.id.rl_edit_chyl_btn:
                // An empty JSON object is sent, so the typeFilter list does not depend on anything
                // in the form.
                pick(AppUrls.apiUrls.typeFilter, "{}", mTvEditChyl);
                break;
            case R.id.rl_edit_zhyhy_btn:
                edit(MultipleSelectActivity.class, R.string.ent_zhyhy, AppUrls.apiUrls.mainLinesFilter, mTvEditZhyhy, EDIT_MAIN_LINES);
                break;
            case R.id.rl_edit_jjmsh_btn:
                edit(MyNewSaveActivity.class, R.string.ent_jjmsh, AppUrls.apiUrls.businessModeFilter, mTvEditJjmsh, EDIT_BUSINESS_MODE);
                break;
            case R.id.rl_edit_fwqy_btn:
                edit(SelectFilterCatergray.class, R.string.ent_fwqy, AppUrls.apiUrls.serviceAreaFilter, mTvEditFwqy, EDIT_SERVICE_AREA);
                break;
            case R.id.rl_edit_qydq_btn:
                edit(MyProvincialCityActivity.class, R.string.ent_qydq, AppUrls.apiUrls.districtInfo, mTvEditQydq, EDIT_DISTRICT);
                break;
            case R.id.rl_edit_xxdq_btn:
                // the areas of the district chosen above
                try {
                    // JSONObject builds {"district": current text of the district row} with the
                    // text escaped; if that row is still empty, the request goes out with an empty
                    // string.
                    pick(AppUrls.apiUrls.districtAreaInfo,
                            new JSONObject().put("district", mTvEditQydq.getText().toString()).toString(), mTvEditXxdq);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_comit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Request codes for edit's screens, matched in onActivityResult; that method also checks
     * ImageSelectorActivity.REQUEST_IMAGE, so these values must stay different from it or both
     * branches would act on one result.
     */
    static final int EDIT_MAIN_LINES = 11;
    static final int EDIT_BUSINESS_MODE = 12;
    static final int EDIT_SERVICE_AREA = 13;
    static final int EDIT_DISTRICT = 14;

    /** Opens the row's editor on the server's list at url with the row's text; its "value" comes back. */
    private void edit(Class<?> editor, int title, String url, TextView row, int requestCode) {
        // The current row text goes out as both "text" and "value", so the editor can start from
        // it; MyNewSaveActivity, for one, hands its "value" to its adapter as the starting choice.
        String text = row.getText().toString();
        startActivityForResult(new Intent(this, editor).putExtra("title", getString(title)).putExtra("url", url)
                .putExtra("text", text).putExtra("value", text), requestCode);
    }

    /** Asks the server for a list of names and shows them; the one tapped goes into target. */
    private void pick(String url, String json, final TextView target) {
        // This request shows no overlay and overrides only onSuccess, so nothing on screen changes
        // until a good reply arrives.
        NetworkApiUtils.postJson(url, json, this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject reply = new JSONObject(s);
                    JSONArray body = reply.optJSONArray("body");
                    if (reply.optInt("isSuccess") != 1 || body == null) {
                        showToast(reply.optString("errorMsg"));
                        return;
                    }
                    List<BottomDialogBean> items = new ArrayList<BottomDialogBean>();
                    for (int i = 0; i < body.length(); i++) {
                        // Each bean gets its list index as id and the entry's name as text; only
                        // the text is used when an item is tapped.
                        items.add(new BottomDialogBean(i, body.getJSONObject(i).optString("name")));
                    }
                    // A new dialog is built on every tap of the row, from that request's fresh
                    // reply.
                    BottomDialog.create(MyEditorCompileActivity.this, items, new BottomDialog.OnItemClickListener() {
                        @Override
                        public void onClick(BottomDialogBean bean) {
                            target.setText(bean.getText());
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Collects the whole form into one JSON object: enterpriseId, the six choice texts as shown,
     * the ten text fields, customService as 1 or 0, and images as an array of base64 strings.
     */
    private void submit() {
        try {
            JSONObject json = new JSONObject();
            json.put("enterpriseId", enterpriseId);
            for (int i = 0; i < CHOICE_KEYS.length; i++) {
                json.put(CHOICE_KEYS[i], choices[i].getText().toString());
            }
            for (int i = 0; i < TEXT_KEYS.length; i++) {
                // Text fields are trimmed but choice rows are sent as shown; an empty field still
                // goes out as "" rather than being left out.
                json.put(TEXT_KEYS[i], texts[i].getText().toString().trim());
            }
            json.put("customService", mTbDzfw.isChecked() ? 1 : 0);
            // the photos go as base64 JPEG/PNG data, the API takes JSON only
            JSONArray images = new JSONArray();
            for (String path : mPhotoView.getPhotoPaths()) {
                // NO_WRAP keeps each encoded photo free of line breaks inside its JSON string; a
                // 3-byte file, for example, becomes 4 characters.
                images.put(Base64.encodeToString(readFile(new File(path)), Base64.NO_WRAP));
            }
            json.put("images", images);
            mRlLoad.setVisibility(View.VISIBLE);
            NetworkApiUtils.postJson(AppUrls.apiUrls.updateEnterprise, json.toString(), this).execute(new SubmitCallback());
        } catch (JSONException | IOException e) {
            ToastUtils.showShortToast(getString(R.string.ent_photo_unreadable));
        }
    }

    /**
     * Sizes the buffer from file.length() and loops because one read may return fewer bytes than
     * asked; a 10-byte file read as 6 and then 4 bytes ends with read == 10. If the stream ends
     * early (n < 0), the rest of the buffer stays zero.
     */
    private static byte[] readFile(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        } finally {
            // Closed in finally, so the stream is released even when a read throws.
            in.close();
        }
        return data;
    }

    /**
     * On isSuccess 1 it shows the saved message and closes the screen; otherwise it shows errorMsg
     * and keeps the form open so the user can try again.
     */
    class SubmitCallback extends StringCallback {
        @Override
        public void onSuccess(String s, Call call, Response response) {
            mRlLoad.setVisibility(View.GONE);
            try {
                JSONObject json = new JSONObject(s);
                if (json.optInt("isSuccess") != 1) {
                    showToast(json.optString("errorMsg"));
                    return;
                }
                ToastUtils.showShortToast(getString(R.string.ent_saved));
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            mRlLoad.setVisibility(View.GONE);
            ToastUtils.showNetworkError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the image selector answers with every picture now chosen (those it was given included)
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            // The returned list replaces the photo view's paths, which submit reads back through
            // getPhotoPaths.
            mPhotoView.setPhotoView((ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
        // The image branch above does not return, so every result still reaches this check; a
        // cancelled editor or a result with no data leaves all rows unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == EDIT_MAIN_LINES) {
            mTvEditZhyhy.setText(data.getStringExtra("value"));
        } else if (requestCode == EDIT_BUSINESS_MODE) {
            mTvEditJjmsh.setText(data.getStringExtra("value"));
        } else if (requestCode == EDIT_SERVICE_AREA) {
            mTvEditFwqy.setText(data.getStringExtra("value"));
        } else if (requestCode == EDIT_DISTRICT) {
            // 区域地区 is the province, 详细地区 its city
            mTvEditQydq.setText(data.getStringExtra("province"));
            // This overwrites anything pick had put into the detailed-area row, so both rows come
            // from the same choice.
            mTvEditXxdq.setText(data.getStringExtra("city"));
        }
    }
}

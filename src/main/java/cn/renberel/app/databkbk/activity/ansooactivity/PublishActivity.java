/*
 * Collects an event form, checks the required fields in a fixed order, and posts every value as
 * one JSON object together with the chosen photos. The free flag drives both checkbox images and
 * whether the fee field is editable, and switching to free empties the fee. The type choice and
 * the photo list go through FormSupport helpers, and the post's outcome is handled by a
 * PublishCallback with a done message. Photos come back from the image picker through
 * onActivityResult into the photo view.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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

import com.lzy.okgo.callback.StringCallback;
import com.yongchun.library.view.ImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布活动: theme, type (the event types' list), place, scale, start and end day, free or paid (with
 * its fee), details, organiser and photos; sent to /activity/publishActivity.
 */
public class PublishActivity extends BaseActivity {
    EditText et_theme_content;
    TextView tv_type_content;
    EditText et_location_content;
    EditText et_scale_content;
    TextView tv_startTime_content;
    TextView tv_endTime_content;
    EditText et_detail_activity;
    EditText et_money;
    EditText et_commpany_content;
    EditText et_person_content;
    EditText et_number_content;
    CancelPhotoView photoView;
    ImageView iv_free;
    ImageView iv_pay;

    /**
     * True means free; publish requires a fee only when this is false.
     */
    private boolean free = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        // Applies the initial free state, so the fee field starts disabled and empty.
        setFree(true);
    }

    private void setFree(boolean free) {
        this.free = free;
        iv_free.setImageResource(free ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
        iv_pay.setImageResource(free ? R.drawable.checkbox_unchecked : R.drawable.checkbox_checked);
        // The fee is editable only for paid events; switching back to free also clears it, so no
        // old fee is sent.
        et_money.setEnabled(!free);
        if (free) {
            et_money.setText("");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_activity_type:
                // The picked value lands in tv_type_content, which publish requires to be
                // non-empty.
                FormSupport.pick(this, AppUrls.apiUrls.activityTypeList, "", "category", "contentName", tv_type_content);
                break;
            case R.id.rl_startTime:
                pickDay(tv_startTime_content);
                break;
            case R.id.rl_endTime:
                pickDay(tv_endTime_content);
                break;
            case R.id.ll_free:
                setFree(true);
                break;
            case R.id.rl_pay:
                setFree(false);
                break;
            case R.id.tv_right:
                publish();
                break;
        }
    }

    private void pickDay(final TextView target) {
        // The date dialog opens on today's date.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based, hence +1; zero padding gives a fixed-width
                // year-month-day, e.g. month index 2 and day 9 end in -03-09, and Locale.US keeps
                // the digits ASCII.
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String text(TextView view) {
        // Text is trimmed, so a field holding only spaces counts as empty.
        return view.getText().toString().trim();
    }

    private void publish() {
        // 0 means no error; each check sets a string id, and the first failing check wins, so only
        // one message is shown.
        int missing = 0;
        if (TextUtils.isEmpty(text(et_theme_content))) {
            missing = R.string.publish_no_theme;
        } else if (TextUtils.isEmpty(text(tv_type_content))) {
            missing = R.string.publish_no_type;
        } else if (TextUtils.isEmpty(text(et_location_content))) {
            missing = R.string.publish_no_location;
        } else if (TextUtils.isEmpty(text(tv_startTime_content)) || TextUtils.isEmpty(text(tv_endTime_content))) {
            missing = R.string.publish_no_time;
        } else if (text(tv_endTime_content).compareTo(text(tv_startTime_content)) < 0) {
            missing = R.string.publish_bad_time;
        } else if (!free && TextUtils.isEmpty(text(et_money))) {
            missing = R.string.publish_no_money;
        } else if (TextUtils.isEmpty(text(et_person_content))) {
            missing = R.string.publish_no_person;
        } else if (TextUtils.isEmpty(text(et_number_content))) {
            missing = R.string.publish_no_phone;
        }
        if (missing != 0) {
            ToastUtils.showShortToast(getString(missing));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("theme", text(et_theme_content));
            json.put("type", text(tv_type_content));
            json.put("location", text(et_location_content));
            // Scale, detail and company are not checked and may be sent empty.
            json.put("scale", text(et_scale_content));
            json.put("startTime", text(tv_startTime_content));
            json.put("endTime", text(tv_endTime_content));
            // Free is sent as 1 and paid as 0; money is empty when free.
            json.put("isFree", free ? 1 : 0);
            json.put("money", text(et_money));
            json.put("detail", text(et_detail_activity));
            json.put("company", text(et_commpany_content));
            json.put("person", text(et_person_content));
            json.put("phone", text(et_number_content));
            // The photo list is built from the photo view's paths.
            json.put("images", FormSupport.images(photoView.getPhotoPaths()));
            NetworkApiUtils.postJson(AppUrls.apiUrls.publishActivity, json.toString(), this).execute(new PublishCallback(this, R.string.publish_done));
        } catch (JSONException | IOException e) {
            // Any JSONException or IOException raised while building or sending the request shows
            // the unreadable-photo message.
            ToastUtils.showShortToast(getString(R.string.apply_photo_unreadable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-picker result that carries data replaces the photos; its output
        // extra is read as an ArrayList of path strings.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            photoView.setPhotoView((ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT));
        }
    }
}

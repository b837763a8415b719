/*
 * Settings screen: each row in onClick opens a sub-screen or acts in place, and the push switch
 * mirrors the isPush flag in the push_info preferences. The cache row deletes everything under the
 * app cache directory and recomputes its size with sizeOf and formatSize, the same pair onCreate
 * uses for the first label. Logging out goes through a confirmation dialog that clears the stored
 * login values before loadLogin runs and the screen closes.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.File;

import butterknife.ButterKnife;
import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.databkbk.activity.ansooactivity.D_FeedbackActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;

/**
 * 设置: change password, feedback, push on/off, privacy, clear the cache, about, log out.
 */
public class MySettingActivity extends BaseActivity {
    LinearLayout mLlMyBackBtn;
    ImageView mTvNormolNextName;
    RelativeLayout mRlMyPassbtn;
    ImageView mTvNormolNextNamess;
    RelativeLayout mRlMyFeedbackbtn;
    TextView mTvNomePush;
    TextView mTvPush;
    ToggleButton mTbIos7Btn;
    RelativeLayout mRlMyPush;
    ImageView mTvNormolNextPrivacyNames;
    RelativeLayout mRlPrivacyPolicy;
    TextView mTvCacheNamess;
    RelativeLayout mRlMyRemovebtn;
    ImageView mTvNormolNextNames;
    RelativeLayout mRlMyAntsoobtn;
    Button mBtnOutApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        // No stored flag means push is on. The state is set before the listener is attached, so
        // loading it does not write it back.
        mTbIos7Btn.setChecked((boolean) PreferenceUtils.getPref(this, "push_info", "isPush", true));
        mTbIos7Btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is stored at once; there is no separate save step.
                PreferenceUtils.putPref(MySettingActivity.this, "push_info", "isPush", isChecked);
            }
        });
        mTvCacheNamess.setText(formatSize(sizeOf(getCacheDir())));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_passbtn:
                startActivity(new Intent(this, PasswAlterActivity.class));
                break;
            case R.id.rl_my_feedbackbtn:
                startActivity(new Intent(this, D_FeedbackActivity.class));
                break;
            case R.id.rl_privacy_policy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.rl_my_removebtn:
                // Only the contents go and the cache directory itself remains; the label is
                // recomputed rather than set to zero, so files that could not be deleted still
                // count.
                delete(getCacheDir());
                mTvCacheNamess.setText(formatSize(sizeOf(getCacheDir())));
                showToast(getString(R.string.setting_cache_cleared));
                break;
            case R.id.rl_my_antsoobtn:
                Intent intent = new Intent(this, D_WebviewYSZActivity.class);
                // The about page is the H5 host plus its path, shown in the web view under the
                // about title.
                intent.putExtra("goUrl", AppUrls.activeH5Host + AppUrls.h5Urls.aboutUsPage);
                intent.putExtra("title", getString(R.string.setting_about));
                startActivity(intent);
                break;
            case R.id.btn_out_app:
                final CustomAlertDialog dialog = new CustomAlertDialog(this);
                dialog.builder()
                        .title(getString(R.string.setting_logout_confirm))
                        .negativeButton(getString(R.string.cancel), null)
                        .positiveButton(getString(R.string.setting_logout), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the positive button logs out; the stored login group is
                                // emptied before loadLogin is called and the screen closes.
                                dialog.dismiss();
                                PreferenceUtils.clearPrefs(MySettingActivity.this, "antsoo_login_info");
                                AppSession.getInstance().loadLogin(MySettingActivity.this);
                                finish();
                            }
                        });
                dialog.show();
                break;
            default:
                // Any other clicked view, such as the back row, closes the screen.
                finish();
                break;
        }
    }

    /**
     * Sums file lengths recursively; a null or missing file counts as 0, and a directory whose
     * listFiles returns null adds nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * Depth first: a subdirectory is emptied before its own delete, since File.delete fails on a
     * non-empty directory. dir itself is never deleted.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) delete(child);
            child.delete();
        }
    }

    /**
     * Under 1 MiB the result is in KB, otherwise in MB, with one decimal each: 1536 bytes gives
     * 1.5KB, and 3145728 gives 3.0MB.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) return String.format("%.1fKB", bytes / 1024f);
        return String.format("%.1fMB", bytes / 1024f / 1024f);
    }
}

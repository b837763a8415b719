/*
 * Shows the host the app uses now and fills six rows with host values from AppUrls. A tapped row
 * or typed text becomes the new host only when the button is pressed. Tapping a row just copies
 * its text into the edit box. bt_modification trims the text, refuses empty input and passes the
 * rest to AppUrls.setHost. Two more rows clear or set entries in the "guide" preferences.
 */
package cn.renberel.app.databkbk.activity.ansooactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renberel.supplier.base.debug.DebugToggle;
import com.renberel.supplier.base.debug.DebugWindowManager;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.PreferenceUtils;

/**
 * 修改服务器地址: shows the current host, offers the known hosts, and applies the chosen or typed
 * one through AppUrls.setHost (stored, and applied again at every start). It is the debug
 * overlay's panel (action DEBUG_PANEL): opening it turns the quiet overlay into the full monitor.
 */
public class ModificationHostURLActivity extends BaseActivity {
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvHostUrl;
    EditText mEtUrl;
    Button mBtModification;
    TextView mTvHost1;
    TextView mTvHost2;
    TextView mTvHost3;
    TextView mTvHost4;
    TextView mTvHost5;
    TextView mTvHost6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_host_url);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.host_title);
        // Shows the host in force before any change; after a change the same label is rewritten
        // from AppUrls.activeHost.
        mTvHostUrl.setText(AppUrls.activeHost);
        mTvHost1.setText(AppUrls.hostApp150);
        mTvHost2.setText(AppUrls.hostApp121);
        mTvHost3.setText(AppUrls.hostAppNew82);
        mTvHost4.setText(AppUrls.hostApp81);
        mTvHost5.setText(AppUrls.hostDev57);
        mTvHost6.setText(AppUrls.hostDev133);
        DebugWindowManager.showDebugWindow(getApplicationContext(), new DebugToggle(true));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_host1:
            case R.id.tv_host2:
            case R.id.tv_host3:
            case R.id.tv_host4:
            case R.id.tv_host5:
            case R.id.tv_host6:
                // Copying only fills the box, so the user can still edit a preset before applying
                // it.
                mEtUrl.setText(((TextView) view).getText());
                break;
            case R.id.bt_modification:
                // Trimmed first, so input of only spaces counts as empty and shows the host_empty
                // toast without calling setHost.
                String url = mEtUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    showToast(getString(R.string.host_empty));
                    return;
                }
                AppUrls.setHost(this, url);
                // Read back from AppUrls.activeHost rather than from the typed text, so the label
                // shows whatever setHost actually made active.
                mTvHostUrl.setText(AppUrls.activeHost);
                showToast(getString(R.string.host_changed));
                break;
            case R.id.tv_show_guide:
                // the first-use guides (GuideBuilder, e.g. the price index's) show again
                PreferenceUtils.clearPrefs(this, "guide");
                break;
            case R.id.tv_hide_guide:
                // Sets the "price_index" flag of the "guide" preferences to true, the single-key
                // counterpart of clearing all of them above.
                PreferenceUtils.putPref(this, "guide", "price_index", true);
                break;
        }
    }
}

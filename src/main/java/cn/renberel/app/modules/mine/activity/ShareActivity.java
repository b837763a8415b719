package cn.renberel.app.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.ShareHelper;

import com.tencent.tauth.Tencent;

/**
 * 分享: shows the share sheet (ShareDialog) over the screen that opened it, with the extras
 * title, content, url and imgUrl (none: the sheet's own recommendation). Closing the sheet closes
 * it; it answers RESULT_OK once shared.
 */
public class ShareActivity extends BaseActivity {
    public boolean shareSucceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ShareHelper.createSharePopup(this, intent.getStringExtra("title"), intent.getStringExtra("content"),
                intent.getStringExtra("url"), intent.getStringExtra("imgUrl"),
                Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext())).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13: the Weibo share (ShareJumpActivity)
        if (requestCode == 13 && resultCode == RESULT_OK) {
            showToast("分享成功");
            shareSucceeded = true;
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(shareSucceeded ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}

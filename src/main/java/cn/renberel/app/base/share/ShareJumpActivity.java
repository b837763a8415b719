package cn.renberel.app.base.share;

import android.app.Activity;
import android.os.Bundle;

import cn.renberel.app.common.AppHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 新浪微博分享: ShareHelper starts it for result (13) with title, content, url and imgUrl; it
 * shares the page to Weibo and answers RESULT_OK when shared.
 */
public class ShareJumpActivity extends Activity implements UMShareListener {
    /** Set by ShareHelper before a share starts, cleared when its answer is in. */
    public static boolean pendingShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMWeb web = new UMWeb(getIntent().getStringExtra("url"));
        web.setTitle(getIntent().getStringExtra("title"));
        web.setDescription(getIntent().getStringExtra("content"));
        String imgUrl = getIntent().getStringExtra("imgUrl");
        if (imgUrl != null && imgUrl.length() > 0) {
            web.setThumb(new UMImage(this, imgUrl));
        }
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(this).share();
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        answer(RESULT_OK);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        AppHelper.showToast(this, "分享失败");
        answer(RESULT_CANCELED);
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        answer(RESULT_CANCELED);
    }

    private void answer(int result) {
        pendingShare = false;
        setResult(result);
        finish();
    }
}

/*
 * Opens the social share board with a chosen list of platforms, and routes the user's platform
 * choice to a web-page share or an SMS callback. Every public share method first calls
 * initListeners, which replaces two static listener fields, so the providers from the latest call
 * serve later board clicks. WEIXIN and WEIXIN_CIRCLE share at once, and SMS hands off to
 * SmsShareCallback. QQ and QZONE first go through PermissionHelper's storage request and share
 * only from its grant callback. shareWeb performs the single-platform share, with the outcome
 * reported through toasts.
 */
package cn.renberel.app.common.yb_utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.ToastUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * 分享平台，微信好友、朋友圈，QQ联系人、空间
     */
    public static final SHARE_MEDIA[] DEFAULT_SHARE_MEDIA = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE
    };

    /**
     * 分享平台，微信好友、朋友圈，QQ联系人、短信
     */
    public static final SHARE_MEDIA[] SMS_SHARE_MEDIA = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SMS
    };

    /**
     * 是否启用调试信息
     */
    private static boolean debugEnabled = false;

    /**
     * Replaced on each share call; each ShareAction receives the instance that is current when
     * open() runs.
     */
    private static ShareBoardlistener shareBoardListener;
    /**
     * The board listener reads this field when a platform is clicked, so it uses whichever
     * listener the latest initListeners call set.
     */
    private static UMShareListener umShareListener;

    /**
     * Sends a named analytics event through MobclickAgent. The names used here are share_weixin,
     * share_friend_circle, share_message and share_qq.
     */
    public static void recordEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 通过网页分享，无短信分享
     */
    public static void shareWebPage(final Activity activity, final WebShareProvider webProvider) {
        // Passes no SMS callback, and DEFAULT_SHARE_MEDIA has no SMS entry, so each choice shares
        // webProvider's page.
        initListeners(activity, webProvider, null);

        new ShareAction(activity)
                .setDisplayList(DEFAULT_SHARE_MEDIA)
                .setShareboardclickCallback(shareBoardListener)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享网页，短信分享
     */
    public static void shareWebPageWithSms(final Activity activity, final SmsShareCallback smsCallback) {
        // With no webProvider, every web share on this board takes its page from
        // smsCallback.getWeb(), and choosing SMS calls onSmsShare.
        initListeners(activity, null, smsCallback);

        new ShareAction(activity)
                .setDisplayList(SMS_SHARE_MEDIA)
                .setShareboardclickCallback(shareBoardListener)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 根据SHARE_MEDIA数组，生成相应的分享内容
     *
     * @param shareMediaArray 分享平台数组
     * @param webProvider     网页分享提供者
     * @param smsCallback     短信分享提供者
     */
    public static void shareWithMedia(final Activity activity,
                                      final SHARE_MEDIA[] shareMediaArray,
                                      final WebShareProvider webProvider,
                                      final SmsShareCallback smsCallback) {
        // Either provider may be null. A platform whose provider is missing does nothing on click,
        // and a platform outside the five handled in initListeners does nothing at all.
        initListeners(activity, webProvider, smsCallback);

        new ShareAction(activity)
                .setDisplayList(shareMediaArray)
                .setShareboardclickCallback(shareBoardListener)
                .setCallback(umShareListener)
                .open();
    }

    public static abstract class WebShareProvider {

        public abstract UMWeb getWeb();

    }

    public abstract class SmsShareCallback {

        public abstract void onSmsShare();

        public abstract UMWeb getWeb();

    }

    private static void initListeners(final Activity activity,
                                      final WebShareProvider webProvider,
                                      final SmsShareCallback smsCallback) {
        shareBoardListener = new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                // Analytics events differ by platform: QQ's is recorded only after the permission
                // callback fires, and QZONE records none.
                switch (share_media) {
                    case WEIXIN:
                        recordEvent(activity, "share_weixin");
                        // If both webProvider and smsCallback are given, only webProvider's page is shared.
                        if (webProvider != null) {
                            shareWeb(activity, webProvider.getWeb(), share_media, umShareListener);
                        } else if (smsCallback != null) {
                            shareWeb(activity, smsCallback.getWeb(), share_media, umShareListener);
                        }
                        break;
                    case WEIXIN_CIRCLE:
                        recordEvent(AppApplication.mContext, "share_friend_circle");
                        if (webProvider != null) {
                            shareWeb(activity, webProvider.getWeb(), share_media, umShareListener);
                        } else if (smsCallback != null) {
                            shareWeb(activity, smsCallback.getWeb(), share_media, umShareListener);
                        }
                        break;
                    case SMS:
                        recordEvent(AppApplication.mContext, "share_message");
                        if (smsCallback != null) {
                            smsCallback.onSmsShare();
                        }
                        break;
                    case QQ:
                        // The share runs inside onGranted, so if PermissionHelper never calls
                        // back, no share happens. share_media is final so that the inner callback
                        // can use it.
                        PermissionHelper.requestPermissions(activity, PermissionHelper.REQUEST_STORAGE_CODE, new PermissionHelper.PermissionGrantCallback() {
                            @Override
                            public void onGranted() {
                                recordEvent(activity, "share_qq");
                                if (webProvider != null) {
                                    shareWeb(activity, webProvider.getWeb(), share_media, umShareListener);
                                } else if (smsCallback != null) {
                                    shareWeb(activity, smsCallback.getWeb(), share_media, umShareListener);
                                }
                            }
                        });
                        break;
                    case QZONE:
                        PermissionHelper.requestPermissions(activity, PermissionHelper.REQUEST_STORAGE_CODE, new PermissionHelper.PermissionGrantCallback() {
                            @Override
                            public void onGranted() {
                                if (webProvider != null) {
                                    shareWeb(activity, webProvider.getWeb(), share_media, umShareListener);
                                } else if (smsCallback != null) {
                                    shareWeb(activity, smsCallback.getWeb(), share_media, umShareListener);
                                }
                            }
                        });
                        break;
                }
            }
        };

        // Only success and failure show a toast; start and cancel are ignored.
        umShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShortToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showShortToast("分享失败: " + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }

        };
    }

    /**
     * Used by every web branch of the board listener, always with the static umShareListener
     * passed in.
     */
    private static void shareWeb(final Activity activity,
                                 UMWeb web,
                                 final SHARE_MEDIA share_media,
                                 final UMShareListener umShareListener) {
        // Each missing input ends the call without sharing. A null web or platform only logs, and
        // only when debugEnabled is set; a null listener shows a generic error toast.
        if (web != null) {
            if (share_media != null) {
                if (umShareListener != null) {
                    new ShareAction(activity)
                            .setPlatform(share_media)
                            .setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                    return;
                } else {
                    ToastUtils.showShortToast("分享出现未知错误");
                }
            } else {
                if (debugEnabled) {
                    Log.d("UmengUtils", "SHARE_MEDIA不能为空");
                }
            }
        } else {
            if (debugEnabled) {
                Log.d("UmengUtils", "UMWeb不能为空");
            }
        }
    }


}

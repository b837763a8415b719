/*
 * Sends a share to the target picked by an int code. Codes 0 and 1 build a WeChat webpage message
 * on a background thread, 0 for the chat session scene and 1 for the timeline. Code 2 checks the
 * network and opens ShareJumpActivity for a result, 4 shares through the QQ SDK, and 5 opens the
 * SMS composer; any other code does nothing. createSharePopup only creates and configures a
 * ShareDialog.
 */
package cn.renberel.app.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.base.share.ShareJumpActivity;
import cn.renberel.app.control.ShareDialog;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareHelper {
    public static void share(final Activity activity, final int target, final String title, final String content, final String url, final String imgUrl) {
        Tencent tencentInstance;
        Bundle params;
        switch (target) {
            case 0:
            case 1:
                // Loading the thumbnail and building and sending the request all happen on this
                // new thread, so the caller is not blocked.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                    	Bitmap thumb=null;
                    	if(!StringUtils.isEmpty(imgUrl)){
                    		thumb = BitmapLoader.loadBitmap(imgUrl);
                    		
                    	}
                        String webpageUrl = url;
                        if (StringUtils.isEmpty(url)) {
                            // An empty url is replaced with the app's default site address.
                            webpageUrl = "http://www.appsite.example";
                        }
                        // 分享
                        WXWebpageObject wxWebpageObject = new WXWebpageObject();
                        wxWebpageObject.webpageUrl = webpageUrl;
                        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
                        wxMediaMessage.title = title;
                        wxMediaMessage.description = content;
                        if(thumb!=null){
                        	// The site logo URL gets byte thumbnail data from compressThumb, while
                        	// other images use createThumb. When there is no image, or it fails to
                        	// load, the message has no thumbnail.
                        	if("http://img.appsite.example/webresources/images/logo.png".equals(imgUrl)){
                            	wxMediaMessage.thumbData = BitmapLoader.compressThumb(thumb,true);
                            }else{
                            	wxMediaMessage.setThumbImage(BitmapLoader.createThumb(thumb));
                            }
                        	
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The timestamp suffix gives each request its own transaction id.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = wxMediaMessage;
                        // Target 0 maps to the chat session scene and target 1 to the timeline
                        // scene.
                        req.scene = target == 0
                                ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        AppHelper.sendWxAuth(req, activity.getApplicationContext());
                    }
                }).start();
                
                break;

            case 2:
                // A network type of -1 shows a toast and returns without launching anything.
                // BaseActivity instances use their own showToast method.
                if (SystemHelper.getNetworkType(activity.getApplicationContext()) == -1) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity)activity).showToast("网络不给力哦");
                        return;
                    } else {
                    	AppHelper.showShortToast(activity, "网络不给力哦");
                        return;
                    }
                }
                // The pendingShare flag is set before the launch, and the result comes back to
                // this activity's onActivityResult with request code 13.
                ShareJumpActivity.pendingShare = true;
                Intent intent = new Intent(activity,ShareJumpActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("content",content);
                intent.putExtra("url",url);
                intent.putExtra("imgUrl",imgUrl);
                activity.startActivityForResult(intent, 13);

                break;

            case 4:
                // A new QQ instance is created for each share. The listener ignores completion,
                // error and cancel.
                tencentInstance = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
                params = new Bundle();
                params.putSerializable(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                // A null or empty url is sent as "". The image list is added only when imgUrl is
                // present.
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, StringUtils.isEmpty(url) ? "" : url);
                if(!StringUtils.isEmpty(imgUrl)){
                	ArrayList<String> arrayList= new ArrayList<String>();
                	arrayList.add(imgUrl);
                	 params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, arrayList);
                }
               
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
                tencentInstance.shareToQQ(activity, params, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case 5:
                // The "smsto:" URI has no number, so the user picks the recipient. The body is the
                // content, a space, and then either url or the default site address when url is
                // empty.
                Intent mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.putExtra("subject", title);
                mIntent.putExtra("sms_body", content + (StringUtils.isEmpty(url) ? " http://www.appsite.example/" : " " + url));
                activity.startActivity(mIntent);
                break;

            default:
                break;
        }
    }

    /**
     * The dialog is returned without being shown. Note that setShareContent takes imgUrl before
     * url, which is the reverse of this method's parameter order.
     */
    public static ShareDialog createSharePopup(Activity context, String title, String content, String url, String imgUrl, Tencent tencent) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setShareContent(title, content, imgUrl, url,tencent);

        return dialog;
    }
}

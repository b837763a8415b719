/*
 * Presents a bottom sheet of share targets and sends the current share content to the chosen one.
 * setShareContent fills in the title, summary, image and link, falling back to built-in defaults
 * when all four are empty. onClick maps most entries to a type code for ShareHelper.share. QQ Zone
 * instead goes directly through the stored Tencent instance with a listener from
 * createShareListener, and copy puts the link on the clipboard. Closing the dialog by any route
 * also calls onBackPressed on the host activity.
 */
package cn.renberel.app.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.AppHelper;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.ShareHelper;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.modules.mine.activity.ShareActivity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareDialog extends Dialog implements View.OnClickListener{
    private Context context;
	private LayoutInflater inflater;
	private WindowManager.LayoutParams layoutParams;

    Button cancelButton;
    LinearLayout sinaButton, wxFriendButton, wxButton, qqZoneButton, copyButton,messageButton;

    /**
     * These start as empty strings, so sharing before setShareContent sends empty content.
     */
    private String shareTitle = "", shareSummary = "", shareImageUrl = "", shareTargetUrl = "";


    /**
     * Used only for QQ Zone; it stays null until setShareContent is called with at least one
     * non-empty value.
     */
    private Tencent tencent = null;

	/**
	 * The context must be an Activity: it is cast here for the screen width and again for sharing,
	 * the clipboard and the back press in dismiss.
	 */
	public ShareDialog(Context context) {
		super(context, R.style.ActionSheetDialogStyle);
		this.context = context;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView = inflater.inflate(R.layout.control_dialog_share, null);

		customView.setMinimumWidth(ScreenUtils.getScreenWidth((Activity) this.context));

		cancelButton = (Button) customView.findViewById(R.id.btnCancel);
		sinaButton = (LinearLayout) customView.findViewById(R.id.llSina);
		wxFriendButton = (LinearLayout) customView.findViewById(R.id.llWXFriend);
		wxButton = (LinearLayout) customView.findViewById(R.id.llWX);
		qqZoneButton = (LinearLayout) customView.findViewById(R.id.llQQZone);
		copyButton = (LinearLayout) customView.findViewById(R.id.llCopy);
        messageButton = (LinearLayout) customView.findViewById(R.id.llMessage);
		setContentView(customView);

		sinaButton.setOnClickListener(this);
		wxFriendButton.setOnClickListener(this);
		wxButton.setOnClickListener(this);
		qqZoneButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);

		layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(layoutParams);
	}

    public void setShareContent(String shareTitle, String shareSummary, String shareImageUrl, String shareTargetUrl, Tencent tencent) {
        // The built-in title, summary, link and logo are used only when all four values are empty;
        // any non-empty value means every argument, empty ones included, is taken as given along
        // with the Tencent instance.
        if (StringUtils.isEmpty(shareTitle) && StringUtils.isEmpty(shareSummary) && StringUtils.isEmpty(shareImageUrl) && StringUtils.isEmpty(shareTargetUrl)) {
            this.shareTitle = "示例车服网，汽车保养更省钱";
            this.shareSummary =  "我最近在示例车服网做了自助保养，配件和用品是原厂品质正品，比4S店便宜很多。推荐给你哦！";
            this.shareTargetUrl = "http://www.carshop.example";
            this.shareImageUrl = "http://img.carshop.example/webresources/images/logo.png";
        } else {
            this.shareTitle = shareTitle;
            this.shareSummary =  shareSummary;
            this.shareImageUrl = shareImageUrl;
            this.shareTargetUrl = shareTargetUrl;
            this.tencent = tencent;
        }
    }

    /**
     * Builds a fresh listener for each QQ Zone share. Errors show a failure toast through
     * BaseActivity when the host is one, otherwise through AppHelper. Completion acts only in
     * ShareActivity, which gets a success toast, has shareSucceeded set and is backed out. Cancel
     * does nothing.
     */
    public IUiListener createShareListener() {
        IUiListener shareListener = new IUiListener() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onError(UiError uiError) {
                if ((Activity) context instanceof BaseActivity) {
                    ((BaseActivity)context).showToast("分享失败");
                } else {
                    AppHelper.showToast(context, "分享失败");
                }
            }
            @Override
            public void onComplete(Object response) {
                if ((Activity) context instanceof ShareActivity) {
                    ((ShareActivity) context).showToast("分享成功");
                    ((ShareActivity) context).shareSucceeded = true;
                    ((ShareActivity) context).onBackPressed();
                }
            }
        };
        return shareListener;
    }
	
	@Override
	public void onClick(View v) {
        // -1 means nothing is sent through ShareHelper at the end; cancel, QQ Zone and unknown ids
        // keep that value, while copy and a missing WeChat return early.
        int shareType = -1;

		switch (v.getId()) {
			case R.id.btnCancel:
				dismiss();
                break;
            case R.id.llSina:
                shareType = 2;
                break;
			case R.id.llWXFriend:
                // Both WeChat entries check that the app is installed first; if it is not, they
                // show a toast and return without sharing.
                if (!AppHelper.isWeChatInstalled(context.getApplicationContext())) {
                    if ((Activity) context instanceof BaseActivity) {
                        ((BaseActivity)context).showToast("您好像没装微信哦！");
                    } else {
                        AppHelper.showToast(context, "您好像没装微信哦！");
                    }
                    return;
                }
                shareType = 0;
                break;
            case R.id.llWX:
                if (!AppHelper.isWeChatInstalled(context.getApplicationContext())) {
                    if ((Activity) context instanceof BaseActivity) {
                        ((BaseActivity)context).showToast("您好像没装微信哦！");
                    } else {
                        AppHelper.showToast(context, "您好像没装微信哦！");
                    }
                    return;
                }
                shareType = 1;
                break;
            case R.id.llQQZone:
                // QQ Zone is shared directly: an empty link becomes an empty string and a missing
                // image falls back to the logo address; any exception from the call is printed and
                // swallowed.
                final Bundle params = new Bundle();
                params.putString("req_type", null);
                params.putString("title", shareTitle);
                params.putString("summary", shareSummary);
                params.putString("targetUrl", StringUtils.isEmpty(shareTargetUrl) ? "" : shareTargetUrl);
                ArrayList<String> imageUrls = new ArrayList<String>();
                if (!StringUtils.isEmpty(shareImageUrl)) {
                    imageUrls.add(shareImageUrl);
                } else {
                    imageUrls.add("http://img.carshop.example/webresources/images/logo.png");
                }
                params.putStringArrayList("imageUrl", imageUrls);
                try {
                    tencent.shareToQzone((Activity) context, params, createShareListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareType = -1;
                break;
            case R.id.llCopy:
                // Copy shows its toast before writing shareTargetUrl to the clipboard, then
                // dismisses, which also backs out of the activity.
                if ((Activity) context instanceof BaseActivity) {
                    ((BaseActivity)context).showToast("拷贝成功");
                } else {
                    AppHelper.showToast(context, "拷贝成功");
                }
                AppHelper.copyToClipboard((Activity)context, shareTargetUrl);
                dismiss();
                return;
            case R.id.llMessage:
                shareType = 5;
                break;
            default:
				break;
		}
        // The remaining type codes go to ShareHelper with the current content; the dialog is not
        // dismissed here.
        if (shareType != -1) {
            ShareHelper.share((Activity) context, shareType, shareTitle, shareSummary, shareTargetUrl, shareImageUrl);
        }
	}

    @Override
    public void dismiss() {
        // Every close, whether from the cancel button, from copy or from a back-key cancel, also
        // calls onBackPressed on the host activity after super.dismiss.
        super.dismiss();
        ((Activity)context).onBackPressed();
    }
}

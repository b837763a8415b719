/*
 * Gates app features behind login, company verification and point balance checks, using static
 * helpers that read and write the "antsoo_login_info" preference store and post JSON requests to
 * the server. requireLogin is the base gate: it either runs its callback at once or shows a login
 * prompt. The verification gates build on it and, for unverified users, hand off to
 * checkCompanyApply. That method either opens a submission or status screen, or records the user
 * as verified through saveLoginInfo. The point checks query the remaining balance and then allow,
 * unlock through unlockMember, or prompt to upgrade or invite through showShareDialog. Results
 * return through four small callback classes.
 */
package cn.renberel.app.common.yb_utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppSession;
import cn.renberel.app.common.AppUrls;
import cn.renberel.app.common.JsonUtil;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.common.ToastUtils;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.control.CustomAlertDialog2;
import cn.renberel.app.databkbk.activity.loginactivity.LoginActivity;
import cn.renberel.app.databkbk.activity.myactivity.AntsooVipActivity;
import cn.renberel.app.databkbk.activity.myactivity.JoinStateActivity;
import cn.renberel.app.databkbk.activity.myactivity.SubmitInfoActivity;
import cn.renberel.app.databkbk.bean.UnLockCountBean;
import cn.renberel.app.databkbk.bean.longinbean.LoginBean;
import cn.renberel.app.databkbk.bean.longinbean.NewloginBean;
import cn.renberel.app.databkbk.bean.mybean.ShareContentBean;
import cn.renberel.app.databkbk.bean.mybean.UserCompanyApplyBean;
import cn.renberel.app.view.LoadingDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginGuard {

    /**
     * Shared across calls: set true before a verification dialog is shown, and cleared when its
     * verify button is pressed. The dismiss listener reads it then, so a plain cancel reports
     * onFinished, while a hand-off to checkCompanyApply leaves reporting to that method. Being
     * static, it holds one value for all open verification dialogs.
     */
    private static boolean dismissPending=true;
    /**
     * Point threshold for shouldShowDailyDialog: a balance below 50 can trigger the invite prompt,
     * and 50 or more never does.
     */
    public static final int MAX_SHOW_COUNT = 50;
    /**
     * Preference key in "antsoo_login_info" holding the yyyy-MM-dd date on which the invite prompt
     * was last shown.
     */
    public static final String DIALOG_SHOW_TIME_KEY = "dialog_show_time";

    /**
     * Runs requireLogin with a fixed prompt, then branches on the stored userType. A value of 2
     * calls onApproved, 1 offers verification in a dialog, and anything else, including the
     * default 0 for a missing key, shows an error toast and calls neither callback method. If the
     * login prompt is shown instead, the empty onCancelled below means callback hears nothing.
     */
    public static synchronized void requireVerifiedUser(final Activity activity, final String tipForNotVerified, final ApplyCallback callback){
        requireLogin(activity,"使用此功能请先登录",new LoginCallback() {
            @Override
            public void onLoggedIn() {
                // Read inside onLoggedIn, which requireLogin calls synchronously when a positive
                // userId is stored, so this value belongs to that logged-in user.
                int userType = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userType", 0);
                if (userType == 2) {
                        if (callback != null) {
                            callback.onApproved();
                        }
                } else  if (userType==1){
                        // 用户未认证
                        dismissPending=true;
                        // The dialog is final so the button listeners below can dismiss it.
                        final CustomAlertDialog dialog = new CustomAlertDialog(activity);
                        dialog.builder()
                                .title("提示")
                                .message(tipForNotVerified)
                                .positiveButton("立即认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cleared before dismiss() so that the dismiss listener
                                        // skips onFinished. checkCompanyApply then reports through
                                        // onApproved or onFinished itself, so the callback does
                                        // not get onFinished twice.
                                        dismissPending=false;
                                        dialog.dismiss();
                                        // 跳转认证逻辑
                                        checkCompanyApply(activity, callback);
                                    }
                                })
                                .negativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // dismissPending is still true here, so the dismiss
                                        // listener reports onFinished for a cancel.
                                        dialog.dismiss();
                                    }
                                });
                        // A tap outside the dialog does not close it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                 // The flag is read when the dismiss happens, not when the
                                 // listener is created, so the button handler's earlier change is
                                 // seen here.
                                 if(dismissPending){
                                     if(callback!=null)
                                     callback.onFinished();
                                 }
                            }
                        });
                        dialog.show();
                 }else {
                     // Reached for userType values other than 1 and 2; no callback method is
                     // called.
                     ToastUtils.showShortToast("用户数据出错");
                }
            }

            @Override
            public void onCancelled() {
            }
        });
    }
    /**
     * The same flow as requireVerifiedUser, except that the login prompt shows the caller's
     * tipTitle. requireLogin replaces a null or empty tipTitle with its default message.
     */
    public static synchronized void requireVerifiedUserWithTitle(final Activity activity, final String tipForNotVerified,String tipTitle, final ApplyCallback callback){
        requireLogin(activity,tipTitle,new LoginCallback() {
            @Override
            public void onLoggedIn() {
                // Same stored userType branching as requireVerifiedUser: 2 approves at once, 1
                // offers verification, and other values show an error toast.
                int userType = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userType", 0);
                if (userType == 2) {
                    if (callback != null) {
                        callback.onApproved();
                    }
                } else  if (userType==1){
                    // 用户未认证
                    dismissPending=true;
                    final CustomAlertDialog dialog = new CustomAlertDialog(activity);
                    dialog.builder()
                            .title("提示")
                            .message(tipForNotVerified)
                            .positiveButton("立即认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cleared before dismiss() so the dismiss listener leaves
                                    // reporting to checkCompanyApply.
                                    dismissPending=false;
                                    dialog.dismiss();
                                    // 跳转认证逻辑
                                    checkCompanyApply(activity, callback);
                                }
                            })
                            .negativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                    // A tap outside the dialog does not close it, so the buttons decide whether
                    // onFinished is reported.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if(dismissPending){
                                dismissPending=true;
                                if(callback!=null)
                                    callback.onFinished();
                            }
                        }
                    });
                    dialog.show();
                }else {
                    ToastUtils.showShortToast("用户数据出错");
                }
            }

            @Override
            public void onCancelled() {
            }
        });
    }
    // ===================== 对外公开 API =====================

    /** 仅确保登录（不主动弹积分查询） */
    public static synchronized void requireLogin(Activity activity,String loginTip, LoginCallback cb){
        // A stored userId above zero counts as logged in. The callback then runs synchronously on
        // the calling thread and no dialog is shown; the default 0 means no stored login.
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        if (userId > 0) {
            if (cb != null) cb.onLoggedIn();
            return;
        }
        // Otherwise a login prompt is shown. Its message falls back to a default text when
        // loginTip is null or empty.
        CustomAlertDialog dialog = new CustomAlertDialog(activity);
        dialog.builder()
                .title("提示")
                .message(TextUtils.isEmpty(loginTip) ? "登录查看更多数据" : loginTip)
                .positiveButton("登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the sign-in choice through ShareUtils before LoginActivity is
                        // opened.
                        ShareUtils.recordEvent(activity, "register_box_sign_in");
                        Intent intent = new Intent();
                        intent.setClass(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        // This dismiss also fires the listener below, so choosing to log in still
                        // ends in onCancelled. onLoggedIn never comes from this dialog, and
                        // callers must run the gate again after the login screen.
                        dialog.dismiss();
                    }
                })
                .negativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the cancel choice before the dialog closes.
                        ShareUtils.recordEvent(activity, "register_box_cancel");
                        dialog.dismiss();
                    }
                });
        // Both buttons end in dismiss(), so onCancelled fires for either choice. The early userId
        // check is the path that gives onLoggedIn.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
             if(cb!=null)cb.onCancelled();
            }
        });
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /** 功能型接口：只读取，不扣费 */
    public static synchronized void checkUnlockQuota(final Activity activity, final int need, final AllowCallback cb){
        // Read-only balance check that calls cb.onAllowed when the remaining points cover need.
        // The loading dialog is dismissed at the start of onSuccess and in onError.
        final LoadingDialog loadingDialog = LoadingDialog.createDialog(activity, "正在查询俺搜积分数量...", true, null);
        Map<String, Object> request = new HashMap<String, Object>();
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        // The userId is sent as stored, and this method does not check login itself. Without a
        // stored login, the value sent is the default 0.
        request.put("userId", userId);
        String jsonObject = JsonUtil.toJson(request);
        NetworkApiUtils.postJson(AppUrls.apiUrls.lockSurplusCount, jsonObject, activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String jsonu, Call call, Response response) {
                        loadingDialog.dismiss();
                        // When the response is not successful, this handler shows nothing and
                        // calls no callback.
                        if (response.isSuccessful()) {
                            UnLockCountBean bean = JsonUtil.fromJson(jsonu, UnLockCountBean.class);
                            if (bean != null) {
                                if (bean.getIsSuccess() == 1) {
                                    UnLockCountBean.BodyBean body = bean.getBody();
                                    if (body != null) {
                                        // Example: with need 3, a balance of 5 calls onAllowed. A
                                        // balance of 2 shows the upgrade dialog instead, and cb is
                                        // not called in that case.
                                        if (body.getSurplusCount() >= need) {
                                            if (cb != null) cb.onAllowed();
                                        } else {
                                            final CustomAlertDialog dialog = new CustomAlertDialog(activity);
                                            dialog.builder()
                                                    .upgradeMessage()
                                                    .negativeButton("取消", null)
                                                    .positiveButton("前往", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Dismisses first, then opens AntsooVipActivity.
                                                            dialog.dismiss();
                                                            Intent intent = new Intent(activity, AntsooVipActivity.class);
                                                            activity.startActivity(intent);
                                                        }
                                                    });
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();
                                        }
                                        // Returns so the error toast below is skipped. The toast
                                        // is reached when isSuccess is not 1 or the body is null.
                                        return;
                                    }
                                }
                                // Shows the server's error message for an isSuccess other than 1
                                // or a missing body.
                                ToastUtils.showShortToast(bean.getErrorMsg().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error the user sees a toast and cb is not called.
                        ToastUtils.showShortToast("网络出错了");
                        loadingDialog.dismiss();
                    }
                });
    }

    /** 先查积分：积分不足且当天未提示过时弹邀请框，否则直接解锁 */
    public static synchronized void checkPointsAndInvite(final Activity activity, final int inviteMembersCount, final BodyCallback callback){
        // Queries the balance from the same endpoint as checkUnlockQuota. It then either unlocks
        // directly or shows the invite prompt.
        final LoadingDialog loadingDialog = LoadingDialog.createDialog(activity, "正在查询俺搜积分数量...", true, null);
        Map<String, Object> request = new HashMap<String, Object>();
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        request.put("userId", userId);
        String jsonObject = JsonUtil.toJson(request);

        NetworkApiUtils.postJson(AppUrls.apiUrls.lockSurplusCount, jsonObject, activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String issue, Call call, Response response) {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {

                            UnLockCountBean bean = JsonUtil.fromJson(issue, UnLockCountBean.class);
                            if (bean != null) {
                                if (bean.getIsSuccess() == 1) {
                                    UnLockCountBean.BodyBean body = bean.getBody();
                                    if (body != null) {
                                        // shouldShowDailyDialog also records today's date when it
                                        // returns true, so the invite prompt appears at most once
                                        // per day. Example: with a balance of 30, the first call
                                        // today shows the prompt and does not unlock, and a second
                                        // call unlocks. With a balance of 80, it unlocks at once.
                                        if (!shouldShowDailyDialog(activity, body.getSurplusCount())) {
                                            // 直接解锁
                                            unlockMember(activity, inviteMembersCount, callback);
                                        } else {

                                            // No unlock happens on this path and callback is not
                                            // called. Cancel just closes the dialog, and the
                                            // invite button opens the share flow.
                                            final CustomAlertDialog dialog = new CustomAlertDialog(activity);
                                            dialog.builder()
                                                    .title("提示")
                                                    .message("您的积分即将用完，成功邀请好友最多可获得260积分")
                                                    .negativeButton("取消", null)
                                                    .positiveButton("立即邀请", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            // Dismisses the prompt before fetching the share
                                                            // content.
                                                            showShareDialog(activity);
                                                        }
                                                    });
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.show();

                                        }
                                        // Returns so the error toast below is skipped. The toast
                                        // is reached when isSuccess is not 1 or the body is null.
                                        return;
                                    }
                                }
                                // Shows the server's error message when isSuccess is not 1 or the
                                // body is null.
                                ToastUtils.showShortToast(bean.getErrorMsg().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On a network error the user sees a toast and callback is not called.
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("网络出错了");
                        loadingDialog.dismiss();
                    }
                });

    }



    /**
     * Posts the userId and inviteMembersCount, the latter under the key "unlockedMemberId", to
     * updateLockScore. When isSuccess is "1", it shows the server message, passes the raw body to
     * callback and shows a success dialog. When errorCode is "E1001", it offers the upgrade
     * screen. Any other result shows errorMsg as a toast.
     */
    private  static void unlockMember(final Activity activity, int inviteMembersCount, final BodyCallback callback) {
        // Dismissed at the start of onSuccess and in onError.
        final LoadingDialog loadingDialog = LoadingDialog.createDialog(activity, "正在解锁中...", true, null);
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        // 参数
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userId", userId);
        request.put("unlockedMemberId", inviteMembersCount);
        String jsonObject = JsonUtil.toJson(request);
        NetworkApiUtils.postJson(AppUrls.apiUrls.updateLockScore, jsonObject, activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String issue, Call call, Response response) {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            // Fields are pulled one at a time from the raw JSON text rather than
                            // parsed into a bean.
                            String isSuccess = JsonUtil.getJsonField(issue, "isSuccess");
                            String errorCode = JsonUtil.getJsonField(issue, "errorCode");
                            if (isSuccess.equals("1")) {
                                String errorMsg = JsonUtil.getJsonField(issue, "errorMsg");
                                ToastUtils.showShortToast(errorMsg);
                                String body = JsonUtil.getJsonField(issue, "body");
                                // The callback gets the body field's text before the success
                                // dialog is shown, and it is the only place a BodyCallback is
                                // invoked.
                                if(callback!=null)callback.onBody(body);   // ★ 返回业务体

                                CustomAlertDialog2 dialog2 = new CustomAlertDialog2(activity);
                                dialog2.setTitleText("解锁成功");
                                dialog2.setMessageText("联系方式解锁成功，祝您联系成功\n如遇错误信息，请前往具体联系人详情报错，获双倍积分");
                                dialog2.show();

                            } else if("E1001".equals(errorCode)){
                                final CustomAlertDialog dialog = new CustomAlertDialog(activity);
                                dialog.builder()
                                        .upgradeMessage()
                                        .negativeButton("取消", null)
                                        .positiveButton("前往", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                // Opens AntsooVipActivity, the same destination the
                                                // balance checks use.
                                                Intent intent = new Intent(activity, AntsooVipActivity.class);
                                                activity.startActivity(intent);
                                            }
                                        });
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();

                                loadingDialog.dismiss();
                            }else {
                                // Any other failure shows the server's errorMsg, and callback is
                                // not called.
                                String errorMsg = JsonUtil.getJsonField(issue, "errorMsg");
                                ToastUtils.showShortToast(errorMsg);
                            }
                        } else {
                            // A response that is not successful gets a generic network-error
                            // toast.
                            ToastUtils.showShortToast("网络出错了");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error the user sees a toast and callback is not called.
                        ToastUtils.showShortToast("网络出错了");
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fetches share content of type 1 for the current user from shareIndex and passes it to
     * ShareUtils.shareWebPage. The provider builds the shared web page from the response. Unlike
     * the other point requests, it builds the URL with buildRequestUrl and posts through OkGo
     * directly.
     */
    public static void showShareDialog(final Activity activity){
        final LoadingDialog loadingDialog = LoadingDialog.createDialog(activity, "获取数据中...", true, null);
        Map<String, Object> request = new HashMap<String, Object>();
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        request.put("type", 1);
        request.put("userId", userId);

        final String jsonObject = JsonUtil.toJson(request);
        // The same JSON text is used to build the URL and as the request body.
        String s = NetworkApiUtils.buildRequestUrl(activity, AppUrls.apiUrls.shareIndex, jsonObject);
        // Tagging with the activity lets OkGo cancel this request by that tag.
        PostRequest sr = OkGo.post(s).tag(activity).upJson(jsonObject);

        sr.execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadingDialog.dismiss();
                ShareContentBean bean = JsonUtil.fromJson(json, ShareContentBean.class);
                // This handler does not check the HTTP status. It treats a response that cannot be
                // parsed as a network error.
                if (bean == null) {
                    ToastUtils.showNetworkError();
                    return;
                }

                if (bean.getIsSuccess() == 1) {
                    final ShareContentBean.BodyBean body = bean.getBody();
                    if (body != null) {
                        // The provider object captures body, so the shared page comes from this
                        // response.
                        ShareUtils.shareWebPage(activity, new ShareUtils.WebShareProvider() {
                            @Override
                            public UMWeb getWeb() {
                                UMImage thumb;
                                String logoUrl = body.getLogoUrl();
                                // Uses the bundled mipmap image when logoUrl is null or empty, and
                                // otherwise loads the remote logo.
                                if (TextUtils.isEmpty(logoUrl)) {
                                    thumb = new UMImage(activity, R.mipmap.antsoo_page);
                                } else {
                                    thumb = new UMImage(activity, logoUrl);
                                }
                                // A null goUrl becomes an empty link. A null title or content
                                // falls back to the fixed texts below.
                                String goUrl = body.getGoUrl() == null ? "" : body.getGoUrl();
                                UMWeb web = new UMWeb(goUrl);
                                web.setTitle(body.getTitle() == null ? "示例公司" : body.getTitle());
                                web.setThumb(thumb);
                                web.setDescription(body.getContent() == null ? "俺搜,让客户来找你!" : body.getContent());
                                return web;
                            }
                        });
                        return;
                    }else {
                        // isSuccess is 1 but the body is missing, so a network-error toast is
                        // shown.
                        ToastUtils.showShortToast("网络出错了");
                    }
                    return;
                }
                // Shows the server's error message when isSuccess is not 1.
                ToastUtils.showShortToast(bean.getErrorMsg().toString());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
                // On a network error the user sees a toast after the loading dialog is dismissed.
                ToastUtils.showShortToast("网络出错了");
            }
        });
    }


    /**
     * Returns true only when currentPoints is below MAX_SHOW_COUNT and the stored date differs
     * from today. It writes today's date before returning. Example: with 49 points and no stored
     * date, it returns true and stores today, and the next call today returns false. With 50
     * points it returns false and leaves the stored date unchanged.
     */
    private static boolean shouldShowDailyDialog(Activity activity,int currentPoints){
        if (currentPoints < MAX_SHOW_COUNT) {
            String lastShowDate = (String) PreferenceUtils.getPref(activity, "antsoo_login_info", DIALOG_SHOW_TIME_KEY, "");
            long now = System.currentTimeMillis();
            // SimpleDateFormat uses the device's default time zone, so the day boundary follows
            // local time.
            String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
            // A missing key reads as "", which never equals a formatted date, so the first call
            // can show the prompt.
            if (!lastShowDate.equals(todayDate)) {
                // 今天第一次弹窗，记录当前日期并显示弹窗
                PreferenceUtils.putPref(activity, "antsoo_login_info", DIALOG_SHOW_TIME_KEY, todayDate);
                return true;
            }
        }
        return false;
    }


    /**
     * Asks the server for the user's company application state and acts on it. Approval comes from
     * a body userType of 2 or a status of 1, and either one calls saveLoginInfo and then
     * onApproved. A missing body, status 0, status 2 or any other status opens a screen and then
     * reports onFinished. Failed requests also report onFinished.
     */
    public static synchronized void checkCompanyApply(final Activity activity, final ApplyCallback cb) {
        // Dismissed at the start of onSuccess and in onError.
        final LoadingDialog loadingDialog = LoadingDialog.createDialog(activity, "正在获取数据...", true, null);
        int userId = (int) PreferenceUtils.getPref(activity, "antsoo_login_info", "userId", 0);
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userId", userId);
        final String jsonObject = JsonUtil.toJson(request);
        OkGo.post(NetworkApiUtils.buildRequestUrl(activity, AppUrls.apiUrls.queryJoinCompanyStatus, jsonObject)).tag(activity).upJson(jsonObject)
         .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            UserCompanyApplyBean bean = JsonUtil.fromJson(json, UserCompanyApplyBean.class);
                            if (bean != null && bean.getIsSuccess() == 1) {
                                UserCompanyApplyBean.BodyBean body = bean.getBody();
                                // Defaults to "" so that the rejectReason extra passed below is
                                // never null.
                                String reject = "";
                                if (body != null && body.getRejectReason() != null){
                                    reject = body.getRejectReason();
                                }

                                if (body == null) {
                                    // No application body on record, so the submission screen
                                    // opens with applyType 1.
                                    Intent intent = new Intent(activity, SubmitInfoActivity.class);
                                    intent.putExtra("applyType", 1);
                                    activity.startActivity(intent);
                                } else if (body.getUserType() == 2) {
                                    saveLoginInfo(activity, userId);
                                    if (cb != null) cb.onApproved();
                                    // Returns so the onFinished call at the end is skipped.
                                    // Approval reports only onApproved.
                                    return;
                                } else {
                                    int status = body.getStatus();
                                    if (status == 0) {
                                        // Status 0 opens JoinStateActivity.
                                        Intent intent = new Intent(activity, JoinStateActivity.class);
                                        activity.startActivity(intent);
                                    } else if (status == 2) {
                                        // Status 2 reopens the submission screen with the earlier
                                        // apply type, photos, reject reason and status.
                                        Intent intent = new Intent(activity, SubmitInfoActivity.class);
                                        intent.putExtra("applyType", body.getApplyType());
                                        intent.putExtra("URLCARD", body.getNameCardPhoto());
                                        intent.putExtra("businessLicense", body.getBusinessLicencePhoto());
                                        intent.putExtra("rejectReason", reject);
                                        intent.putExtra("status", status);
                                        activity.startActivity(intent);
                                    } else if (status == 1) {
                                        saveLoginInfo(activity, userId);
                                        if (cb != null) cb.onApproved();
                                        return;
                                    } else {
                                        // unknown code -> treat as not approved
                                        Intent intent = new Intent(activity, SubmitInfoActivity.class);
                                        intent.putExtra("applyType", 1);
                                        activity.startActivity(intent);
                                    }
                                }
                            }
                        }
                        // Reached for every outcome except approval. This includes a response that
                        // is not successful, a bean that cannot be parsed, and an isSuccess other
                        // than 1.
                        if (cb != null) cb.onFinished();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("网络出错了");
                        loadingDialog.dismiss();
                        // Network failure also ends with onFinished, so callers waiting for a
                        // result are not left waiting.
                        if (cb != null) cb.onFinished();
                    }
                });
    }

    public static void saveLoginInfo(Activity activity,int userId ) {
        // Writes userType 2 at once, so the verification gates pass before the network reply
        // arrives. The reply below may later replace it with the server's value.
        PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "userType", 2);

        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userId", userId);
        String jsonObject = JsonUtil.toJson(request);
        // The activity is used only to build the URL and tag the request. The preferences are
        // written through AppApplication.mContext.
        OkGo.post(NetworkApiUtils.buildRequestUrl(activity, AppUrls.apiUrls.userInformation, jsonObject)).tag(activity).upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                handleResponse(json, call, response);
            }


            // Any failure returns silently and leaves the userType of 2 written above in place.
            public void handleResponse(String json, Call call, Response response) {
                if (response.isSuccessful()) {
                    NewloginBean loginBean = JsonUtil.fromJson(json, NewloginBean.class);
                    if (loginBean == null || loginBean.getIsSuccess() != 1) return;
                    NewloginBean.BodyBean body = loginBean.getBody();
                    if (body == null) return;

                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "businessmanId", body.getBusinessmanId());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "companyId", body.getCompanyId());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "enterpriseId", body.getEnterpriseId());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "userId", body.getUserId());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "userLogo", body.getUserLogo());
                    // Overwrites the earlier 2 with the server's userType.
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "userType", body.getUserType());
                    // A null name, companyName or isAdminAndUp is stored as "". The other fields
                    // are stored as returned.
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "name", body.getName() == null ? "" : body.getName());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "username", body.getPhone());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "companyName", body.getCompanyName() == null ? "" : body.getCompanyName());
                    PreferenceUtils.putPref(AppApplication.mContext, "antsoo_login_info", "isAdminAndUp", body.getIsAdminAndUp() == null ? "" : body.getIsAdminAndUp());
                }
            }
        });
    }

    /**
     * 自动登录
     *
     * @param context 上下文对象
     */
    public static void autoLogin(final Context context) {
        // 从本地获取手机号
        String username = (String) PreferenceUtils.getPref(context, "antsoo_login_info", "username", "");
        // Both the stored username and toMD5_Pswd are needed. If either is empty, the method
        // returns without sending a request.
        String toMD5_Pswd = (String) PreferenceUtils.getPref(context, "antsoo_login_info", "toMD5_Pswd", "");
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(toMD5_Pswd)) return;

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("username", username);
        params.put("password", toMD5_Pswd);

        String jsonObject = JsonUtil.toJson(params);
        // Logs in again with the stored credentials. The result only changes preferences and the
        // session, and nothing is shown to the user.
        NetworkApiUtils.postJson(AppUrls.apiUrls.loginUrl, jsonObject, context).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s, call, response);
            }

            public void handleResponse(String jsonObject, Call call, Response response) {
                if (response.isSuccessful()) {
                    LoginBean bean = JsonUtil.fromJson(jsonObject, LoginBean.class);
                    if (bean == null) return;
                    if (bean.getIsSuccess() == 1) {
                        LoginBean.BodyBean body = bean.getBody();
                        // On success the whole "antsoo_login_info" store is cleared and then
                        // rewritten, so keys missing from this response do not keep older values.
                        if (body != null) {
                            // 清SP
                            PreferenceUtils.clearPrefs(context, "antsoo_login_info");
                            // 存信息
                            PreferenceUtils.putPref(context, "antsoo_login_info", "businessmanId", body.getBusinessmanId());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "companyId", body.getCompanyId());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "companyName", body.getCompanyName());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "enterpriseId", body.getEnterpriseId());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "userId", body.getUserId());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "userLogo", body.getUserLogo());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "userType", body.getUserType());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "name", body.getName());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "attentionMaterial", body.getAttentionMaterial());
                            PreferenceUtils.putPref(context, "antsoo_login_info", "username", body.getPhone());
                            // The stored toMD5_Pswd is written back because the clear above
                            // removed it.
                            PreferenceUtils.putPref(context, "antsoo_login_info", "toMD5_Pswd", toMD5_Pswd);
                            // These go to the separate "notice_info" store, which the clear above
                            // does not touch.
                            PreferenceUtils.putPref(context, "notice_info", "notice_info", body.getAttentionLines());
                            PreferenceUtils.putPref(context, "notice_info", "notice_info_labels", body.getAttentionLabels());
                        }
                    } else {
                        // Only errorCode "E001" wipes the stored login. Other failures keep it.
                        if ("E001".equals(bean.getErrorCode())) {
                            PreferenceUtils.clearPrefs(context, "antsoo_login_info");
                        }
                    }
                    // Runs after any successful response that parses, whether login succeeded or
                    // not. A response that cannot be parsed returns before this line.
                    AppSession.getInstance().loadLogin(context);
                }
            }
        });
    }
    // ===================== 回调定义 =====================

    public static abstract class LoginCallback {
        /**
         * Called synchronously by requireLogin when a positive userId is already stored.
         */
        public abstract void onLoggedIn();
        /**
         * Called when the login prompt closes by either button. It does nothing by default.
         */
        public void onCancelled(){}
    }

    public static abstract class AllowCallback {
        /**
         * Called only when the balance covers the needed points. No method reports a shortfall or
         * failure.
         */
        public abstract void onAllowed();
    }

    public static abstract class ApplyCallback {
        /**
         * Called when the stored userType is 2, or when checkCompanyApply finds userType 2 or
         * status 1.
         */
        public abstract void onApproved();
        /**
         * Called when a verification attempt ends without approval, or when the verification
         * dialog is cancelled. It does nothing by default.
         */
        public void onFinished(){}
    }
/**
 * Receives the raw text of the "body" field from a successful unlockMember call.
 */
public static abstract  class BodyCallback{
        public abstract void onBody(String body);

    }


}

/*
 * Turns a link string into an activity launch. routeInternal tests the string against a fixed list
 * of prefixes, reads the first query parameter where one is needed, and starts the matching screen
 * with that value as an extra. route(Activity) serves in-app navigation. route(Context) adds
 * FLAG_ACTIVITY_NEW_TASK and opens the main screen for links lacking a query or with an unknown
 * prefix, where Activity callers only log or do nothing. Every method here locks on the class.
 * AppApplication.mainIsExist is cleared in route(Context) and set to true in openMainActivity.
 */
package cn.renberel.app.common.yb_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.renberel.app.base.AppApplication;
import cn.renberel.app.common.AppManager;
import cn.renberel.app.common.PreferenceUtils;
import cn.renberel.app.databkbk.activity.ansooactivity.D_WebviewYSZActivity;
import cn.renberel.app.databkbk.activity.ansooactivity.PriceIndexActivity;
import cn.renberel.app.databkbk.activity.myactivity.ConnectionRecommendActivity;
import cn.renberel.app.databkbk.activity.myactivity.EnterpriseRecommendActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopicChoiceActivity;
import cn.renberel.app.databkbk.activity.topicactivity.TopiceDetailPagesWebActivity;
import cn.renberel.app.modules.common.activity.A_MainActivity;

/**
 * <p>手机端所有地址跳转都交由此类处理</p>
 * <p>注意：传入Activity时为APP内部页面跳转；传入Context时以新任务方式启动页面，
 * 地址无效时打开主页面。</p>
 */
public class ActivityRouter {

    /**
     * The overload is chosen by static type, so an Activity passed through a Context variable gets
     * the new-task behaviour.
     */
    public static synchronized void route(Activity activity, String addressURL) {
        routeInternal(activity, addressURL, false);
    }

    /**
     * Clears mainIsExist when AppManager reports the main activity not running; openMainActivity
     * sets it to true again if the link falls through to the main screen.
     */
    public static synchronized void route(Context context, String addressURL) {
        if (!AppManager.getInstance().isMainActivityRunning()) {
            AppApplication.mainIsExist = false;
        }
        routeInternal(context, addressURL, true);
    }

    /**
     * A null addressURL throws NullPointerException at the first startsWith. A link is handled by
     * the first branch whose prefix it starts with, and isApplicationCall is true only for the
     * Context entry point.
     */
    private static void routeInternal(Context context, String addressURL, boolean isApplicationCall) {
        if (addressURL.startsWith("antsoo://enterprisePushList")) {
            //企业推送列表
            int start = addressURL.indexOf("?");
            if (start == -1) {
                if (isApplicationCall) {
                    openMainActivity(context);
                } else {
                    Log.e("GifHeaderParser", "URL地址无效");
                }
                return;
            }
            int end = addressURL.indexOf("&");
            if (end == -1) {
                end = addressURL.length();
            }
            String temp = addressURL.substring(start + 1, end).replace("id=", "");
            Intent intent = new Intent(context, EnterpriseRecommendActivity.class);
            if (isApplicationCall) {
                // Starting an activity from a non-activity Context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("ID", Integer.valueOf(temp));
            intent.putExtra("title", "企业推送");
            context.startActivity(intent);
        } else if (addressURL.startsWith("antsoo://enterpriseRecommendList")) {
            //企业推荐列表
            int start = addressURL.indexOf("?");
            if (start == -1) {
                if (isApplicationCall) {
                    openMainActivity(context);
                } else {
                    Log.e("GifHeaderParser", "URL地址无效");
                }
                return;
            }
            // Uses the same extraction as the push list and opens the same
            // EnterpriseRecommendActivity; only the title extra differs.
            int end = addressURL.indexOf("&");
            if (end == -1) {
                end = addressURL.length();
            }
            String temp = addressURL.substring(start + 1, end).replace("id=", "");
            Intent intent = new Intent(context, EnterpriseRecommendActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("ID", Integer.valueOf(temp));
            intent.putExtra("title", "企业推荐");
            context.startActivity(intent);
        } else if (addressURL.startsWith("http")) {
            //内部网页跳转
            if (!addressURL.contains("?")) {
                // The check also matches https links. Appending '?' lets userId always be added
                // with '&', so a link with no '?' ends as link + "?&userId=7" for user 7.
                addressURL += "?";
            }
            // Defaults to 0 when no user id is stored. A value of 0 or below is sent as an empty
            // userId parameter, while the extra still carries the raw number.
            int userId = (Integer) PreferenceUtils.getPref(context, "antsoo_login_info", "userId", 0);
            Intent intent = new Intent(context, D_WebviewYSZActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (userId > 0) {
                intent.putExtra("goUrl", addressURL + "&userId=" + userId);
            }else {
                intent.putExtra("goUrl", addressURL + "&userId=");
            }
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        } else if (addressURL.startsWith("antsoo://connection?")) {
            //人脉推荐
            Intent intent = new Intent(context, ConnectionRecommendActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The query of a connection link is ignored, and the screen always gets type 8.
            intent.putExtra("type", 8);
            context.startActivity(intent);
        } else if (addressURL.startsWith("antsoo://appTopicPushList?")) {
            //选题推送列表
            int start = addressURL.indexOf("?");
            if (start == -1) {
                if (isApplicationCall) {
                    openMainActivity(context);
                } else {
                    Log.e("GifHeaderParser", "URL地址无效");
                }
                return;
            }
            int end = addressURL.indexOf("&");
            if (end == -1) {
                end = addressURL.length();
            }
            // Uses the same id extraction, parsed with Integer.parseInt; topic push links and
            // topic detail links both open TopiceDetailPagesWebActivity with entityId.
            String temp = addressURL.substring(start + 1, end).replace("id=", "");
            Intent intent = new Intent(context, TopiceDetailPagesWebActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("entityId", Integer.parseInt(temp));
            context.startActivity(intent);
        } else if (addressURL.startsWith("antsoo://appSpecialPushList?")) {
            //专题推送列表
            int start = addressURL.indexOf("?");
            if (start == -1) {
                if (isApplicationCall) {
                    openMainActivity(context);
                } else {
                    Log.e("GifHeaderParser", "URL地址无效");
                }
                return;
            }
            int end = addressURL.indexOf("&");
            if (end == -1) {
                end = addressURL.length();
            }
            String temp = addressURL.substring(start + 1, end).replace("id=", "");
            Intent intent = new Intent(context, TopicChoiceActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("subjectId", Integer.parseInt(temp));
            context.startActivity(intent);
        } else if (addressURL.startsWith("antsoo://topicDetail?")) {
            //选题、专题详情
            int start = addressURL.indexOf("?");
            if (start == -1) {
                if (isApplicationCall) {
                    openMainActivity(context);
                } else {
                    Log.e("GifHeaderParser", "URL地址无效");
                }
                return;
            }
            int end = addressURL.indexOf("&");
            if (end == -1) {
                end = addressURL.length();
            }
            String temp = addressURL.substring(start + 1, end).replace("id=", "");
            Intent intent = new Intent(context, TopiceDetailPagesWebActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("entityId", Integer.parseInt(temp));
            context.startActivity(intent);
        } else if (addressURL.startsWith("antsoo://appExponentPush?")) {
            int start = addressURL.indexOf("?");
            if (start == -1) {
                if (isApplicationCall) {
                    openMainActivity(context);
                } else {
                    Log.e("GifHeaderParser", "URL地址无效");
                }
                return;
            }
            int end = addressURL.indexOf("&");
            if (end == -1) {
                end = addressURL.length();
            }
            // Here the first parameter is read as materialsName=..., and the remaining text is
            // passed as category without URL decoding, so "?materialsName=steel" gives "steel".
            String temp = addressURL.substring(start + 1, end).replace("materialsName=", "");
            Intent intent = new Intent(context, PriceIndexActivity.class);
            if (isApplicationCall) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("category", temp);

            context.startActivity(intent);
        } else {
            // Unknown links open the main screen only for Context callers; Activity callers get
            // neither navigation nor a log entry.
            if (isApplicationCall) {
                openMainActivity(context);
            }
        }
    }

    /**
     * Sets mainIsExist to true, then starts A_MainActivity in a new task whatever kind of Context
     * is passed.
     */
    private static synchronized void openMainActivity(Context context) {
        AppApplication.mainIsExist = true;
        Intent intent = new Intent(context, A_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Checks a version endpoint for an update, prompts the user, downloads the new APK to external
 * storage and launches its install. checkUpdate reads the installed version and sends the request,
 * and a handler compares the returned version with versionName and reports through UpdateListener,
 * optionally showing the update dialog. Choosing to update opens a progress dialog and starts
 * downloadTask on a new thread, which writes into shared fields and posts MSG_PROGRESS, MSG_FINISH
 * or MSG_ERROR to a second handler that updates the views and installs. The one shared instance
 * keeps the activity, URL, paths and progress between calls, so checkUpdate must run before any
 * download.
 */
package cn.renberel.app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.base.AppApplication;
import cn.renberel.app.base.app.BaseActivity;
import cn.renberel.app.common.yb_utils.NetworkApiUtils;
import cn.renberel.app.control.CustomAlertDialog;
import cn.renberel.app.control.LoadingDialog;
import cn.renberel.app.modules.common.model.UpgradeInfo;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {
    private static final int MSG_ERROR = 0;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_FINISH = 2;

    /**
     * Last parsed response; downloadTask reads its version code to name the files, so checkUpdate
     * must set it first.
     */
    private UpgradeInfo updateInfo;
    /**
     * Set by checkUpdate and used for package lookups, toasts and starting the installer.
     */
    private BaseActivity activity;
    /**
     * Download progress dialog; set in showDownloadDialog and dismissed by the handler on finish
     * or error.
     */
    private CustomAlertDialog dialog;

    private String updateMessage = "";
    private String downloadUrl = "";
    private String totalSize;
    private String downloadedSize;
    /**
     * Built by the download thread and kept in the shared instance, so later downloads see the
     * previous values.
     */
    private String updateDir = "";
    private String apkPath = "";
    private String tmpPath = "";

    /**
     * Percentage written by the download thread and read on MSG_PROGRESS.
     */
    private int progress;
    /**
     * Checked after each written chunk, and the download loop stops once it is true; getInstance
     * sets it back to false.
     */
    private boolean cancelled;
    /**
     * Installed version name, compared as a string with the server's version code.
     */
    private String versionName = "";
    private int versionCode;
    private ProgressBar progressBar;
    private TextView progressText;
    private Thread downloadThread;

    private LoadingDialog loadingDialog;

    /**
     * Single shared instance, created lazily without locking.
     */
    private static UpdateManager instance;

    /**
     * Every call clears cancelled, so a stopped download does not stay stopped for the next use.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        instance.cancelled = false;
        return instance;
    }

    /**
     * 销毁进度条
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 检测软件更新
     *
     * @param activity   当前Activity
     * @param loading   加载
     * @param dialog    升级提示框
     */
    @SuppressLint("HandlerLeak")
    public void checkUpdate(final BaseActivity activity, boolean loading,
                            final boolean dialog, final UpdateListener l) {
        // Must come first, because loadCurrentVersion and the dialogs use this activity.
        this.activity = activity;
        loadCurrentVersion();
        // 显示进度条
        if (loading) {
            // The dialog is reused while loadingDialog stays set; dismissLoadingDialog clears it,
            // so the next check builds a new one.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this.activity);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show("正在检测，请稍后...");
            } else {
                loadingDialog.show();
            }
        }

        // Handles the result on the looper of the thread that called checkUpdate. msg.what is not
        // read: an exception object or a null obj makes the cast or getVersionCode throw, and the
        // catch turns that into onCheckError.
        @SuppressLint("HandlerLeak") final Handler handle = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    updateInfo = (UpgradeInfo) msg.obj;
                    String lvc = updateInfo.getVersionCode();
                    String lv = lvc;
                    // There is no update when the server gives no version or one equal to the
                    // installed versionName; any other value, even a lower one, counts as an
                    // update.
                    if(TextUtils.isEmpty(lv) || versionName.equals(lv)){
                        l.onNoUpdate();
                    }else {
                        // 版本更新日志
                        downloadUrl = updateInfo.getDownUrl();
                        // Also published on AppApplication.update.
                        AppApplication.update = updateInfo;
                        updateMessage = updateInfo.getUpgradeLog();
                        if (dialog) {
                            showUpdateDialog(updateInfo.getUpgradeType(),
                                    activity);
                        }
                        // true tells the listener the update can be put off (type "s"); any other
                        // type is mandatory.
                        l.onUpdateFound("s".equals(updateInfo.getUpgradeType()));
                    }
                } catch (Exception e) {
                    l.onCheckError();
                }
            }
        };
        // The request is built and started inside a Runnable passed to TaskExecutor; the callbacks
        // reach the caller only through handle.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NetworkApiUtils.resolveUrl(ApiConstants.AppApi.VERSION_CHECK, activity)
                        .tag(this).execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onSuccess(String body, okhttp3.Call call,
                                          okhttp3.Response response) {
                        parseResponse((String) body, call, response);
                    }

                    public void parseResponse(String body, okhttp3.Call call,
                                              okhttp3.Response response) {
                        // If the response text isn't JSON, the exception is sent to the handler,
                        // which calls onCheckError.
                        try {
                            Message msg = handle.obtainMessage();
                            JSONObject resjson = NBSJSONObjectInstrumentation.init(body);

                            // The update data sits as a JSON string under "body"; an empty or
                            // missing value sends a message with a null obj, which the handler
                            // reports as an error.
                            String bodyjson = resjson.optString("body");
                            UpgradeInfo ui = null;
                            if (!StringUtils.isEmpty(bodyjson)) {
                                try {
                                    ui = UpgradeInfo.parse(bodyjson);
                                    msg.what = 1;
                                    msg.obj = ui;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg.what = -1;
                                    msg.obj = e;
                                }
                            }
                            handle.sendMessage(msg);
                        } catch (JSONException x) {
                            x.printStackTrace();
                            handle.sendMessage(handle.obtainMessage(-1, x));
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, okhttp3.Response response, Exception error) {
                        // On a request error the exception is sent to the handler, which calls
                        // onCheckError.
                        super.onError(call, response, error);
                        handle.sendMessage(handle.obtainMessage(-1, error));
                    }
                });

            }
        });
    }

    /**
     * 获取当前软件的版本号
     */
    private void loadCurrentVersion() {
        // versionCode is filled too; a missing package leaves both fields at their previous
        // values.
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Same lookup as loadCurrentVersion, but returns the name without storing it and quietly
     * returns "" on failure.
     */
    private String getCurrentVersionName() {
        String versionName = "";
        try {
            PackageInfo pi = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
    /**
     * 显示更新对话框
     *
     * @param upgradeType "s" 表示可稍后更新
     */
    private void showUpdateDialog(final String upgradeType, final Context context) {

        // Shows nothing if the activity is finishing or is not a BaseActivity; the cast assumes
        // any non-null context is an Activity.
        if (context != null && !((Activity) context).isFinishing()) {
            if (context instanceof BaseActivity) {
                final BaseActivity dialogActivity = (BaseActivity) context;
                // Uses the activity's own mCustomAlertDialog, made non-cancelable so the user must
                // pick a button.
                dialogActivity.mCustomAlertDialog.reset().setTitleText("软件版本更新").setMessageText(updateMessage)
                        .setPositiveButton("立即更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                dialogActivity.mCustomAlertDialog.dismiss();
                                showDownloadDialog(context);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        }).setNegativeButton("s".equals(upgradeType) ? "明天再说" : "退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // For a mandatory update (any type but "s") the negative button exits the
                        // app; for "s" it records the delay through setLateUpdate(1).
                        dialogActivity.mCustomAlertDialog.dismiss();
                        // 强制更新
                        if (!"s".equals(upgradeType)) {
                            // 结束应用程序
                            AppManager.getInstance().exitApp(context);
                        } else {
                            ((AppApplication) AppApplication.getInstance()).setLateUpdate(1);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }).cancelable(false).show();
            }
        }
    }

    /**
     * 显示版本下载的对话框
     */
    private void showDownloadDialog(Context context) {
        // Progress views are set up only for a BaseActivity, but the download starts either way;
        // without them the handler's progress updates throw and are swallowed.
        if (context instanceof BaseActivity) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.update_progress, null);
            progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
            progressText = (TextView) v.findViewById(R.id.update_progress_text);
            BaseActivity baseContext = ((BaseActivity) context);
            baseContext.mCustomAlertDialog.reset().setTitleText("正在下载新版本")
                    .setCustomView(v, false)
                    .cancelable(false).show();
            // Kept so the handler can dismiss this dialog when the download ends.
            dialog = baseContext.mCustomAlertDialog;
        }

        // 下载apk
        startDownload();

    }

    /**
     * 开始下载应用
     */
    private void startDownload() {
        // Each call starts a new thread running downloadTask.
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * Created with the instance, so it runs on that thread's looper and applies the values the
     * download thread left in the shared fields. Any exception, such as a null view or dialog, is
     * printed and ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_PROGRESS:
                        progressBar.setProgress(progress);
                        progressText.setText(downloadedSize + "/" + totalSize);
                        break;
                    case MSG_FINISH:
                        dialog.dismiss();
                        // The APK is checked and launched only after the dialog is closed.
                        installDownloadedApk();
                        break;
                    case MSG_ERROR:
                        dialog.dismiss();
                        if (activity instanceof BaseActivity) {
                            activity.showToast("无法下载安装文件，请检查SD卡是否挂载");
                        } else {
                            AppHelper.showToastMessage(activity,
                                    "无法下载安装文件，请检查SD卡是否挂载", 3000);
                        }
                }
            } catch (Exception  e) {
                e.printStackTrace();
            }


        }

        ;
    };

    /**
     * 下载应用程序
     */
    private Runnable downloadTask = new Runnable() {

        @Override
        public void run() {
            // Any URL or IO failure posts MSG_ERROR; an APK already downloaded for this version is
            // installed directly without a new request.
            try {
                // Both names include the server's version code, so each version has its own temp
                // and final file.
                String apkName = "B2CTestDemo-" + updateInfo.getVersionCode() + ".apk";
                String tmpApk = "B2CTestDemo-" + updateInfo.getVersionCode() + ".tmp";

                // 判断是否挂载了SD卡
                String storageState = Environment.getExternalStorageState();
                // If storage is not mounted, the paths keep their earlier values, empty on first
                // use, and the check below posts MSG_ERROR.
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    updateDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/databank/update/";
                    File file = new File(updateDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    apkPath = updateDir + apkName;
                    tmpPath = updateDir + tmpApk;
                }

                if (apkPath == null || apkPath == "") {
                    handler.sendEmptyMessage(MSG_ERROR);
                    return;
                }
                FileOutputStream fos = null;
                // The final file appears only through the rename at the end, so a partial download
                // stays in the .tmp file, which the next attempt opens again and truncates.
                File ApkFile = new File(apkPath);
                if (!ApkFile.exists()) {
                    File tmpFile = new File(tmpPath);
                    fos = new FileOutputStream(tmpFile);
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    try {

                    conn = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(downloadUrl).openConnection());
                    conn.connect();
                    // Taken from the response headers and used only for the size text and the
                    // percentage.
                    int length = conn.getContentLength();
                    is = conn.getInputStream();

                    DecimalFormat df = new DecimalFormat("0.00");
                    // Example: 5242880 bytes gives 5242880 / 1024 / 1024 = 5.00, shown as
                    // "5.00MB".
                    totalSize = df.format((float) length / 1024 / 1024) + "MB";

                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        // Reads up to 1024 bytes; -1 marks the end of the stream.
                        int numread = is.read(buf);
                        count += numread;
                        downloadedSize = df.format((float) count / 1024 / 1024) + "MB";
                        // Example: 524288 of 1048576 bytes gives 0.5 * 100 = 50.
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        // End of stream: the temp file is renamed to the final name, and
                        // MSG_FINISH is posted only if the rename succeeds.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            if (tmpFile.renameTo(ApkFile)) {
                                handler.sendEmptyMessage(MSG_FINISH);
                            } else {
                                handler.sendEmptyMessage(MSG_ERROR);
                            }
                            break;
                        }

                        // Written after the progress message; the loop re-checks cancelled only
                        // after each write, and a cancelled download leaves the .tmp file without
                        // renaming it.
                        fos.write(buf, 0, numread);
                    } while (!cancelled);// 取消时停止下载

                    } finally {
                    // Runs on every exit from the download, including cancellation and errors.
                    fos.close();
                    if (is != null) {
                        is.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                    }
                } else {
                    // An APK that is already present goes straight to install, called here on the
                    // download thread.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    installDownloadedApk();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

    };

    /**
     * 下载完成后自动安装
     */
    private void installDownloadedApk() {
        // Uses the path from the latest download; a missing file does nothing.
        File file = new File(apkPath);
        if (file.exists()) {
            // A file whose package name or signatures differ from the installed app is deleted
            // instead of installed.
            if (!isSignedLikeInstalledApp(file)) {
                file.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 安装包的包名与签名须与当前应用一致
     */
    private boolean isSignedLikeInstalledApp(File file) {
        // Without an activity there is no PackageManager, so the check fails.
        if (activity == null) {
            return false;
        }
        try {
            PackageManager pm = activity.getPackageManager();
            // Reads the package name and signatures from the APK file without installing it; null
            // means the file could not be read as a package.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so both
            // must hold the same signatures in the same order.
            return activity.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 从 start 处读取到下一个 '.' 之前的数字段
     *
     * @return {该段的数值, '.' 所在的下标（或字符串长度）}
     */
    public static int[] splitVersion(String sversion, int start) {
        // Example: "1.12.3" from index 2 collects "12" and stops at the '.' at index 4, giving
        // {12, 4}; the next call should start at 5 to skip the dot. A start at or past the end
        // parses an empty string.
        int arraySize = 2;
        int[] array = new int[arraySize];
        int count = 0; // 计数器
        int result = 0; // 存放结果的值
        StringBuilder resultS = new StringBuilder();
        while (start < sversion.length()) {
            char c = sversion.charAt(start);
            if (c != '.') {
                resultS.append(c);
                start++;
            } else {
                break;
            }
        }

        // Any characters collected before the dot, digits or not, go to StringUtils.parseInt as
        // they are.
        result = StringUtils.parseInt(resultS.toString());
        array[count++] = result;
        array[count] = start;
        return array;
    }

    /**
     * 版本更新检测接口
     */
    public interface UpdateListener {
        /**
         * b is true for an update that can be put off (type "s").
         */
        void onUpdateFound(boolean b);
        void onNoUpdate();

        void onCheckError();
    }
}

/*
 * Fluent builder for a multi-permission request. checkMutiPermission keeps only the permissions
 * not yet granted. If some are missing, it parks the callback in a static slot and starts
 * PermissionActivity with their names plus the title and message. The static field is the only
 * link between the two classes, since a callback object cannot travel in an Intent.
 */
package cn.renberel.app.view.HiPermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 多权限申请：已全部获得时直接回调 onFinish()；否则由 PermissionActivity 向系统申请并逐项回调。
 * create(ctx) 创建，permissions(List) 权限，title(String) 标题，msg(String) 说明，filterColor(int) 颜色，
 * animStyle(int) 动画，style(int) 样式，checkMutiPermission(PermissionCallback) 开始申请。
 */
public class HiPermission {
    /**
     * There is a single shared slot: a second request started before the first is answered
     * overwrites it, and the first callback is never called.
     */
    static PermissionCallback pendingCallback;

    private final Context context;
    /**
     * Starts empty, so a check with no permissions calls onFinish at once; passing null to
     * permissions() makes the check loop throw.
     */
    private List<PermissionItem> permissions = new ArrayList<>();
    private String title;
    private String msg;
    private int filterColor;
    private int animStyle;
    private int style;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission filterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    public HiPermission animStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (PermissionItem item : permissions) {
            // A permission listed twice that is not yet granted is added to the request twice.
            if (ContextCompat.checkSelfPermission(context, item.Permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.Permission);
            }
        }
        if (missing.isEmpty()) {
            // A null callback is allowed; the check then ends silently.
            if (callback != null) callback.onFinish();
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putStringArrayListExtra("permissions", missing);
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        // A context that is not an Activity, such as the application, can start an activity only
        // with FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

package cn.renberel.app.view.HiPermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 多权限申请：已全部获得时直接回调 b()；否则由 PermissionActivity 向系统申请并逐项回调。
 * a(ctx) 创建，a(List) 权限，a(String) 标题，b(String) 说明，a(int) 颜色，b(int) 动画，c(int) 样式，
 * a(PermissionCallback) 开始申请。
 */
public class HiPermission {
    static PermissionCallback pendingCallback;

    private final Context context;
    private List<PermissionItem> permissions = new ArrayList<>();
    private String title;
    private String msg;
    private int filterColor;
    private int animStyle;
    private int style;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission a(Context context) {
        return new HiPermission(context);
    }

    public HiPermission a(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public HiPermission a(String title) {
        this.title = title;
        return this;
    }

    public HiPermission b(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission a(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    public HiPermission b(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public HiPermission c(int style) {
        this.style = style;
        return this;
    }

    public void a(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (PermissionItem item : permissions) {
            if (ContextCompat.checkSelfPermission(context, item.Permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.Permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.b();
            return;
        }
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putStringArrayListExtra("permissions", missing);
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

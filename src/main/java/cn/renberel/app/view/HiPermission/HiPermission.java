package cn.renberel.app.view.HiPermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请: checks a list of permissions; all granted finishes at once, otherwise the missing ones
 * are requested from the system and the check closes.
 * a(ctx) create, a(List) permissions, a(String) title, b(String) msg, a(int) filterColor,
 * b(int) animStyle, c(int) style, a(cb) checkMutiPermission.
 */
public class HiPermission {
    public static final int REQUEST_CODE_MUTI = 2;

    private final Context context;
    private List<PermissionItem> permissions = new ArrayList<PermissionItem>();
    String title;
    String msg;
    int filterColor;
    int animStyle;
    int style;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission a(Context context) {
        return new HiPermission(context);
    }

    public HiPermission a(List<PermissionItem> permissionItems) {
        permissions = permissionItems;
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

    public HiPermission a(int color) {
        filterColor = color;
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
        List<String> missing = new ArrayList<String>();
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i).Permission;
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.b(permission, i);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[missing.size()]), REQUEST_CODE_MUTI);
        }
        callback.a();
    }
}

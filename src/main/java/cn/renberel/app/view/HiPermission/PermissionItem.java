/*
 * Holds one permission. HiPermission checks only Permission; the display name and icon resource
 * ride along with it.
 */
package cn.renberel.app.view.HiPermission;

/**
 * 一项要申请的权限：权限名、显示名、图标。
 */
public class PermissionItem {
    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}

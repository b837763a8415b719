package cn.renberel.app.common;

/**
 * API paths on the active host (AppUrls.apiBase), resolved by NetworkApiUtils.resolveUrl.
 */
public class ApiConstants {
    public static class AppApi {
        /** The newest version of the app (UpdateManager.checkUpdate). */
        public static final String VERSION_CHECK = "/system/getversion";
    }
}

package cn.renberel.app.common;

/**
 * 应用常量
 */
public class AppConstants {
    /**
     * The last part of the signed text of HttpUtils.buildSignedUrl. A setting: its value is ours,
     * not the server's, which no code here gives.
     */
    public static final String FallbackEncryptKey = "renberel-fallback-key";
}

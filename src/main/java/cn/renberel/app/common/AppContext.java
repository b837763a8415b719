package cn.renberel.app.common;

import android.content.Context;

import cn.renberel.app.base.AppApplication;

/**
 * The application's context for code that has none at hand.
 */
public class AppContext {

    public static Context getInstance() {
        return AppApplication.mContext;
    }

    public static Context getContext() {
        return AppApplication.mContext;
    }
}

// Stand-in for the MVP base library's application class, written from this app's callers (stubs/).
package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for the library's helpers. */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}

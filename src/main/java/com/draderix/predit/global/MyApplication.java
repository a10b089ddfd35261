package com.draderix.predit.global;

import android.content.Context;

import com.draderix.predit.database.greenDao.db.DaoMaster;
import com.draderix.predit.database.greenDao.db.DaoSession;
import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Holds the sign-in token, the flags the splash requests answer, and the local database.
 */
public class MyApplication extends BaseApplication {
    public static Context context;
    /** "" while logged out. */
    public static String access_token = "";
    /** 1 when the signed-in user is a member. */
    public static int isVip = 0;
    /** VIP purchase counts as open until the server answers. */
    public static int openVip = 1;
    /** Ads count as off until the server answers. */
    public static int adOpen = 0;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "predit.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean getVip() {
        return isVip == 1;
    }

    public static boolean getOpenVip() {
        return openVip == 1;
    }

    public static boolean getAdOpen() {
        return adOpen == 1;
    }
}

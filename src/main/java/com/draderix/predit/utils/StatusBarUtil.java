/*
 * Sets the status bar background to a colour resource and, on request, switches its icons to dark,
 * each step guarded by the API level that introduced it.
 */
package com.draderix.predit.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status-bar colour and text mode.
 */
public class StatusBarUtil {

    /** Colours the status bar with the colour resource; dark text when darkText. */
    public static void setStatusBarMode(Activity activity, boolean darkText, int colorId) {
        // Below Lollipop the window has no status-bar colour call, so nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag has to be cleared and the system-bar background flag set, or the
        // colour set next is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        // Light status-bar mode exists only from Marshmallow; the flag is ORed in so other
        // visibility flags survive, and passing false never clears it.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

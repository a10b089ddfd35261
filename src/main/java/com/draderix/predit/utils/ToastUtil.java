package com.draderix.predit.utils;

import android.widget.Toast;

import com.draderix.predit.global.MyApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}

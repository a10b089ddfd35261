/*
 * Creates the rename and delete dialogs from their layouts; callers show them and look up their
 * views themselves.
 */
package com.draderix.predit.widget;

import android.app.Dialog;
import android.content.Context;

import com.draderix.predit.R;

/**
 * The rename and delete dialogs, returned not yet shown.
 */
public class DialogUtil {

    public static Dialog showRename(Context context) {
        return create(context, R.layout.dialog_rename);
    }

    public static Dialog showDelete(Context context) {
        return create(context, R.layout.dialog_delete);
    }

    /**
     * Each call makes a new Dialog bound to the given context, which must be an activity for the
     * dialog to be shown.
     */
    private static Dialog create(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layoutId);
        return dialog;
    }
}

package com.evsavex.yuelai.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: a new show replaces the one still open.
 */
public class ProgressUtil {

    private static ProgressDialog dialog;
    private static Context owner;

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static synchronized void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        owner = context;
        dialog.show();
    }

    /**
     * May be called from any thread: the dialog dismisses itself on its own thread.
     */
    public static synchronized void dismiss() {
        if (dialog == null) {
            return;
        }
        // A destroyed activity has already removed the dialog's window.
        if (!(owner instanceof Activity) || !((Activity) owner).isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}

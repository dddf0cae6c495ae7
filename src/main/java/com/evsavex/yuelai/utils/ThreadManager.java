/*
 * Hands out Handlers bound to the main looper, so work can be posted to the UI thread.
 */
package com.evsavex.yuelai.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    /**
     * 主线程 Handler，用于把任务切回 UI 线程
     */
    public static Handler getMainHandler() {
        // A new Handler each call; all of them post to the same queue.
        return new Handler(Looper.getMainLooper());
    }
}

/*
 * Passes debug, warning and error messages straight to android.util.Log under the given tag.
 */
package com.zeus.log.api;

import android.util.Log;

public final class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

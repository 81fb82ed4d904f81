/*
 * Writes one debug line per event, so type ADS_PLAT, title "BANNER x" and msg "home" produce
 * "[ADS_PLAT] BANNER x: home".
 */
package com.zeus.core.impl;

import com.zeus.core.impl.base.LogType;
import com.zeus.log.api.LogUtils;

public class DebugLogManager {

    private static final String TAG = DebugLogManager.class.getName();

    public static void log(LogType type, String title, String msg) {
        LogUtils.d(TAG, "[" + type + "] " + title + ": " + msg);
    }
}

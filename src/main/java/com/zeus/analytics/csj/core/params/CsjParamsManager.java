/*
 * Reads the app's manifest meta-data on each initAnalyticsParams call and exposes it as
 * AnalyticsParams only when a CsjAppId entry is present; getAnalyticsParams returns null before
 * that, or when the entry is missing or the lookup failed.
 */
package com.zeus.analytics.csj.core.params;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zeus.analytics.impl.ifc.entity.AnalyticsParams;
import com.zeus.log.api.LogUtils;

public final class CsjParamsManager {

    private static final String TAG = CsjParamsManager.class.getName();
    private static AnalyticsParams analyticsParams;

    public static void initAnalyticsParams(Context context) {
        // Cleared first so that a failed or incomplete read leaves null rather than the previous
        // result.
        analyticsParams = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.containsKey("CsjAppId")) {
                analyticsParams = new AnalyticsParams(metaData);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "[read csj params failed] " + e);
        }
    }

    public static AnalyticsParams getAnalyticsParams() {
        return analyticsParams;
    }
}

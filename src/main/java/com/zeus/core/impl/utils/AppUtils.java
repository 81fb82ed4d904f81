/*
 * Reads facts about the running app from the PackageManager: its version code, its label, and a
 * SignEncoder form of its first signing certificate. The version code falls back to 0 and the
 * signature to "" when the package is not found.
 */
package com.zeus.core.impl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.zeus.core.impl.common.sign.SignEncoder;

public final class AppUtils {

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppName(Context context) {
        // loadLabel gives a CharSequence, which may be styled; String.valueOf flattens it to a
        // plain String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getSign(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is used; a null or empty array gives "" rather than an
            // exception.
            return signatures == null || signatures.length == 0 ? "" : SignEncoder.encode(signatures[0].toCharsString());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Reads device identifiers: the telephony device ID, or "" when the app lacks permission to read
 * it, and the Secure ANDROID_ID setting.
 */
package com.zeus.core.impl.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceUtils {

    public static String getIMEI(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // Only SecurityException is caught; getDeviceId can still return null on a device
            // without telephony.
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

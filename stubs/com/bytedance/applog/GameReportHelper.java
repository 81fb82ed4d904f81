/*
 * Each game event becomes one text line passed to AppLog.report.
 */
package com.bytedance.applog;

import java.util.Arrays;

/**
 * Stand-in for the AppLog SDK's game events: each is reported through AppLog.
 */
public final class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.report("register " + method + " " + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.report("login " + method + " " + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        AppLog.report("purchase " + Arrays.asList(type, name, id, num, channel, currency, isSuccess, amount));
    }
}

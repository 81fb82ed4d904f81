package com.bytedance.applog;

/**
 * Stand-in for the AppLog SDK's game events: each is reported through AppLog.
 */
public final class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.report("register method=" + method + " success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.report("login method=" + method + " success=" + isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel,
                                       String currency, boolean isSuccess, int amount) {
        AppLog.report("purchase type=" + type + " name=" + name + " id=" + id + " num=" + num + " channel="
                + channel + " currency=" + currency + " success=" + isSuccess + " amount=" + amount);
    }
}

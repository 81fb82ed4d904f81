package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AppLog analytics SDK, which no registry serves: each call logs itself and
 * keeps what it reports in EVENTS, in call order.
 */
public final class AppLog {

    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    static void report(String event) {
        Log.d("AppLog", event);
        EVENTS.add(event);
    }

    /**
     * Unlike the SDK's init, which starts its reporting, this sends nothing and records only aid
     * and channel.
     */
    public static void init(Context context, InitConfig config) {
        report("init " + config.aid + " " + config.channel);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        report("setOaidObserver");
    }

    public static void onResume(Context context) {
        report("onResume " + context);
    }

    public static void onPause(Context context) {
        report("onPause " + context);
    }

    public static void onEventV3(String event, JSONObject params) {
        report(event + " " + params);
    }
}

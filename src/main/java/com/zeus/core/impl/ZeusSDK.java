/*
 * Process-wide singleton that holds the app context, app key and channel names, records the first
 * launch time and installs ActivityLifecycleManager. It also offers a single background thread and
 * a way to post work to the main thread. init must run before getContext or anything that depends
 * on it, such as ZeusCache.
 */
package com.zeus.core.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZeusSDK {

    private static final ZeusSDK INSTANCE = new ZeusSDK();
    /**
     * A single thread, so runnables given to post run one at a time in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Context context;
    private String appKey;
    private String channelName;
    private String channelNameTag;
    private long firstLaunchedTime;

    private ZeusSDK() {
    }

    public static ZeusSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String channelName, String channelNameTag) {
        // The application context keeps the singleton from holding an activity; the later cast to
        // Application depends on it.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.channelName = channelName;
        this.channelNameTag = channelNameTag;
        SharedPreferences preferences = this.context.getSharedPreferences("zeus_sdk", Context.MODE_PRIVATE);
        firstLaunchedTime = preferences.getLong("first_launched_time", 0);
        // Zero means nothing is stored yet; the first init writes the current time, and later
        // inits, even after restarts, keep it.
        if (firstLaunchedTime == 0) {
            firstLaunchedTime = System.currentTimeMillis();
            preferences.edit().putLong("first_launched_time", firstLaunchedTime).apply();
        }
        Application application = (Application) this.context;
        // Unregistering first keeps repeated init calls from adding the callbacks twice, which
        // would deliver every event twice.
        application.unregisterActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelNameTag() {
        return channelNameTag;
    }

    public long getFirstLaunchedTime() {
        return firstLaunchedTime;
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        // The runnable runs later on the main thread, even when this is called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

/*
 * A single application-wide lifecycle callback that ZeusSDK.init registers with the Application.
 * It passes created, resumed and paused events to every registered ActivityLifecycleAdapter in
 * registration order and ignores the other events. Only onCreate receives the activity; resume and
 * pause listeners learn that some activity changed state, but not which one.
 */
package com.zeus.core.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zeus.core.impl.base.lifecycle.ActivityLifecycleAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    /**
     * Copy-on-write, so a listener added during dispatch does not disturb the loop, and each loop
     * walks the list as it stood when it began; adding the same listener twice makes it fire
     * twice.
     */
    private final List<ActivityLifecycleAdapter> listeners = new CopyOnWriteArrayList<>();

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void addActivityLifecycleListener(ActivityLifecycleAdapter listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleAdapter listener : listeners) {
            listener.onCreate(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleAdapter listener : listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleAdapter listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package com.zeus.core.impl.base.lifecycle;

import android.app.Activity;

/**
 * Activity 生命周期监听，按需覆写
 */
public abstract class ActivityLifecycleAdapter {

    public void onCreate(Activity activity) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

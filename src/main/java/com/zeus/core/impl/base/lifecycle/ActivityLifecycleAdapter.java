/*
 * Base listener whose lifecycle hooks do nothing, so subclasses override only the ones they need.
 */
package com.zeus.core.impl.base.lifecycle;

import android.app.Activity;

public abstract class ActivityLifecycleAdapter {

    public void onCreate(Activity activity) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

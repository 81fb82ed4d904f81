/*
 * Loads one banner by asking the first IAdPlugin found through ServiceLoader and handing it a
 * BannerListener built around this object; when no plugin is registered, the listener gets error
 * -1 at once.
 */
package com.zeus.ads.impl.banner;

import android.app.Activity;

import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.ads.api.plugin.IAdPlugin;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.ServiceLoader;

public class BannerAd {

    static final String TAG = BannerAd.class.getName();
    final IBannerAdListener listener;
    final boolean retryOnError;
    WeakReference<Activity> activityRef;
    int options;
    String scene;

    public BannerAd(IBannerAdListener listener, boolean retryOnError) {
        this.listener = listener;
        this.retryOnError = retryOnError;
    }

    public void loadBanner(Activity activity, int options, String scene) {
        // The weak reference keeps this object from holding the activity alive; activity, options
        // and scene stay on the instance that BannerListener receives.
        this.activityRef = new WeakReference<>(activity);
        this.options = options;
        this.scene = scene;
        // Only the first provider found is used, even when several are registered.
        Iterator<IAdPlugin> plugins = ServiceLoader.load(IAdPlugin.class, IAdPlugin.class.getClassLoader()).iterator();
        if (plugins.hasNext()) {
            plugins.next().loadBanner(activity, options, scene, new BannerListener(this));
        } else if (listener != null) {
            listener.onAdError(-1, "没有可用的广告插件");
        }
    }
}

/*
 * Contract for an ad provider that BannerAd finds through ServiceLoader; it loads a banner and
 * reports through the given listener.
 */
package com.zeus.ads.api.plugin;

import android.app.Activity;

import com.zeus.ads.api.banner.IBannerAdListener;

public interface IAdPlugin {

    void loadBanner(Activity activity, int options, String scene, IBannerAdListener listener);
}

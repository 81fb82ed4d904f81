package com.zeus.ads.api.plugin;

import android.app.Activity;

import com.zeus.ads.api.banner.IBannerAdListener;

/**
 * An ad network, found by BannerAd through java.util.ServiceLoader.
 */
public interface IAdPlugin {

    /**
     * @param options Gravity：Banner 在页面中的位置
     */
    void loadBanner(Activity activity, int options, String scene, IBannerAdListener listener);
}

/*
 * Relays banner ad events to the owning BannerAd's user listener, adding debug log reports. Click,
 * close and show also call AdEventTracker.onAdEvent after the listener. On error, when
 * retryOnError is set and the referenced Activity still exists, it reloads the banner with the
 * last options and scene instead of reporting. The user listener and debug log see the error only
 * when no retry is made.
 */
package com.zeus.ads.impl.banner;

import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.AdType;
import com.zeus.ads.impl.api.ZeusAdsDebugLog;
import com.zeus.ads.impl.core.common.AdEventTracker;
import com.zeus.log.api.LogUtils;

class BannerListener implements IBannerAdListener {

    /**
     * Fields read on owner: listener, retryOnError, activityRef, options and scene. This class
     * reads them and does not write them.
     */
    final BannerAd owner;

    BannerListener(BannerAd bannerAd) {
        this.owner = bannerAd;
    }

    @Override
    public void onAdClick(AdPlatform adPlatform, String adContext) {
        LogUtils.d(BannerAd.TAG, "[banner ad onAdClick] adPlatform=" + adPlatform + ",scene=" + adContext);
        ZeusAdsDebugLog.onClick(AdType.BANNER, adContext);
        // The user listener may be unset, so every callback checks it for null before forwarding.
        if (owner.listener != null) {
            owner.listener.onAdClick(adPlatform, adContext);
        }
        AdEventTracker.onAdEvent();
    }

    @Override
    public void onAdClose(AdPlatform adPlatform, String adContext) {
        LogUtils.d(BannerAd.TAG, "[banner ad onAdClose] adPlatform=" + adPlatform + ",scene=" + adContext);
        if (owner.listener != null) {
            owner.listener.onAdClose(adPlatform, adContext);
        }
        AdEventTracker.onAdEvent();
    }

    @Override
    public void onAdError(int errorCode, String errorMsg) {
        LogUtils.w(BannerAd.TAG, "[banner ad onAdError] code=" + errorCode + ",msg=" + errorMsg);
        // Retrying needs the Activity. If the reference is null or cleared, the error goes to the
        // listener instead. With retryOnError set and the Activity alive, each error starts a new
        // load.
        if (owner.retryOnError && owner.activityRef != null && owner.activityRef.get() != null) {
            //加载上一次得Options
            owner.loadBanner(owner.activityRef.get(), owner.options, owner.scene);
        } else {
            if (owner.listener != null) {
                owner.listener.onAdError(errorCode, errorMsg);
            }
            //上报错误日志
            ZeusAdsDebugLog.onFailed(AdType.BANNER, owner.scene, errorCode, errorMsg);
        }
    }

    @Override
    public void onAdLoaded() {
        LogUtils.d(BannerAd.TAG, "[banner ad onAdLoaded] ");
        //上报调试日志
        ZeusAdsDebugLog.onLoaded(AdType.BANNER, owner.scene);
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdShow(AdPlatform adPlatform, String adContext) {
        LogUtils.d(BannerAd.TAG, "[banner ad onAdShow] adPlatform=" + adPlatform + ",scene=" + adContext);
        //上报调试日志
        ZeusAdsDebugLog.onShow(AdType.BANNER, adContext);
        if (owner.listener != null) {
            owner.listener.onAdShow(adPlatform, adContext);
        }
        AdEventTracker.onAdEvent();
    }
}

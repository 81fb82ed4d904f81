/*
 * Callbacks for one banner's lifecycle; click, close and show carry the serving platform and an ad
 * context string, while errors carry only a code and message.
 */
package com.zeus.ads.api.banner;

import com.zeus.ads.api.plugin.AdPlatform;

public interface IBannerAdListener {

    void onAdClick(AdPlatform adPlatform, String adContext);

    void onAdClose(AdPlatform adPlatform, String adContext);

    void onAdError(int errorCode, String errorMsg);

    void onAdLoaded();

    void onAdShow(AdPlatform adPlatform, String adContext);
}

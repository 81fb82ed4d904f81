package com.zeus.ads.impl.api;

import com.zeus.ads.api.plugin.AdType;
import com.zeus.core.impl.DebugLogManager;
import com.zeus.core.impl.base.LogType;

/**
 * 广告调试日志
 */
public final class ZeusAdsDebugLog {

    public static void onClick(AdType adType, String scene) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 广告点击", "scene=" + scene);
    }

    public static void onLoaded(AdType adType, String scene) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 广告加载成功", "scene=" + scene);
    }

    public static void onShow(AdType adType, String scene) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 广告展示", "scene=" + scene);
    }

    public static void onFailed(AdType adType, String scene, int code, String msg) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 广告加载失败", "scene=" + scene + ",code=" + code + ",msg=" + msg);
    }
}

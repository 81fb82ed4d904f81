/*
 * Formats ad lifecycle events into debug log lines under the ADS_PLAT type, each titled with the
 * ad type plus an event word and carrying the scene as the message.
 */
package com.zeus.ads.impl.api;

import com.zeus.ads.api.plugin.AdType;
import com.zeus.core.impl.DebugLogManager;
import com.zeus.core.impl.base.LogType;

public final class ZeusAdsDebugLog {

    public static void onClick(AdType adType, String scene) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 点击", scene);
    }

    public static void onLoaded(AdType adType, String scene) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 加载成功", scene);
    }

    public static void onShow(AdType adType, String scene) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 展示", scene);
    }

    /**
     * The message joins scene, code and msg, so scene "home", code 3 and msg "timeout" give
     * "home,code=3,msg=timeout".
     */
    public static void onFailed(AdType adType, String scene, int code, String msg) {
        DebugLogManager.log(LogType.ADS_PLAT, adType + " 加载失败", scene + ",code=" + code + ",msg=" + msg);
    }
}

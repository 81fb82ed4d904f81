/*
 * Counts ad events per calendar day in ZeusCache: it reads the day's counter (0 if absent) and
 * saves it plus one under a key ending in the current date.
 */
package com.zeus.ads.impl.core.common;

import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.utils.DateUtils;

public final class AdEventTracker {

    public static void onAdEvent() {
        String cacheKey = "core_ad_event_times_cache_" + DateUtils.getCurrentDateOfYearMonthDay();
        ZeusCache.getInstance().saveInt(cacheKey, ZeusCache.getInstance().getInt(cacheKey) + 1);
    }
}

/*
 * Loads banners through BannerAd using StubAdPlugin, which draws an "AD" bar and a close button
 * into the activity's content view. The tests check the listener calls, the views left on screen
 * and the day's ad event counter. They also check that an ad error reloads the banner only when
 * BannerAd was built with retry on.
 */
package com.zeus.ads.impl.banner;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zeus.SdkTestCase;
import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;


public class BannerAdTest extends SdkTestCase {

    /**
     * These fields are built anew for each test, so calls and the content view start empty.
     */
    private final IBannerAdListener listener = recorder(IBannerAdListener.class);
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    @Test
    public void bannerShowsAndReportsTapAndClose() {
        // StubAdPlugin reports loaded and shown before loadBanner returns, so no settle is needed;
        // child 0 is the bar and child 1 the close button.
        new BannerAd(listener, false).loadBanner(activity, Gravity.BOTTOM, "home");
        content.getChildAt(0).performClick();
        // Closing removes both views.
        content.getChildAt(1).performClick();
        assertEquals(0, content.getChildCount());
        assertEquals("[onAdLoaded, onAdShow['CSJ','home'], onAdClick['CSJ','home'], onAdClose['CSJ','home']]", calls.toString());
        // The counter's key ends in today's yyyyMMdd number; this one banner session is expected
        // to leave it at 3.
        assertEquals(3, ZeusCache.getInstance().getInt("core_ad_event_times_cache_" + DateUtils.getCurrentDateOfYearMonthDay()));
    }

    @Test
    public void errorReloadsOnlyWithRetry() {
        BannerAd retrying = new BannerAd(listener, true);
        retrying.loadBanner(activity, Gravity.TOP, "level");
        // With retry on, the error is expected to load another banner, adding two views to the two
        // from the first load.
        new BannerListener(retrying).onAdError(5, "no fill");
        // Without retry nothing is reloaded, so the four views from the two loads are all there
        // are.
        new BannerListener(new BannerAd(listener, false)).onAdError(5, "no fill");
        assertEquals(4, content.getChildCount());
        // Calls 0 to 3 are the two loads' onAdLoaded and onAdShow, so no onAdError is recorded
        // ahead of the reload's calls.
        assertEquals("onAdError[5,'no fill']", calls.get(4));
    }
}

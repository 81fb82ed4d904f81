/*
 * Checks that CsjActionAnalytics starts AppLog only when the app's meta-data has a CsjAppId, and
 * that it forwards activity resume and pause. It also checks that SDK login, pay and ad events
 * become AppLog calls. Results are read back from AppLog.EVENTS in call order.
 */
package com.zeus.analytics.plugin.csjaction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.zeus.SdkTestCase;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class CsjActionAnalyticsTest extends SdkTestCase {

    private final CsjActionAnalytics analytics = new CsjActionAnalytics();
    /**
     * EVENTS is static and outlives each test, so init clears it before every start.
     */
    private final List<String> events = AppLog.EVENTS;

    private void init(Bundle metaData) throws Exception {
        Application application = initSdk("demo_app_key");
        // Replaces the app meta-data seen through the package manager before analytics.init reads
        // it; null stands for an app with no meta-data.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .applicationInfo.metaData = metaData;
        events.clear();
        analytics.init();
    }

    @Test
    public void initStartsAppLogAndFollowsTheActivity() throws Exception {
        init(new Bundle());
        // Without a CsjAppId, nothing reaches AppLog.
        assertEquals(0, events.size());
        Bundle metaData = new Bundle();
        metaData.putInt("CsjAppId", 556677);
        init(metaData);
        // The app id comes from the meta-data, and "test_tag" is the fourth argument of
        // ZeusSDK.init in SdkTestCase, used here both as AppLog's channel and as the register
        // method.
        assertEquals("[init 556677 test_tag, register test_tag true, setOaidObserver]", events.toString());
        Activity activity = Robolectric.buildActivity(Activity.class).create().resume().pause().get();
        // The resume and pause must be reported, each with the activity itself, after the three
        // init events.
        assertEquals("[onResume " + activity + ", onPause " + activity + "]", events.subList(3, events.size()).toString());
    }

    @Test
    public void eventsOfTheirNamesReachAppLog() throws Exception {
        init(null);
        analytics.loginEvent(new LoginEvent("login_success"));
        analytics.payEvent(new PayEvent("channel_pay_success", "", "金币", "coin_600", "wechat", 600));
        analytics.loginEvent(new LoginEvent("login_failed"));
        analytics.payEvent(new PayEvent("pay_cancel", "", "金币", "coin_600", "wechat", 600));
        analytics.adEvent(new AdEvent("load_ad", "banner", "gdt", null));
        // Only success events reach AppLog; the failed login, the cancelled payment and load_ad
        // add nothing. A payment of 600 becomes amount 6, with count 1, currency ¥ and 金币 as both
        // type and name, and the login is reported with an empty method.
        assertEquals("[login  true, purchase [金币, 金币, coin_600, 1, wechat, ¥, true, 6]]", events.toString());
        // Each row gives the event, ad type, platform, a fourth field that replaces the platform
        // when set, and the expected text. An empty platform is reported as unknown, and
        // rewardVideo, nativeBanner and rewardInterstitial become video, native and interstitial.
        for (String ad : new String[]{"show_ad,banner,gdt,csj,ad_show csj banner", "click_ad,rewardVideo,gdt,,ad_click gdt video",
                "show_ad,splash,,,ad_show unknown splash", "show_ad,nativeBanner,csj,,ad_show csj native", "show_ad,other,csj,,"
                + "ad_show csj other", "show_ad,rewardInterstitial,csj,,ad_show csj interstitial", "show_ad,interstitialVideo,"
                + "csj,,ad_show csj interstitialVideo"}) {
            // split drops only trailing empty strings, and the expected text is never empty, so
            // every row yields five fields.
            String[] fields = ad.split(",");
            events.clear();
            analytics.adEvent(new AdEvent(fields[0], fields[1], fields[2], fields[3]));
            // The regex reduces the JSON parameters to " platform type", taken from ad_platform
            // and real_ad_type.
            assertEquals(fields[4], events.get(0).replaceAll(" .*\"ad_platform\":\"(\\w+)\".*\"real_ad_type\":\"(\\w+)\".*", " $1 $2"));
        }
    }
}

/*
 * Bridges the SDK's analytics callbacks to the AppLog and GameReportHelper libraries for the
 * CSJACTION channel. init loads plugin parameters, starts AppLog with the configured app id and
 * channel tag, and reports a registration event. It also hooks activity resume and pause into
 * AppLog through a lifecycle listener. The loginEvent, payEvent and adEvent callbacks filter
 * incoming events by name and forward only matching ones, so they depend on init having started
 * AppLog first. If parameters are missing, init only logs a warning and registers nothing.
 */
package com.zeus.analytics.plugin.csjaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.zeus.analytics.csj.core.params.CsjParamsManager;
import com.zeus.analytics.impl.ifc.AnalyticsChannel;
import com.zeus.analytics.impl.ifc.AnalyticsServiceAdapter;
import com.zeus.analytics.impl.ifc.entity.AdEvent;
import com.zeus.analytics.impl.ifc.entity.AnalyticsParams;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.analytics.impl.ifc.entity.PayEvent;
import com.zeus.core.impl.ActivityLifecycleManager;
import com.zeus.core.impl.DebugLogManager;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.LogType;
import com.zeus.core.impl.base.lifecycle.ActivityLifecycleAdapter;
import com.zeus.log.api.LogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：穿山甲行为统计业务管理类
 */
public class CsjActionAnalytics extends AnalyticsServiceAdapter {
    private static final String TAG = CsjActionAnalytics.class.getName();
    /**
     * Key under which the app id is read from the plugin's AnalyticsParams.
     */
    private static final String CSJ_APP_ID = "CsjAppId";

    @Override
    public AnalyticsChannel getAnalyticsChannel() {
        return AnalyticsChannel.CSJACTION;
    }

    @Override
    public void init() {
        DebugLogManager.log(LogType.ANALYTICS_PLAT, "穿山甲行为统计", "正在初始化...");
        LogUtils.d(TAG, "[csj action analytics service init] ");
        Context context = ZeusSDK.getInstance().getContext();
        //初始化插件参数
        CsjParamsManager.initAnalyticsParams(context);
        // Parameters are read only after initAnalyticsParams has loaded them from the context; a
        // null result skips all AppLog setup and falls through to the warning branch.
        AnalyticsParams analyticsParams = CsjParamsManager.getAnalyticsParams();
        if (analyticsParams != null) {
            String appId = analyticsParams.getString(CSJ_APP_ID);
            LogUtils.d(TAG, "[csj action analytics sdk init] appId=" + appId);
            // The channel name tag serves as the AppLog channel, and the same tag is passed to the
            // registration event below.
            InitConfig initConfig = new InitConfig(appId,
                    ZeusSDK.getInstance().getChannelNameTag());
            initConfig.setUriConfig(0);
            initConfig.setEnablePlay(true);
            initConfig.setAbEnable(true);
            initConfig.setAutoStart(true);
            // AppLog is started here, before the registration report is sent and before the OAID
            // observer and lifecycle listener are attached.
            AppLog.init(context, initConfig);
            DebugLogManager.log(LogType.ANALYTICS_PLAT, "穿山甲行为统计", "初始化完成");
            //进行游戏行为投放跟踪
            GameReportHelper.onEventRegister(ZeusSDK.getInstance().getChannelNameTag(), true);
            // The observer only logs the id once it loads; a null Oaid is ignored.
            AppLog.setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(IOaidObserver.Oaid oaid) {
                    if (oaid != null) {
                        LogUtils.d(TAG, "[csj action analytics onOaidLoaded] " + oaid.id);
                    }
                }
            });
            // The listener remembers the most recently created activity and forwards resume and
            // pause to AppLog with it; onResume and onPause receive no activity, so the stored one
            // is used even if a different activity is the one resuming.
            ActivityLifecycleManager.getInstance().addActivityLifecycleListener(new ActivityLifecycleAdapter() {
                // Held weakly so this long-lived listener does not keep a finished activity alive;
                // once it is collected, resume and pause reports are skipped.
                private WeakReference<Activity> mReference;

                @Override
                public void onCreate(Activity activity) {
                    LogUtils.d(TAG, "[onCreate] " + activity);
                    mReference = new WeakReference<>(activity);
                }

                @Override
                public void onResume() {
                    LogUtils.d(TAG, "[onResume] ");
                    // Both checks are needed: mReference is null until the first onCreate, and
                    // get() returns null after the activity is collected.
                    if (mReference != null && mReference.get() != null) {
                        AppLog.onResume(mReference.get());
                    }
                }

                @Override
                public void onPause() {
                    LogUtils.d(TAG, "[onPause] ");
                    if (mReference != null && mReference.get() != null) {
                        AppLog.onPause(mReference.get());
                    }
                }
            });
        } else {
            LogUtils.w(TAG, "[csj action analytics service init failed] params is null.");
        }
    }

    @Override
    public void loginEvent(LoginEvent loginEvent) {
        if (loginEvent != null) {
            // Only successful logins are reported, with an empty account string; every other login
            // event name is dropped.
            if ("login_success".equals(loginEvent.getEvent())) {
                LogUtils.d(TAG, "[csj loginEvent] " + loginEvent);
                GameReportHelper.onEventLogin("", true);
            }
        }
    }

    @Override
    public void payEvent(PayEvent payEvent) {
        if (payEvent != null) {
            // Only channel_pay_success events are reported as purchases; other pay stages are
            // ignored.
            if ("channel_pay_success".equals(payEvent.getPayEvent())) {
                LogUtils.d(TAG, "[csj payEvent] " + payEvent);
                String productCategory = payEvent.getProductCategory();
                String productName = payEvent.getProductName();
                String productId = payEvent.getProductId();
                String payPlat = payEvent.getPayPlatform();
                String currency = "CNY";
                // Integer division by 100 drops the remainder, so a price of 199 reports 1 and a
                // price of 99 reports 0.
                int money = payEvent.getPrice() / 100;
                // An empty category is replaced by the product name, so the purchase carries a
                // category whenever a name exists.
                if (TextUtils.isEmpty(productCategory)) {
                    productCategory = productName;
                }
                LogUtils.d(TAG, "[zeus csj analytics onPurchase] productCategory=" + productCategory + ",productName=" + productName+ ",productId=" + productId + ",payPlat=" + payPlat + ",currency=" + currency + ",money=" + money);
                // Quantity is fixed at 1, and the currency argument is the symbol literal rather
                // than the currency variable, which only appears in the log above.
                GameReportHelper.onEventPurchase(productCategory, productName, productId, 1, payPlat, "\u00a5", true, money);
            }
        }
    }

    @Override
    public void adEvent(AdEvent adEvent) {
        if (adEvent != null) {
            // Only show and click events are forwarded; the event id below becomes ad_show or
            // ad_click accordingly.
            if ("show_ad".equals(adEvent.getAdEvent()) || "click_ad".equals(adEvent.getAdEvent())) {
                LogUtils.d(TAG, "[csj adEvent] " + adEvent);
                String adType = adEvent.getAdType();
                String adPlat = adEvent.getAdSourcePlat();
                // Platform falls back from the source platform to the ad platform and then to
                // unknown, so ad_platform is never empty.
                if (TextUtils.isEmpty(adPlat)) {
                    adPlat = adEvent.getAdPlat();
                }
                if (TextUtils.isEmpty(adPlat)) {
                    adPlat = "unknown";
                }
                String eventId = "ad_" + (("show_ad".equals(adEvent.getAdEvent()) ? "show" : "click"));
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("ad_platform", adPlat);
                params.put("ad_type", adType);
                // Groups detailed ad types into a coarser real_ad_type, for example rewardVideo
                // becomes video and nativeBanner becomes native; a type matching no branch, such
                // as fullscreen, passes through unchanged.
                String realAdType = adType;
                if ("banner".equals(adType)) {
                    realAdType = "banner";
                } else if ("video".equals(adType) || "rewardVideo".equals(adType)) {
                    realAdType = "video";
                } else if ("splash".equals(adType)) {
                    realAdType = "splash";
                } else if ("native".equals(adType) || "nativeInterstitial".equals(adType) || "rewardNativeInterstitial".equals(adType) || "nativeBanner".equals(adType)) {
                    realAdType = "native";
                } else if ("interstitial".equals(adType) || "rewardInterstitial".equals(adType)) {
                    realAdType = "interstitial";
                } else if ("interstitialVideo".equals(adType)) {
                    realAdType = "interstitialVideo";
                }
                params.put("real_ad_type", realAdType);
                JSONObject json = new JSONObject();
                if (params != null && params.size() > 0) {
                    try {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            // Entries with a null value are skipped, so a null adType leaves both
                            // ad_type and real_ad_type out of the JSON.
                            if (!TextUtils.isEmpty(key) && value != null) {
                                json.put(key, value);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The event is sent even if building the JSON failed part-way, carrying whatever
                // keys were added before the exception.
                AppLog.onEventV3(eventId, json);
            }
        }
    }
}

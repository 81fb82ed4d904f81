/*
 * Validates cash-out requests, builds the signed JSON payload and posts it to the SDK as a
 * CashOutTask, and also answers order and history queries. requestCashOut checks fields, then
 * network, then a ten-second throttle, then the isRequesting flag, each failure reporting through
 * the listener and returning. isRequesting and cachedHistory are package-level state shared with
 * CashOutTask and the callback classes. The daily cash-out count lives in ZeusCache under a key
 * that includes the local date, so each calendar day has its own counter.
 */
package com.zeus.cash.impl.cashout;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.cash.api.OnCashOutListener;
import com.zeus.cash.api.OnQueryCashOutHistoryListener;
import com.zeus.cash.api.OnQueryCashOutOrderListener;
import com.zeus.cash.api.entity.CashOutInfo;
import com.zeus.cash.api.entity.CashOutOrderInfo;
import com.zeus.cash.impl.cashout.init.CashOutInitializer;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.common.net.ApiRequest;
import com.zeus.core.impl.common.sign.SignEncoder;
import com.zeus.core.impl.utils.AppUtils;
import com.zeus.core.impl.utils.DateUtils;
import com.zeus.core.impl.utils.DeviceUtils;
import com.zeus.core.impl.utils.NetworkUtils;
import com.zeus.log.api.LogUtils;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：提现管理类
 */
public class CashOutManager {
    final static String TAG = CashOutManager.class.getName();

    /**
     * CashOutTask sets this to true just before the network call; while it is true, new cash-out
     * requests are refused.
     */
    static boolean isRequesting;
    /**
     * Time of the last request that passed every check and was posted; zero means none yet, which
     * disables the throttle check.
     */
    private static long lastRequestTime;

    /**
     * Read by queryCashOutHistory; a non-empty list is served without a network call or a network
     * check.
     */
    static List<CashOutOrderInfo> cachedHistory;

    //保存当天已提现次数
    public static void saveDailyCashOutCount(int count) {
        // The key ends with the date from the local clock, so a count saved today is not seen
        // tomorrow.
        String cacheKey = "core_cash_out_times_cache_" + DateUtils.getDateOfYearMonthDay(System.currentTimeMillis());
        ZeusCache.getInstance().saveInt(cacheKey, count);
    }

    public static void init(Context context) {
        CashOutInitializer.init(context);
    }

    public static void requestCashOut(CashOutInfo info, OnCashOutListener listener) {
        if (info == null) {
            if (listener != null) {
                listener.onFailed(13001, "提现信息不能为空", info);
            }
            return;
        }
        String account = info.getAccount();
        // The account must be non-empty and use only letters, digits, underscore, at sign, dot or
        // hyphen; a space anywhere fails it.
        if (TextUtils.isEmpty(account) || !(Pattern.compile("[0-9a-zA-Z_\\@\\.\\-]+").matcher(account).matches())) {
            if (listener != null) {
                listener.onFailed(13001, "提现账号错误", info);
            }
            return;
        }
        String realName = info.getRealName();
        // The real name must use only characters from the listed CJK ideograph ranges and the
        // middle dot, so Latin letters or spaces are rejected.
        if (TextUtils.isEmpty(realName) || !(Pattern.compile("[\\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAFF\\\u00b7]+").matcher(realName).matches())) {
            if (listener != null) {
                listener.onFailed(13001, "账号真实姓名错误", info);
            }
            return;
        }
        String orderId = info.getOrderId();
        if (TextUtils.isEmpty(orderId) || !orderId.matches("[0-9a-zA-Z_]+")) {
            if (listener != null) {
                listener.onFailed(13002, "提现订单id错误", info);
            }
            return;
        }
        int cash = info.getCash();
        // Amounts below 10 are rejected; 10 itself passes.
        if (cash < 10) {
            if (listener != null) {
                listener.onFailed(13003, "提现金额错误", info);
            }
            return;
        }
        String reason = info.getReason();
        if (TextUtils.isEmpty(reason)) {
            if (listener != null) {
                listener.onFailed(13001, "提现理由错误", info);
            }
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(ZeusSDK.getInstance().getContext())) {
            if (listener != null) {
                listener.onFailed(-4, "网络异常", info);
            }
            return;
        }
        // Throttle example: with lastRequestTime at t, a call at t+10000 ms is still rejected and
        // one at t+10001 ms passes.
        if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime <= 10 * 1000) {
            if (listener != null) {
                listener.onFailed(13004, "提现调用太频繁，请稍后重试...", info);
            }
            return;
        }
        if (isRequesting) {
            if (listener != null) {
                listener.onFailed(13004, "正在发起提现请求，请稍后重试...", info);
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            //收款人账号
            json.put("payeeAccount", account);
            //收款人真实姓名
            json.put("payeeName", realName);
            //提现类型
            json.put("type", 1);
            //提现金额
            json.put("amount", cash);
            //提现标题
            json.put("title", AppUtils.getAppName(ZeusSDK.getInstance().getContext()) + "-红包提现");
            //提现理由
            json.put("desc", reason);
            //imei
            String imei = DeviceUtils.getIMEI(ZeusSDK.getInstance().getContext());
            // An empty IMEI is sent as an empty string rather than omitted.
            json.put("imei", (TextUtils.isEmpty(imei) ? "" : imei));
            //android_id
            json.put("androidId", DeviceUtils.getAndroidId(ZeusSDK.getInstance().getContext()));
            //接入方订单id
            json.put("cpBizNo", orderId);
            //应用标识
            json.put("appKey", ZeusSDK.getInstance().getAppKey());
            //渠道标识
            json.put("channel", ZeusSDK.getInstance().getChannelName());

            //参数签名，cp_biz_no+app签名
            String sign = AppUtils.getSign(ZeusSDK.getInstance().getContext()).toLowerCase();
            // The sign is SignEncoder applied to the order id followed by the lowercased app
            // signature, with the result lowercased.
            json.put("sign", SignEncoder.encode(orderId + sign).toLowerCase());

        } catch (JSONException e) {
            // A JSON failure is only printed, so the request goes ahead with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        String requestJson = json.toString();
        LogUtils.d(TAG, "[cash out req info] " + requestJson);

        // The time is stamped before posting, so the throttle applies even if the task later
        // refuses the request for the daily limit or a date mismatch.
        lastRequestTime = System.currentTimeMillis();
        ZeusSDK.getInstance().post(new CashOutTask(listener, info, requestJson));
    }

    public static void queryCashOutOrder(String orderId, OnQueryCashOutOrderListener listener) {
        if (TextUtils.isEmpty(orderId) || !orderId.matches("[0-9a-zA-Z_]+")) {
            // Query errors are delivered by callbacks run on the main thread, unlike
            // requestCashOut, which calls the listener directly on the caller's thread.
            ZeusSDK.getInstance().runOnMainThread(new InvalidOrderIdCallback(listener, orderId));
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(ZeusSDK.getInstance().getContext())) {
            ZeusSDK.getInstance().runOnMainThread(new OrderQueryOfflineCallback(listener, orderId));
            return;
        }
        ApiRequest.queryCashOutOrder(orderId, new OrderQueryResultCallback(listener, orderId));
    }

    public static void queryCashOutHistory(OnQueryCashOutHistoryListener listener) {
        // Cached history takes priority over the network check, so it is returned even while
        // offline.
        if (cachedHistory != null && cachedHistory.size() > 0) {
            ZeusSDK.getInstance().runOnMainThread(new CachedHistoryCallback(listener));
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(ZeusSDK.getInstance().getContext())) {
            ZeusSDK.getInstance().runOnMainThread(new OfflineHistoryCallback(listener));
            return;
        }
        fetchCashOutHistory(new HistoryFetchCallback(listener));
    }

    public static void release() {
        CashOutInitializer.release();
    }

    /**
     * Always goes to the network, bypassing the cache that queryCashOutHistory checks first.
     */
    static void fetchCashOutHistory(OnQueryCashOutHistoryListener listener) {
        ApiRequest.queryCashOutHistory(new HistoryRequestCallback(listener));
    }

    /**
     * Reads today's counter from ZeusCache; CashOutTask uses it to enforce the limit of five per
     * day.
     */
    public static int getDailyCashOutCount() {
        String cacheKey = "core_cash_out_times_cache_" + DateUtils.getDateOfYearMonthDay(System.currentTimeMillis());
        return ZeusCache.getInstance().getInt(cacheKey);
    }
}

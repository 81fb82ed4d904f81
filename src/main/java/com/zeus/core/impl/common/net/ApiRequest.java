/*
 * Sends the cash-out calls through RequestProxy, resolving each endpoint URL by key: the request
 * JSON goes as a POST body, while order and history lookups are GETs that append the order id, or
 * this device's Android ID, as a query parameter.
 */
package com.zeus.core.impl.common.net;

import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.proxy.RequestProxy;
import com.zeus.core.impl.utils.DeviceUtils;

public final class ApiRequest {

    public static void requestCashOut(String json, Callback<String> callback) {
        RequestProxy.sendPostRequest(RequestProxy.getUrlByKey("zeus_cash_out"), json, callback);
    }

    public static void queryCashOutOrder(String orderId, Callback<String> callback) {
        RequestProxy.sendGetRequest(RequestProxy.getUrlByKey("zeus_query_cash_out_order") + "?orderId=" + orderId, callback);
    }

    public static void queryCashOutHistory(Callback<String> callback) {
        RequestProxy.sendGetRequest(RequestProxy.getUrlByKey("zeus_query_cash_out_history")
                + "?androidId=" + DeviceUtils.getAndroidId(ZeusSDK.getInstance().getContext()), callback);
    }
}

/*
 * Parses an order query response into a CashOutOrderInfo for the listener, and on failure returns
 * the queried order id with the code and message; subclasses reuse onFailed to report local errors
 * for the same order.
 */
package com.zeus.cash.impl.cashout;

import com.alibaba.fastjson.JSON;
import com.zeus.cash.api.OnQueryCashOutOrderListener;
import com.zeus.cash.api.entity.CashOutOrderInfo;
import com.zeus.core.impl.base.net.Callback;

class OrderQueryResultCallback implements Callback<String> {
    final OnQueryCashOutOrderListener listener;
    final String orderId;

    OrderQueryResultCallback(OnQueryCashOutOrderListener listener, String orderId) {
        this.listener = listener;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(String response) {
        if (listener != null) {
            // Parsing is skipped when no listener is set.
            listener.onSuccess(JSON.parseObject(response, CashOutOrderInfo.class));
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (listener != null) {
            listener.onFailed(code, msg, orderId);
        }
    }
}

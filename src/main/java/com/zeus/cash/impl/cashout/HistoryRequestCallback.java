/*
 * Turns a raw history response into a list of CashOutOrderInfo with fastjson and hands it to the
 * listener; failures pass through unchanged.
 */
package com.zeus.cash.impl.cashout;

import com.alibaba.fastjson.JSON;
import com.zeus.cash.api.OnQueryCashOutHistoryListener;
import com.zeus.cash.api.entity.CashOutOrderInfo;
import com.zeus.core.impl.base.net.Callback;

class HistoryRequestCallback implements Callback<String> {
    final OnQueryCashOutHistoryListener listener;

    HistoryRequestCallback(OnQueryCashOutHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        if (listener != null) {
            // Parsing happens only when a listener is set; a body of "[]" gives the listener an
            // empty list.
            listener.onSuccess(JSON.parseArray(response, CashOutOrderInfo.class));
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (listener != null) {
            listener.onFailed(code, msg);
        }
    }
}

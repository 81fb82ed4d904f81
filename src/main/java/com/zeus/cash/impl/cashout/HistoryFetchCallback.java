/*
 * Receives a parsed history list, stores it as CashOutManager.cachedHistory and forwards it;
 * failures are forwarded without touching the cache, so an earlier cached list survives a failed
 * fetch.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnQueryCashOutHistoryListener;
import com.zeus.cash.api.entity.CashOutOrderInfo;

import java.util.List;

class HistoryFetchCallback implements OnQueryCashOutHistoryListener {
    final OnQueryCashOutHistoryListener listener;

    HistoryFetchCallback(OnQueryCashOutHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<CashOutOrderInfo> history) {
        // Stored even when no listener is set.
        CashOutManager.cachedHistory = history;
        if (listener != null) {
            listener.onSuccess(history);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (listener != null) {
            listener.onFailed(code, msg);
        }
    }
}

package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnQueryCashOutHistoryListener;

final class CachedHistoryCallback implements Runnable {
    final OnQueryCashOutHistoryListener listener;

    CachedHistoryCallback(OnQueryCashOutHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(CashOutManager.cachedHistory);
        }
    }
}

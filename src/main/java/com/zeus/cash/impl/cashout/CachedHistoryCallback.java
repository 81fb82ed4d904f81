/*
 * Runnable that replays CashOutManager.cachedHistory through HistoryFetchCallback.onSuccess, which
 * writes the same list back and forwards it to the listener.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnQueryCashOutHistoryListener;

final class CachedHistoryCallback extends HistoryFetchCallback implements Runnable {

    CachedHistoryCallback(OnQueryCashOutHistoryListener listener) {
        super(listener);
    }

    @Override
    public void run() {
        onSuccess(CashOutManager.cachedHistory);
    }
}

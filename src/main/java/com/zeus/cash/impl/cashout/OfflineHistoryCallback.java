/*
 * Runnable that reports code -4 with a network-error message through the inherited onFailed.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnQueryCashOutHistoryListener;

final class OfflineHistoryCallback extends HistoryRequestCallback implements Runnable {

    OfflineHistoryCallback(OnQueryCashOutHistoryListener listener) {
        super(listener);
    }

    @Override
    public void run() {
        onFailed(-4, "网络异常");
    }
}

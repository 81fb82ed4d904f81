/*
 * Runnable that fails an order query with code -4 and a network-error message, returning the order
 * id through the inherited onFailed.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnQueryCashOutOrderListener;

final class OrderQueryOfflineCallback extends OrderQueryResultCallback implements Runnable {

    OrderQueryOfflineCallback(OnQueryCashOutOrderListener listener, String orderId) {
        super(listener, orderId);
    }

    @Override
    public void run() {
        onFailed(-4, "网络异常");
    }
}

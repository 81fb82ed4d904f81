/*
 * Runnable that reports failure code 13002 for its order id through the inherited onFailed,
 * without any network request.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnQueryCashOutOrderListener;

final class InvalidOrderIdCallback extends OrderQueryResultCallback implements Runnable {

    InvalidOrderIdCallback(OnQueryCashOutOrderListener listener, String orderId) {
        super(listener, orderId);
    }

    @Override
    public void run() {
        onFailed(13002, "提现订单id错误");
    }
}

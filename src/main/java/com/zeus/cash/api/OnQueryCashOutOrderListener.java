package com.zeus.cash.api;

import com.zeus.cash.api.entity.CashOutOrderInfo;

/**
 * 提现订单查询回调
 */
public interface OnQueryCashOutOrderListener {

    void onSuccess(CashOutOrderInfo orderInfo);

    void onFailed(int code, String msg, String orderId);
}

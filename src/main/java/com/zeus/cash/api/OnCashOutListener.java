package com.zeus.cash.api;

import com.zeus.cash.api.entity.CashOutInfo;

/**
 * 提现结果回调
 */
public interface OnCashOutListener {

    void onSuccess(CashOutInfo info);

    void onFailed(int code, String msg, CashOutInfo info);
}

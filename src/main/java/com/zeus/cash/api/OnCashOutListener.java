/*
 * Reports a cash-out outcome; both paths return the request's CashOutInfo so the caller can tell
 * which request finished.
 */
package com.zeus.cash.api;

import com.zeus.cash.api.entity.CashOutInfo;

public interface OnCashOutListener {

    void onSuccess(CashOutInfo info);

    void onFailed(int code, String msg, CashOutInfo info);
}

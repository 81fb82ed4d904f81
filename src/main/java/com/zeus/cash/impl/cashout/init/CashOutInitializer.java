/*
 * Init and release hooks for cash-out that each write one debug log line and keep no state, so
 * calling them repeatedly or in any order has no other effect.
 */
package com.zeus.cash.impl.cashout.init;

import android.content.Context;

import com.zeus.log.api.LogUtils;

public final class CashOutInitializer {

    static final String TAG = CashOutInitializer.class.getName();

    public static void init(Context context) {
        LogUtils.d(TAG, "[CashOutManager init] ");
    }

    public static void release() {
        LogUtils.d(TAG, "[CashOutManager release] ");
    }
}

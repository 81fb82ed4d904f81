/*
 * Finishes a cash-out request: on either outcome it clears CashOutManager.isRequesting and the
 * cached history, then reports to the task's listener with the task's CashOutInfo.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.core.impl.base.net.Callback;

final class CashOutResultCallback implements Callback<String> {
    final CashOutTask task;

    CashOutResultCallback(CashOutTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String response) {
        CashOutManager.isRequesting = false;
        CashOutManager.cachedHistory = null;
        if (task.listener != null) {
            task.listener.onSuccess(task.info);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        CashOutManager.isRequesting = false;
        CashOutManager.cachedHistory = null;
        if (task.listener != null) {
            task.listener.onFailed(code, msg, task.info);
        }
    }
}

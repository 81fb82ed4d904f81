/*
 * Runnable that fails the task's cash-out with code 13006 and a daily-limit message, if a listener
 * is set.
 */
package com.zeus.cash.impl.cashout;

final class DailyLimitCallback implements Runnable {
    final CashOutTask task;

    DailyLimitCallback(CashOutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onFailed(13006, "今日提现次数已达上限", task.info);
        }
    }
}

/*
 * Runnable that fails the task's cash-out with code 13005, reporting that the local and server
 * dates disagree.
 */
package com.zeus.cash.impl.cashout;

final class DayResetCallback implements Runnable {
    final CashOutTask task;

    DayResetCallback(CashOutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.listener != null) {
            task.listener.onFailed(13005, "本地日期与服务器日期不一致，请校准时间后重试", task.info);
        }
    }
}

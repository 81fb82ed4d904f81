/*
 * Runs a cash-out request prepared and posted by CashOutManager. It refuses the request when the
 * server date differs from the local date or the daily limit is reached, otherwise raises the
 * counter and sends the JSON. Callbacks receive this task so they can reach its listener and info.
 */
package com.zeus.cash.impl.cashout;

import com.zeus.cash.api.OnCashOutListener;
import com.zeus.cash.api.entity.CashOutInfo;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.common.net.ApiRequest;
import com.zeus.core.impl.utils.DateUtils;

/**
 * 类描述：提现任务
 */
final class CashOutTask implements Runnable {
    final OnCashOutListener listener;
    final CashOutInfo info;
    final String requestJson;

    CashOutTask(OnCashOutListener listener, CashOutInfo info, String requestJson) {
        this.listener = listener;
        this.info = info;
        this.requestJson = requestJson;
    }

    @Override
    public void run() {
        long standardTime = DateUtils.getStandardTime();
        long localTime = System.currentTimeMillis();
        // If the standard time and the local clock fall on different dates the request is refused,
        // since the daily counter is keyed by local date; a non-positive time skips this check.
        if (standardTime > 0 && localTime > 0 && DateUtils.getDateOfYearMonthDay(standardTime) != DateUtils.getDateOfYearMonthDay(localTime)) {
            ZeusSDK.getInstance().runOnMainThread(new DayResetCallback(this));
            return;
        }

        int dailyCashOutCount = CashOutManager.getDailyCashOutCount();

        // With five cash-outs already stored for today the request is refused; counts 0 to 4
        // proceed.
        if (dailyCashOutCount >= 5) {
            ZeusSDK.getInstance().runOnMainThread(new DailyLimitCallback(this));
            return;
        }
        // The counter is saved before the request is sent, so a request that later fails still
        // counts toward the limit.
        dailyCashOutCount++;
        CashOutManager.saveDailyCashOutCount(dailyCashOutCount);

        //请求接口
        CashOutManager.isRequesting = true;
        ApiRequest.requestCashOut(requestJson, new CashOutResultCallback(this));
    }
}

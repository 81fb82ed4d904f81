/*
 * A Callback over the parsed history list, so failures carry only a code and message.
 */
package com.zeus.cash.api;

import com.zeus.cash.api.entity.CashOutOrderInfo;
import com.zeus.core.impl.base.net.Callback;

import java.util.List;

public interface OnQueryCashOutHistoryListener extends Callback<List<CashOutOrderInfo>> {
}

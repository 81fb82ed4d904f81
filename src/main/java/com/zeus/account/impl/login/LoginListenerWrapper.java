/*
 * Wraps a caller's login listener so that every successful login first records the account in
 * AccountManager's static state and passes it to the save and real-name sync calls, then notifies
 * the caller; failures pass straight through.
 */
package com.zeus.account.impl.login;

import com.zeus.account.api.OnAccountLoginListener;
import com.zeus.account.api.entity.AccountInfo;

class LoginListenerWrapper implements OnAccountLoginListener {

    final OnAccountLoginListener listener;

    LoginListenerWrapper(OnAccountLoginListener loginListener) {
        this.listener = loginListener;
    }

    /**
     * Shared with RegisterListenerWrapper and run before any listener is notified, so listeners
     * already see the new current account.
     */
    static void keep(AccountInfo accountInfo) {
        AccountManager.currentAccount = accountInfo;
        AccountManager.saveAccountInfo(accountInfo);
        AccountManager.syncRealName(accountInfo);
    }

    @Override
    public void onLoginSuccess(AccountInfo accountInfo) {
        keep(accountInfo);
        if (listener != null) {
            listener.onLoginSuccess(accountInfo);
        }
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        if (listener != null) {
            listener.onLoginFailed(code, msg);
        }
    }
}

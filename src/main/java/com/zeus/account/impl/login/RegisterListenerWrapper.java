/*
 * Wraps a caller's registration listener; a successful registration goes through
 * LoginListenerWrapper.keep exactly as a login would, before the caller hears of it, while
 * failures are forwarded untouched.
 */
package com.zeus.account.impl.login;

import com.zeus.account.api.OnAccountRegisterListener;
import com.zeus.account.api.entity.AccountInfo;

class RegisterListenerWrapper implements OnAccountRegisterListener {

    /**
     * Null is allowed; successes are then only recorded and nothing is forwarded.
     */
    final OnAccountRegisterListener listener;

    RegisterListenerWrapper(OnAccountRegisterListener registerListener) {
        this.listener = registerListener;
    }

    @Override
    public void onRegisterSuccess(AccountInfo accountInfo) {
        LoginListenerWrapper.keep(accountInfo);
        if (listener != null) {
            listener.onRegisterSuccess(accountInfo);
        }
    }

    @Override
    public void onRegisterFailed(int code, String msg) {
        if (listener != null) {
            listener.onRegisterFailed(code, msg);
        }
    }
}

/*
 * Registration form that sends the entered credentials through AccountManager.requestRegister and
 * reports the parsed account or the failure to an OnAccountRegisterListener, which must be set via
 * setListener before a reply arrives.
 */
package com.zeus.account.impl.login.dialog;

import android.app.Activity;

import com.zeus.account.api.OnAccountRegisterListener;
import com.zeus.account.api.entity.AccountInfo;
import com.zeus.account.impl.login.AccountManager;
import com.zeus.core.impl.base.net.Callback;

public class RegisterDialog extends AccountDialog<OnAccountRegisterListener> {

    public RegisterDialog(Activity activity) {
        super(activity, "注册");
    }

    @Override
    void request(String name, String password, Callback<String> callback) {
        AccountManager.requestRegister(name, password, callback);
    }

    @Override
    void succeed(AccountInfo accountInfo) {
        listener.onRegisterSuccess(accountInfo);
    }

    @Override
    void fail(int code, String msg) {
        listener.onRegisterFailed(code, msg);
    }
}

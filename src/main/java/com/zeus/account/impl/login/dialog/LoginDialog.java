/*
 * Login form that sends the entered credentials through AccountManager.requestLogin and reports
 * the parsed account or the failure to an OnAccountLoginListener, which must be set via
 * setListener before a reply arrives.
 */
package com.zeus.account.impl.login.dialog;

import android.app.Activity;

import com.zeus.account.api.OnAccountLoginListener;
import com.zeus.account.api.entity.AccountInfo;
import com.zeus.account.impl.login.AccountManager;
import com.zeus.core.impl.base.net.Callback;

public class LoginDialog extends AccountDialog<OnAccountLoginListener> {

    public LoginDialog(Activity activity) {
        super(activity, "登录");
    }

    @Override
    void request(String name, String password, Callback<String> callback) {
        AccountManager.requestLogin(name, password, callback);
    }

    @Override
    void succeed(AccountInfo accountInfo) {
        listener.onLoginSuccess(accountInfo);
    }

    @Override
    void fail(int code, String msg) {
        listener.onLoginFailed(code, msg);
    }
}

package com.zeus.account.api;

import com.zeus.account.api.entity.AccountInfo;

/**
 * 登录结果回调
 */
public interface OnAccountLoginListener {

    void onLoginSuccess(AccountInfo accountInfo);

    void onLoginFailed(int code, String msg);
}

package com.zeus.account.api;

import com.zeus.account.api.entity.AccountInfo;

/**
 * 注册结果回调
 */
public interface OnAccountRegisterListener {

    void onRegisterSuccess(AccountInfo accountInfo);

    void onRegisterFailed(int code, String msg);
}

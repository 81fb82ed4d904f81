/*
 * Static helpers for the account flow. They show the login and register dialogs with wrapped
 * listeners and build the login and register JSON bodies sent through AccountApi. They also keep
 * the current account in a static field, persist it to ZeusCache under one key, and copy real-name
 * data from AccountInfoDao into RealNameState. currentAccount, saveAccountInfo and syncRealName
 * are package-private, so only code in this package can set or use them.
 */
package com.zeus.account.impl.login;

import android.app.Activity;

import com.zeus.account.api.OnAccountLoginListener;
import com.zeus.account.api.OnAccountRegisterListener;
import com.zeus.account.api.entity.AccountInfo;
import com.zeus.account.impl.login.dialog.LoginDialog;
import com.zeus.account.impl.login.dialog.RegisterDialog;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.cache.ZeusCache;
import com.zeus.core.impl.internal.account.AccountInfoDao;
import com.zeus.core.impl.internal.account.model.AccountInfoModel;
import com.zeus.core.impl.internal.api.AccountApi;
import com.zeus.core.impl.internal.crypto.Encoder;
import com.zeus.log.api.LogUtils;
import com.zeus.realname.impl.internal.IdCardUtils;
import com.zeus.realname.impl.internal.RealNameState;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManager {

    static final String TAG = AccountManager.class.getName();
    /**
     * Null until code in this package assigns it, and reset to null by logout.
     */
    static AccountInfo currentAccount;

    /**
     * 显示登录弹框
     *
     * @param activity 上下文
     * @param listener 接口
     */
    public static void showLoginDialog(Activity activity, OnAccountLoginListener listener) {
        // The dialog is given a LoginListenerWrapper around the caller's listener, not the
        // listener itself.
        new LoginDialog(activity)
                .setListener(new LoginListenerWrapper(listener))
                .show();
    }

    /**
     * 显示注册弹框
     *
     * @param activity 上下文
     * @param listener 接口
     */
    public static void showRegisterDialog(Activity activity, OnAccountRegisterListener listener) {
        new RegisterDialog(activity)
                .setListener(new RegisterListenerWrapper(listener))
                .show();
    }

    /**
     * 验证登录
     *
     * @param username 用户名
     * @param password 密码
     * @param callback 结果
     */
    public static void requestLogin(String username, String password, Callback<String> callback) {
        JSONObject jsonPost = new JSONObject();
        // If a put throws JSONException, the stack trace is printed and the request still goes out
        // with whatever fields were added before it.
        try {
            jsonPost.put("appPackage", ZeusSDK.getInstance().getContext().getPackageName());
            jsonPost.put("name", username);
            // The password goes through Encoder.encode before it is placed in the body.
            jsonPost.put("password", Encoder.encode(password));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only sends the request. The server's string reply goes to callback, and this method
        // changes neither currentAccount nor the cache.
        AccountApi.login(jsonPost.toString(), callback);
    }

    /**
     * 注销
     */
    public static void logout() {
        // Clears the in-memory account first, then the persisted copy. A cache error cannot stop
        // the in-memory reset.
        currentAccount = null;
        clearAccountCache();
    }

    /**
     * 验证注册
     *
     * @param username 用户名
     * @param password 密码
     */
    public static void requestRegister(String username, String password, Callback<String> callback) {
        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put("appPackage", ZeusSDK.getInstance().getContext().getPackageName());
            jsonPost.put("name", username);
            jsonPost.put("password", Encoder.encode(password));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body layout as requestLogin; only the AccountApi endpoint differs.
        AccountApi.register(jsonPost.toString(), callback);
    }

    /**
     * @return 获取当前用户信息
     */
    public static AccountInfo getCurrentAccount() {
        return currentAccount;
    }

    /**
     * 初始化
     */
    public static void init() {
        LogUtils.d(TAG, "[AccountManager int] ");
    }

    /**
     * Null input is ignored, and any exception from the cache is swallowed, so a failed save
     * leaves no trace and does not reach the caller.
     */
    static void saveAccountInfo(AccountInfo accountInfo) {
        if (accountInfo != null) {
            try {
                ZeusCache.getInstance().saveObject("core_account_info_cache", accountInfo);
            } catch (Exception e) {

            }
        }
    }

    private static void clearAccountCache() {
        try {
            // Uses the same cache key as saveAccountInfo. A failed delete is swallowed.
            ZeusCache.getInstance().delete("core_account_info_cache");
        } catch (Exception e) {

        }
    }

    /**
     * Looks up the stored record by account id and sets the global RealNameState from it. An
     * unknown account gets a new record saved as not real-named, and the state is reset to false,
     * age 0 and empty name and ID card. A real-named record copies its name and ID card and sets
     * accountInfo's flag to true. Otherwise the state is reset the same way. Only the real-named
     * branch changes accountInfo itself.
     */
    static void syncRealName(AccountInfo accountInfo) {
        if (accountInfo != null) {
            //同步实名信息
            AccountInfoModel model = AccountInfoDao.getInstance().find(accountInfo.getAccountId());
            LogUtils.d(TAG, "[AccountInfoModel] " + model);
            if (model == null) {
                //没有找到，缓存起来
                model = new AccountInfoModel();
                model.setAccountId(accountInfo.getAccountId());
                model.setRealName(false);
                AccountInfoDao.getInstance().save(model);

                //做标记
                RealNameState.setRealName(false);
                RealNameState.setAge(0);
                RealNameState.setName("");
                RealNameState.setIdCard("");
            } else {
                if (model.isRealName()) {
                    //做标记
                    accountInfo.setRealName(true);
                    RealNameState.setRealName(true);
                    // Age is not stored in the record; it is worked out from the ID card number by
                    // IdCardUtils.
                    RealNameState.setAge(IdCardUtils.getAge(model.getIdCard()));
                    RealNameState.setName(model.getName());
                    RealNameState.setIdCard(model.getIdCard());
                } else {
                    //做标记
                    RealNameState.setRealName(false);
                    RealNameState.setAge(0);
                    RealNameState.setName("");
                    RealNameState.setIdCard("");
                }
            }
        }
    }


}

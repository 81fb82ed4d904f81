/*
 * Posts the login or registration JSON unchanged to the URL stored under its key in RequestProxy.
 * The callback then gets the response body on status 200, or onFailed otherwise, on the main
 * thread.
 */
package com.zeus.core.impl.internal.api;

import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.proxy.RequestProxy;

public final class AccountApi {

    public static void login(String json, Callback<String> callback) {
        RequestProxy.sendPostRequest(RequestProxy.getUrlByKey("zeus_account_login"), json, callback);
    }

    public static void register(String json, Callback<String> callback) {
        RequestProxy.sendPostRequest(RequestProxy.getUrlByKey("zeus_account_register"), json, callback);
    }
}

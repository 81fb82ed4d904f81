/*
 * Adapts a network Callback<String> to an optional RequestCallback, forwarding each success body
 * or failure code and message unchanged.
 */
package com.zeus.abtesting.config.request;

import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.base.net.RequestCallback;

class ConfigCallback implements Callback<String> {

    /**
     * May be null, in which case both outcomes are silently dropped.
     */
    final RequestCallback callback;

    ConfigCallback(RequestCallback requestCallback) {
        this.callback = requestCallback;
    }

    @Override
    public void onSuccess(String response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (callback != null) {
            callback.onFailed(code, msg);
        }
    }
}

/*
 * Two-outcome result callback: either a value of type T, or a code and message.
 */
package com.zeus.core.impl.base.net;

public interface Callback<T> {

    void onSuccess(T result);

    void onFailed(int code, String msg);
}

package com.zeus.core.impl.base.net;

/**
 * 请求结果回调
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onFailed(int code, String msg);
}

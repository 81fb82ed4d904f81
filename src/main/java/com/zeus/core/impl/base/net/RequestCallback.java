package com.zeus.core.impl.base.net;

/**
 * 以文本返回结果的请求回调
 */
public interface RequestCallback extends Callback<String> {
}

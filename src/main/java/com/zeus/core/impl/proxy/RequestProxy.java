package com.zeus.core.impl.proxy;

import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.Callback;
import com.zeus.log.api.LogUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.Scanner;

/**
 * HTTP 请求：在 ZeusSDK 的后台线程上发送，结果在主线程回调。
 * 接口地址来自 zeus_urls.properties。
 */
public final class RequestProxy {

    static final String TAG = "com.zeus.core.impl.proxy.RequestProxy";
    private static final Properties URLS = new Properties();

    static {
        try (InputStream in = RequestProxy.class.getClassLoader().getResourceAsStream("zeus_urls.properties")) {
            URLS.load(in);
        } catch (Exception e) {
            LogUtils.e(TAG, "[load zeus_urls.properties failed] " + e);
        }
    }

    /**
     * @return 地址，没有配置时为 null
     */
    public static String getUrlByKey(String key) {
        return URLS.getProperty(key);
    }

    public static void sendGetRequest(String url, Callback<String> callback) {
        send(url, null, callback);
    }

    public static void sendPostRequest(String url, String json, Callback<String> callback) {
        send(url, json, callback);
    }

    private static void send(final String url, final String body, final Callback<String> callback) {
        ZeusSDK.getInstance().post(new Runnable() {
            @Override
            public void run() {
                int code;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes("UTF-8"));
                        }
                    }
                    code = connection.getResponseCode();
                    InputStream in = code == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
                    Scanner scanner = in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A");
                    text = scanner != null && scanner.hasNext() ? scanner.next() : "";
                    connection.disconnect();
                } catch (Exception e) {
                    code = -2;
                    text = e.getMessage();
                }
                final int resultCode = code;
                final String result = text;
                ZeusSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == HttpURLConnection.HTTP_OK) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed(resultCode, result);
                        }
                    }
                });
            }
        });
    }
}

/*
 * Runs HTTP requests for the SDK. URLs are looked up by key in the zeus_urls.properties classpath
 * resource, the exchange runs as work posted to ZeusSDK, and the callback is then invoked on the
 * main thread. Only status 200 counts as success; any other status goes to onFailed with its body,
 * and a request that throws goes there with code -2 and the exception message. A GET is the POST
 * path with no body.
 */
package com.zeus.core.impl.proxy;

import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.Scanner;

public final class RequestProxy {

    /**
     * Loaded once when the class initializes; nothing writes to it afterwards.
     */
    private static final Properties URLS = new Properties();

    static {
        try {
            // A missing resource or an unreadable file makes class initialization fail, so every
            // later use of RequestProxy fails too rather than running with no URLs.
            URLS.load(RequestProxy.class.getResourceAsStream("/zeus_urls.properties"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null for a key the file lacks; a request to that null URL then throws inside run and
     * reaches onFailed with code -2.
     */
    public static String getUrlByKey(String key) {
        return URLS.getProperty(key);
    }

    public static void sendGetRequest(String url, Callback<String> callback) {
        // With no body, setDoOutput is never called, so HttpURLConnection keeps its default GET
        // method.
        sendPostRequest(url, null, callback);
    }

    public static void sendPostRequest(final String url, final String json, final Callback<String> callback) {
        ZeusSDK.getInstance().post(new Runnable() {
            @Override
            public void run() {
                int code;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (json != null) {
                        // Enabling output is what makes HttpURLConnection send a POST instead of a
                        // GET.
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        connection.getOutputStream().write(json.getBytes("UTF-8"));
                    }
                    // getResponseCode sends the request, including the body written above, and
                    // waits for the status, so it blocks this posted task, not the main thread.
                    code = connection.getResponseCode();
                    // Non-200 bodies come on the error stream, which is null when there is none;
                    // the next line turns that into empty text.
                    InputStream in = code == 200 ? connection.getInputStream() : connection.getErrorStream();
                    // With "\\A" (start of input) as the delimiter, the whole stream is one token,
                    // so next() reads the full body.
                    Scanner scanner = in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A");
                    text = scanner != null && scanner.hasNext() ? scanner.next() : "";
                } catch (Exception e) {
                    // -2 marks a request that threw (bad URL, no connection, timeout); the text is
                    // the exception message, which may be null.
                    code = -2;
                    text = e.getMessage();
                }
                final int resultCode = code;
                final String result = text;
                // Callbacks always run on the main thread, whatever the outcome.
                ZeusSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 succeeds; a 201 or 204 reply goes to onFailed with its
                        // body.
                        if (resultCode == 200) {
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

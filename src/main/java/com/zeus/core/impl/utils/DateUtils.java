/*
 * Gives dates as yyyyMMdd integers in the device's time zone. It also fetches a network time from
 * the Date header of the zeus_standard_time URL, giving 0 on any failure.
 */
package com.zeus.core.impl.utils;

import com.zeus.core.impl.proxy.RequestProxy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static int getDateOfYearMonthDay(long time) {
        // The number equals year*10000 + month*100 + day. Later dates are therefore larger, and
        // subtracting two of them, as IdCardUtils.getAge does, leaves whole years in the
        // ten-thousands.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time)));
    }

    public static int getCurrentDateOfYearMonthDay() {
        return getDateOfYearMonthDay(System.currentTimeMillis());
    }

    public static long getStandardTime() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(RequestProxy.getUrlByKey("zeus_standard_time")).openConnection();
            try {
                // The request is made here, on the calling thread; a reply without a Date header
                // gives the default 0.
                return connection.getHeaderFieldDate("Date", 0);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a null URL from a missing key, is reported as 0, meaning no
            // time is known.
            return 0;
        }
    }
}

/*
 * Derives an age in whole years from the 8 birth digits at positions 6 to 13 of an 18-character ID
 * number.
 */
package com.zeus.realname.impl.internal;

import com.zeus.core.impl.utils.DateUtils;

public final class IdCardUtils {

    public static int getAge(String idCard) {
        // A value that is not 18 characters long, or that has non-digits in the birth part, gives
        // 0 instead of an exception.
        if (idCard == null || idCard.length() != 18 || !idCard.substring(6, 14).matches("\\d{8}")) {
            return 0;
        }
        // Whole years come from the yyyyMMdd difference. For a birthday one day after today's
        // month and day, thirty years back, the difference is 299999, so the age is 29.
        return (DateUtils.getCurrentDateOfYearMonthDay() - Integer.parseInt(idCard.substring(6, 14))) / 10000;
    }
}

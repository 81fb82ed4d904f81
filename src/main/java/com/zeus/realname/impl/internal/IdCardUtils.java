package com.zeus.realname.impl.internal;

import com.zeus.core.impl.utils.DateUtils;

public final class IdCardUtils {

    /**
     * @return 18 位身份证第 7-14 位出生日期（yyyyMMdd）到今天的周岁，无法读取时为 0
     */
    public static int getAge(String idCard) {
        if (idCard == null || idCard.length() != 18 || !idCard.substring(6, 14).matches("\\d{8}")) {
            return 0;
        }
        return (DateUtils.getCurrentDateOfYearMonthDay() - Integer.parseInt(idCard.substring(6, 14))) / 10000;
    }
}

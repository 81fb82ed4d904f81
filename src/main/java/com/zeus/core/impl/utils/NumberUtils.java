package com.zeus.core.impl.utils;

public final class NumberUtils {

    /**
     * true 或 false，不区分大小写
     */
    public static boolean isBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    /**
     * 整数：可带负号的数字串
     */
    public static boolean isNumber(String value) {
        return value.matches("-?\\d+");
    }

    /**
     * 小数：可带负号的数字串，可带小数部分
     */
    public static boolean isFloat(String value) {
        return value.matches("-?\\d+(\\.\\d+)?");
    }
}

/*
 * Checks only the shape of a string (a boolean word, or an optionally signed whole or decimal
 * number), not whether the value fits any type.
 */
package com.zeus.core.impl.utils;

public final class NumberUtils {

    public static boolean isBoolean(String value) {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    public static boolean isNumber(String value) {
        // matches requires the whole string to match: "-12" passes, while "+12", " 12" and "1.0"
        // fail; a null value throws NullPointerException.
        return value.matches("-?\\d+");
    }

    public static boolean isFloat(String value) {
        return value.matches("-?\\d+(\\.\\d+)?");
    }
}

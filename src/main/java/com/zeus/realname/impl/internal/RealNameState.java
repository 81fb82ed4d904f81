/*
 * Keeps the latest real-name result (verified flag, age, name and ID number) in static fields
 * shared by the whole process; each setter just overwrites its field, with no checks.
 */
package com.zeus.realname.impl.internal;

public final class RealNameState {

    private static boolean realName;
    private static int age;
    private static String name;
    private static String idCard;

    public static void setRealName(boolean realName) {
        RealNameState.realName = realName;
    }

    public static void setAge(int age) {
        RealNameState.age = age;
    }

    public static void setName(String name) {
        RealNameState.name = name;
    }

    public static void setIdCard(String idCard) {
        RealNameState.idCard = idCard;
    }
}

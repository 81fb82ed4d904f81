/*
 * Mutable account record with an id, a display name and a real-name flag; AccountDialog fills it
 * by parsing the server's JSON with fastjson, so its property names must match that JSON's keys.
 */
package com.zeus.account.api.entity;

public class AccountInfo {

    private String accountId;
    private String name;
    private boolean realName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }
}

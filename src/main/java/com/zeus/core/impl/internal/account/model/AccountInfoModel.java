/*
 * Cached account record kept by AccountInfoDao and serialized to JSON through its getters and
 * setters. Besides the id, name and real-name flag that AccountInfo also has, it holds an id card
 * string.
 */
package com.zeus.core.impl.internal.account.model;

public class AccountInfoModel {

    private String accountId;
    private boolean realName;
    private String name;
    private String idCard;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}

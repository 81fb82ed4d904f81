/*
 * Order record that the query callbacks parse from the server's JSON, holding the order id, an int
 * amount and an int status that is passed through without interpretation.
 */
package com.zeus.cash.api.entity;

public class CashOutOrderInfo {

    private String orderId;
    private int cash;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Immutable payment event for analytics adapters: event name, product category, name and id, the
 * paying platform and an integer price, all fixed by the constructor.
 */
package com.zeus.analytics.impl.ifc.entity;

public class PayEvent {

    private final String payEvent;
    private final String productCategory;
    private final String productName;
    private final String productId;
    private final String payPlatform;
    /**
     * Kept as an int with no unit conversion, so adapters receive exactly the value passed in.
     */
    private final int price;

    public PayEvent(String payEvent, String productCategory, String productName, String productId,
                    String payPlatform, int price) {
        this.payEvent = payEvent;
        this.productCategory = productCategory;
        this.productName = productName;
        this.productId = productId;
        this.payPlatform = payPlatform;
        this.price = price;
    }

    public String getPayEvent() {
        return payEvent;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public int getPrice() {
        return price;
    }
}

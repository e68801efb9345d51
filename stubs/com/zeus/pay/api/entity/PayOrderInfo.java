// Stand-in for the Zeus SDK's paid order, made from the pay request.
package com.zeus.pay.api.entity;

public class PayOrderInfo {
    private final String productId;
    private final String productName;

    public PayOrderInfo(PayParams params) {
        productId = params.getProductId();
        productName = params.getProductName();
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public String toString() {
        return productId;
    }
}

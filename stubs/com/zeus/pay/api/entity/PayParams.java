// Stand-in for the Zeus SDK's pay request: what is to be bought and its price.
package com.zeus.pay.api.entity;

public class PayParams {
    private int price;
    private String productId;
    private String productName;
    private String productDesc;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}

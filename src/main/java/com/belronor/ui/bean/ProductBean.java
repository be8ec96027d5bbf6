/*
 * Read-only holder for one product's img, price, productId, summary and title. price is a String,
 * so any arithmetic needs it parsed first.
 */
package com.belronor.ui.bean;

public class ProductBean {

    private String img;
    private String price;
    private String productId;
    private String summary;
    private String title;

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}

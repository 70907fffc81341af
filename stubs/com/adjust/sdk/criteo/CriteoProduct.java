// Stand-in for the Adjust Criteo extension's com.adjust.sdk.criteo.CriteoProduct (not served): one product line.
package com.adjust.sdk.criteo;

public class CriteoProduct {

    final float price;
    final int quantity;
    final String productId;

    public CriteoProduct(float price, int quantity, String productId) {
        this.price = price;
        this.quantity = quantity;
        this.productId = productId;
    }
}

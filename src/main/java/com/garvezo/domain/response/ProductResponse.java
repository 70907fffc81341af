/*
 * Gson-mapped response that reads "aData" straight into a Product, alongside the shared envelope
 * fields.
 */
package com.garvezo.domain.response;

import com.garvezo.domain.Product;
import com.google.gson.annotations.SerializedName;

public class ProductResponse extends Response {

    @SerializedName("aData")
    private Product product;

    public Product getProduct() {
        return product;
    }
}

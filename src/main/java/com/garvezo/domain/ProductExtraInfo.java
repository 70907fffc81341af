/*
 * Carries one product group identifier read from the JSON key productGroupID, and is marked
 * Serializable for Java serialization.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

public class ProductExtraInfo implements java.io.Serializable {

    @SerializedName("productGroupID")
    private String productGroupID;

    public String getProductGroupID() {
        return productGroupID;
    }

    @Override
    public String toString() {
        return "ProductExtraInfo{" +
                ", productGroupID='" + productGroupID + '\'' +
                '}';
    }
}

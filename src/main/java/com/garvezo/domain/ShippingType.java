/*
 * Describes one shipping option read by Gson from prefixed JSON keys; it has only getters, so its
 * values come only from deserialization.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

public class ShippingType {

    @SerializedName("iShippingTypeId")
    private int id;

    @SerializedName("sShippingType")
    private String name;

    /**
     * A primitive float, so a missing key leaves the cost at 0.
     */
    @SerializedName("fPrice")
    private float cost;

    @SerializedName("sImageUrl")
    private String imageUrl;

    public ShippingType() {
    }

    public int getId() {
        return id;
    }

    public float getCost() {
        return cost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}

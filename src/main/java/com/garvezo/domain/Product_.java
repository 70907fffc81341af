/*
 * Realm-stored product record whose fields are filled from JSON through Gson's serialized names,
 * with the integer id as the Realm primary key. It exposes read-only getters and has no setters,
 * so values arrive only through deserialization or Realm loading.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Product_ extends RealmObject {
    @SerializedName("idProduct")
    @PrimaryKey
    private int id;
    /**
     * Price before VAT, read from the JSON key "priceNoVAT", next to the plain and public prices.
     */
    @SerializedName("priceNoVAT")
    private float preTaxPrice;
    private float price;

    private float publicPrice;
    private ProductGroup productGroup;

    /**
     * The product size object is read from the JSON key "productCols".
     */
    @SerializedName("productCols")
    private ProductSize productSize;

    //region Accessors
    public float getPrice() {
        return price;
    }

    public float getPublicPrice() {
        return publicPrice;
    }

    public float getPreTaxPrice() {
        return preTaxPrice;
    }

    public ProductGroup getProductGroup() {
        return productGroup;
    }

    public ProductSize getProductSize() {
        return productSize;
    }

    public int getId() {
        return id;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    /**
     * Has no serialized-name annotation, so Gson reads it from a JSON key matching the field name.
     */
    private boolean isVirtual;

    //endregion
}

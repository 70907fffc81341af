/*
 * Stores one product size label in Realm, keyed by idProductCols, with the label read from the
 * JSON key cols.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductSize extends RealmObject {

    @PrimaryKey
    @SerializedName("idProductCols")
    private int id;

    @SerializedName("cols")
    private String size;

    public ProductSize() {
    }

    public String getSize() {
        return size;
    }



}

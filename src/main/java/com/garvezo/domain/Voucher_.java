/*
 * Voucher stored by Realm and also decoded by Gson. Realm persists it, and its int id serves as
 * the primary key.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Voucher_ extends RealmObject {

    /**
     * As the Realm primary key, id identifies one stored row. Two vouchers with the same id refer
     * to the same row.
     */
    @PrimaryKey
    @SerializedName("idVoucher")
    private int id;

    private String value;

    @SerializedName("minOrder")
    private String minimumCartValueRequired;

    /**
     * Has no SerializedName, so under Gson's default naming it binds to the JSON key "isSelected".
     * It is false when absent.
     */
    private boolean isSelected;

    @SerializedName("commercialName")
    private String name;

    private String category;


    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as the raw string from "minOrder". Callers must parse it themselves.
     */
    public String getMinimumCartValueRequired() {
        return minimumCartValueRequired;
    }
}

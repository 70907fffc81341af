/*
 * Read-only voucher decoded by Gson from keys such as "iVoucherId". The amounts and the expiry
 * date stay strings, with no parsing here.
 */
package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

public class Voucher{


    @SerializedName("iVoucherId")
    private String id;
    @SerializedName("fValue")
    private String value;
    @SerializedName("fMinCmd")
    private String minimumCartValueRequired;
    @SerializedName("sExpireDate")
    private String experitationDate;
    @SerializedName("sCategorie")
    private String category;


    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the field experitationDate, which is filled from the JSON key "sExpireDate".
     */
    public String getExpirationDate() {
        return experitationDate;
    }
}

/*
 * A read-only Gson-mapped record of a sponsored person, with the email taken from "sEmail" and the
 * creation date kept as a raw string from "dDateCreate".
 */
package com.garvezo.domain.model.apiv1;

import com.google.gson.annotations.SerializedName;

public class Sponsee {
    @SerializedName("dDateCreate")
    private String createdAt;
    @SerializedName("sEmail")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

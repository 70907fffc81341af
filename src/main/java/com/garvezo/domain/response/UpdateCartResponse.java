/*
 * Maps the Gson-parsed basket update reply, exposing the sBasketReturn code nested under aData.
 */
package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

/**
 * Update basket response
 * sBasketReturn: basket return code
 */
public class UpdateCartResponse extends Response {

    public String getCode() {
        // Throws NullPointerException if the reply lacked aData.
        return data.code;
    }

    @SerializedName("aData")
    private Data data;

    class Data {
        @SerializedName("sBasketReturn")
        private String code;
    }
}

/*
 * Gson-mapped response that reads the "aData" object straight into an Ambiance, beside the common
 * Response fields.
 */
package com.garvezo.domain.response;

import com.garvezo.domain.Ambiance;
import com.google.gson.annotations.SerializedName;

public class AmbianceResponse extends Response {

    @SerializedName("aData")
    private Ambiance ambiance;

    public Ambiance getAmbiance() {
        return ambiance;
    }
}

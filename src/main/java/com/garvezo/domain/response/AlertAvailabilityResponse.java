/*
 * Gson-mapped response telling whether an availability alert was created, taken from the
 * "bAlertCreated" flag inside "aData".
 */
package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

public class AlertAvailabilityResponse extends Response {

    @SerializedName("aData")
    private Data mData;

    @SuppressWarnings("FieldCanBeLocal")
    class Data {
        @SerializedName("bAlertCreated")
        private boolean isAlertCreated;
    }

    /**
     * Returns false when "aData" is absent, so callers need no null check of their own.
     */
    public boolean isAlertCreated() {
        return mData != null && mData.isAlertCreated;
    }
}

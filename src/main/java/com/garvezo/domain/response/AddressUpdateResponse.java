package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represent the response to get the result of a shipping address update or a shipping address remove
 */

public class AddressUpdateResponse extends Response {

    @SerializedName("aData")
    private Data mData;

    /**
     * aData must be present in the payload before any of these getters is called.
     */
    public boolean isUpdated() {
        return mData.isUpdated;
    }

    public boolean isRemoved() {
        return mData.isRemoved;
    }

    /**
     * Returns the error from inside aData, never the top-level sError of Response.
     */
    @Override
    public String getError() {
        return mData.error;
    }

    @SuppressWarnings("FieldCanBeLocal")
    class Data {

        @SerializedName("bIsUpdated")
        private boolean isUpdated;

        @SerializedName("bIsRemoveUpdated")
        private boolean isRemoved;

        @SerializedName("sError")
        private String error;
    }
}

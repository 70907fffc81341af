package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represent the response to get the result of a shipping address update
 */

public class ShippingAddressUpdateResponse extends Response {

    @SerializedName("aData")
    private Data mData;

    /**
     * aData must be present in the payload before this is called.
     */
    public boolean isUpdated() {
        return mData.isUpdated;
    }

    @SuppressWarnings("FieldCanBeLocal")
    class Data {

        /**
         * The key is bIsAdresseUpdated, unlike bIsUpdated in AddressUpdateResponse, so the two
         * classes cannot stand in for each other.
         */
        @SerializedName("bIsAdresseUpdated")
        private boolean isUpdated;
    }
}

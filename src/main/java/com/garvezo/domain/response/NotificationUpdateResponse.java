package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represent the response to get the result of a notification update
 */
public class NotificationUpdateResponse extends Response {

    @SerializedName("aData")
    private Data mData;

    /**
     * aData must be present; unlike MemberUpdateResponse, its absence is not read as false.
     */
    public boolean isUpdated() {
        return mData.isUpdated;
    }

    @SuppressWarnings("FieldCanBeLocal")
    class Data {

        @SerializedName("bUpdated")
        private boolean isUpdated;
    }
}

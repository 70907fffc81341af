/*
 * Gson-mapped result of a member update, where "aData" carries an updated flag and an error string
 * and the outer getters read both with a null check.
 */
package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

public class MemberUpdateResponse extends Response {

    @SerializedName("aData")
    private Data mData;

    /**
     * Returns false when "aData" is missing, so a response without data never counts as updated.
     */
    public boolean isUpdated() {
        return mData != null && mData.isUpdated();
    }

    /**
     * Replaces the envelope's top-level "sError" with the one nested in "aData"; a missing "aData"
     * gives null, not the top-level error.
     */
    @Override
    public String getError() {
        if (mData != null) {
            return mData.getError();
        } else {
            return null;
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    class Data {

        @SerializedName("bUpdated")
        private boolean isUpdated;

        @SerializedName("sError")
        private String error;

        public boolean isUpdated() {
            return isUpdated;
        }

        public String getError() {
            return error;
        }
    }
}

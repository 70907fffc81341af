/*
 * Holds the sign-up reply. Gson fills Data from aData, and both getters fall back to false or null
 * when that object is missing.
 */
package com.garvezo.domain.response.apiv1;

import com.garvezo.domain.response.Response;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse extends Response {

    class Data {
        @SerializedName("bIsRegistered")
        private boolean isRegistered;

        @SerializedName("sError")
        private String error;
    }

    @SerializedName("aData")
    private Data mData;

    public boolean isRegistered(){
        if (null != mData)
            return mData.isRegistered;
        return false;
    }

    /**
     * Takes the error from aData instead of the base response.
     */
    @Override
    public String getError() {
        if (null != mData)
            return mData.error;
        return null;
    }
}

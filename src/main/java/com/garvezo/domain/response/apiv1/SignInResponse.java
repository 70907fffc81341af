/*
 * Holds the sign-in reply. Gson fills the nested Data from the aData object, and each getter
 * returns a neutral value (false or null) when aData is absent, so callers need not check for it.
 */
package com.garvezo.domain.response.apiv1;

import com.garvezo.domain.model.apiv1.Member;
import com.garvezo.domain.response.Response;
import com.google.gson.annotations.SerializedName;

public class SignInResponse extends Response {

    class Data {

        @SerializedName("bIsConnected")
        private boolean isConnected;

        @SerializedName("infoMembre")
        private Member mMember;

        @SerializedName("sMessage")
        private String message;

        @SerializedName("nNeedUpdateApp")
        private boolean needsUpdate;

        @SerializedName("sError")
        private String error;

        @SerializedName("sPassword")
        private String password;
    }

    @SerializedName("aData")
    private Data mData;


    public boolean isConnected() {
        return null != mData && mData.isConnected;
    }

    public Member getMember() {
        return null != mData ? mData.mMember : null;
    }

    public String getMessage() {
        // An empty message string is reported as null, so callers test one case for no message.
        if (null != mData && null != mData.message && mData.message.length() > 0)
            return mData.message;
        return null;
    }

    public boolean needsUpdate() {
        return null != mData && mData.needsUpdate;
    }

    /**
     * Overrides the base error with the sError value from aData.
     */
    @Override
    public String getError() {
        return null != mData ? mData.error : null;
    }
}

/*
 * Holds the forgotten-password reply. Gson maps the content message and the aData email-sent flag
 * onto nested objects, and the getters read them.
 */
package com.garvezo.domain.response.apiv1;

import com.garvezo.domain.response.Response;
import com.google.gson.annotations.SerializedName;

public class ForgottenPasswordResponse extends Response {

    @SuppressWarnings("unused")
    private class Content {
        @SerializedName("message")
        private String message;
    }

    @SerializedName("content")
    private Content mContent;

    @SuppressWarnings("unused")
    class Data {
        @SerializedName("bEmailSent")
        private boolean isEmailSent;

    }

    @SerializedName("aData")
    private Data mData;

    public String getMessage() {
        return mContent.message;
    }

    public boolean isEmailSent() {
        // A reply without aData counts as no email sent rather than failing.
        return null != mData && mData.isEmailSent;

    }

    @Override
    public String toString() {
        // Prints only the base fields and aData.
        return "ForgottenPasswordResponse{" +
                super.toString() +
                "mData=" + mData +
                '}';
    }
}

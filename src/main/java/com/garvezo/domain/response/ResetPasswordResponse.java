/*
 * Gson-mapped reset-password result, read from a "content" object that holds a message and a
 * success flag instead of the usual "aData".
 */
package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse extends Response {

    private class Content {

        @SerializedName("message")
        private String message;

        @SerializedName("success")
        private Boolean success;
    }

    @SerializedName("content")
    private Content mContent;

    /**
     * Unboxes the Boolean success, so both "content" and its "success" key must be present in the
     * JSON.
     */
    public boolean isSuccess() {
        return mContent.success;
    }

    public String getMessage() {
        return mContent.message;
    }
}

/*
 * Holds the sponsoring reply, whose aData lists the emails the server reports as already existing;
 * with no aData the getter gives a new empty list.
 */
package com.garvezo.domain.response.apiv1;

import com.garvezo.domain.response.Response;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SponsoringResponse extends Response {

    class Data {
        @SerializedName("aEmailsAllreadyExist")
        private List<String> existingEmails;
    }
    @SerializedName("aData")
    private Data mData;

    public List<String> getExistingEmails() {
        if (null != mData)
            return mData.existingEmails;
        else
            return new ArrayList<>();
    }
}

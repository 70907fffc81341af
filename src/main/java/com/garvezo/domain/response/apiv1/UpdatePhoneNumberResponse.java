/*
 * Holds the phone-update reply from aData: updated flag, new address id and error, falling back to
 * false or null without aData.
 */
package com.garvezo.domain.response.apiv1;

import com.garvezo.domain.response.Response;
import com.google.gson.annotations.SerializedName;

public class UpdatePhoneNumberResponse extends Response {

    class Data{
        private boolean bIsUpdated;
        private String iNewAddressId;
        private String sError;
    }
    @SerializedName("aData")
    private Data mData;

    public boolean isUpdated(){
        if (null != mData)
            return mData.bIsUpdated;
        return false;
    }

    public String getAddressId(){
        if (null != mData)
            return mData.iNewAddressId;
        return null;
    }

    @Override
    public String getError() {
        if (null != mData)
            return mData.sError;
        return null;
    }
}

/*
 * Maps the voucher update reply's aData.bIsVoucherUpdated flag via Gson.
 */
package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

public class UpdateVoucherResponse extends Response {

    public boolean isVoucherUpdated(){
        // A missing flag stays false, but missing aData throws NullPointerException.
        return data.isVoucherUpdated;
    }

    @SerializedName("aData")
    private Data data;

    class Data {
        @SerializedName("bIsVoucherUpdated")
        private boolean isVoucherUpdated;
    }
}

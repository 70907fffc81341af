/*
 * Maps the voucher list reply's aData.aVouchers array via Gson.
 */
package com.garvezo.domain.response;

import com.garvezo.domain.Voucher;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherListResponse extends Response {

    public List<Voucher> getVouchers(){
        // Returns null when aVouchers is absent, and throws NullPointerException when aData is
        // absent.
        return data.mVouchers;
    }

    @SerializedName("aData")
    private Data data;

    class Data {
        @SerializedName("aVouchers")
        private List<Voucher> mVouchers;
    }
}

package com.garvezo.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Sale of a partner shown among the current sales, at the position the server gives.
 */
public class ExternalSale extends Sale {

    @SerializedName("iPosition")
    private int position;

    public ExternalSale() {
        super(0);
        this.isExternalSale = true;
    }

    public int getPosition() {
        return position;
    }
}

package com.garvezo.domain.response;

import com.garvezo.domain.model.apiv1.OrderDetailData;
import com.google.gson.annotations.SerializedName;

/**
 * Represent the response containing the detail of a member order
 */
public class OrderResponse extends Response {

    /**
     * Package-private field that Gson fills from the aData object.
     */
    @SerializedName("aData")
    OrderDetailData mOrderDetailData;

    public OrderDetailData getOrderDetailData() {
        return mOrderDetailData;
    }
}

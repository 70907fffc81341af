package com.garvezo.domain.response;

import com.garvezo.domain.model.apiv1.OrderListData;
import com.google.gson.annotations.SerializedName;

/**
 * Represent the response containing the list of a member order
 */
public class OrderListLoadingResponse extends Response {

    /**
     * Package-private, unlike the other payload fields; Gson fills it from aData.
     */
    @SerializedName("aData")
    OrderListData mOrderListData;

    public OrderListData getOrderListData() {
        return mOrderListData;
    }
}

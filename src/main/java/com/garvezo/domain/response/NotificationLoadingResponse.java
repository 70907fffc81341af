/*
 * Gson-mapped response holding the member's notification list under "aData".
 */
package com.garvezo.domain.response;

import com.garvezo.domain.model.apiv1.Notification;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represent the response containing the list of the member's notifications
 */
public class NotificationLoadingResponse extends Response {

    @SerializedName("aData")
    private Data mData;

    /**
     * Returns a new empty list when "aData" is missing; if "aData" exists but has no notifications
     * entry, the field stays null and null is returned.
     */
    public List<Notification> getNotifications() {
        return mData != null ? mData.notifications : new ArrayList<>();
    }

    @SuppressWarnings("FieldCanBeLocal")
    class Data {

        private List<Notification> notifications;
    }
}

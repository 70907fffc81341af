package com.garvezo.domain.response;

import com.google.gson.annotations.SerializedName;

/**
 * Represent the response to check if analytics are tracked
 */
public class EarlyBirdTrackingResponse extends Response {

    /**
     * Read from the top level, not from aData; an absent key leaves it false.
     */
    @SerializedName("bActivityRecorded")
    private boolean activityRecorded;

    public boolean isActivityRecorded() {
        return activityRecorded;
    }
}

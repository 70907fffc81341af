/*
 * Holds the sponsee lists from aData, with invited people under aInvited and registered ones under
 * aRegistered, parsed by Gson into Sponsee objects.
 */
package com.garvezo.domain.response.apiv1;

import com.garvezo.domain.model.apiv1.Sponsee;
import com.garvezo.domain.response.Response;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SponseesLoadingResponse extends Response {

    class Data {
        @SerializedName("aInvited")
        private List<Sponsee> invitedSponsees;

        @SerializedName("aRegistered")
        private List<Sponsee> registeredSponsees;
    }
    @SerializedName("aData")
    private Data mData;


    public List<Sponsee> getRegisteredSponsees() {
        // Without aData a new empty list comes back, so callers can iterate; otherwise the parsed
        // list itself is returned, not a copy.
        if (null != mData)
            return mData.registeredSponsees;
        else
            return new ArrayList<>();
    }

    public List<Sponsee> getInvitedSponsees() {
        if (null != mData)
            return mData.invitedSponsees;
        else
            return new ArrayList<>();
    }
}

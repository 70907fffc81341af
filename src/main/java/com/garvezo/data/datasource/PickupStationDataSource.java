/*
 * Forwards pickup station queries and the selection of a station for a cart to the injected
 * ApiImpl_, returning its Observables unchanged. The three getPickupStations overloads differ only
 * in the filter they pass on: none, a zone id, or a latitude/longitude pair.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.domain.PickupStation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PickupStationDataSource {
    private ApiImpl_ mApi;

    @Inject
    PickupStationDataSource(ApiImpl_ api) {
        mApi = api;
    }

    public Observable<List<PickupStation>> getPickupStations() {
        return mApi.getPickupStations();
    }

    /**
     * The Void Observable carries no result value, so callers can only react to completion or
     * error.
     */
    public Observable<Void> selectPickupStation(String pickupStationId, String cartId) {
        return mApi.selectPickupStation(pickupStationId, cartId);
    }


    public Observable<List<PickupStation>> getPickupStations(int zoneId) {
        return mApi.getPickupStations(zoneId);
    }

    /**
     * Coordinates are forwarded as given; no range check happens here.
     */
    public Observable<List<PickupStation>> getPickupStations(double latitude, double longitude) {
        return mApi.getPickupStations(latitude, longitude);
    }
}

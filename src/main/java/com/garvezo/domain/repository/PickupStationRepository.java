package com.garvezo.domain.repository;

import com.garvezo.domain.PickupStation;

import java.util.List;

import rx.Observable;

/**
 * Repository dedicated to the pickup station API services
 */
public interface PickupStationRepository {

    /**
     * Get the pickup station list for a specific country
     *
     * @param countryId country id to get pickup station
     * @return observable list of pickup stations for the country or error if unable to get them
     */
    Observable<List<PickupStation>> getPickupStations(final int countryId);

    /**
     * Represent the pickup station list for the current country
     *
     * @return observable list of pickup stations for the default country or error if unable to get them
     */
    Observable<List<PickupStation>> getPickupStations();


    /**
     * Get the pickup stations around a location
     *
     * @param lat Lat where to get the pickup stations
     * @param lng Lng where to get the pickup stations
     * @return observable list of pickup stations or error if unable to get them
     */
    Observable<List<PickupStation>> getPickupStations(final double lat, final double lng);

    /**
     * Set the pickup station to the current order
     *
     * @param orderId         order id which need pickup station
     * @param pickupStationId place where to pick up orders
     * @return observable completing when the pickup station is selected or error if unable to select it
     */
    Observable<Void> selectPickupStation(String orderId, String pickupStationId);
}

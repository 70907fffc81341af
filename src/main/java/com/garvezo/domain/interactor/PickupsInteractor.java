/*
 * Use case that loads pickup stations by one of three lookups, chosen each time the observable is
 * built: by coordinates, by address id, or with no filter.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.PickupStation;
import com.garvezo.domain.repository.PickupStationRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PickupsInteractor extends UseCase {

    private PickupStationRepository mPickupStationRepository;

    /**
     * 0.0 marks an unset coordinate; set values are never reset, so they apply to later runs too.
     */
    private double latitude = 0.0;

    private double longitude = 0.0;

    private int addressId = 0;

    @Inject
    public PickupsInteractor(PickupStationRepository pickupStationRepository) {
        mPickupStationRepository = pickupStationRepository;
    }

    @Override
    protected Observable<List<PickupStation>> buildUseCaseObservable() {
        // Coordinates are used only when both are nonzero: latitude 48.85 with longitude 0.0 falls
        // through to the address id or the unfiltered query.
        if (latitude != 0.0 && longitude != 0.0 ) {
            return mPickupStationRepository.getPickupStations(latitude, longitude);
        } else if (addressId != 0) {
            return mPickupStationRepository.getPickupStations(addressId);
        } else {
            return mPickupStationRepository.getPickupStations();
        }
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}

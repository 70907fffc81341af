/*
 * Use case that records a pickup station choice: the caller sets a pickup type and an id, then
 * building the observable hands both values to the injected PickupStationRepository as an
 * Observable<Void>.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.PickupStationRepository;

import javax.inject.Inject;

import rx.Observable;

public class PickupsSelectionInteractor extends UseCase {


    private PickupStationRepository mPickupStationRepository;
    private String pickupType;
    private String pickupId;

    @Inject
    public PickupsSelectionInteractor(PickupStationRepository pickupStationRepository) {

        this.mPickupStationRepository = pickupStationRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        // Both fields are read only when this runs, so set them first; one never set is passed as
        // null.
        return mPickupStationRepository.selectPickupStation(pickupType , pickupId);


    }


    public void setPickupId(String pickupId) {

        this.pickupId = pickupId;
    }

    public void setPickupType(String pickupType){

        this.pickupType = pickupType;
    }

}

/*
 * Use case that saves the chosen shipping modes: the caller sets a big and a small mode, then
 * building the observable passes both to the injected ShippingModesRepository as an
 * Observable<Void>.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingModesRepository;

import javax.inject.Inject;

import rx.Observable;

public class ShippingModesSelectionInteractor extends UseCase {

    private ShippingModesRepository mShippingModesRepository;
    private String bigShippingMode;
    private String smallShippingMode;

    @Inject
    public ShippingModesSelectionInteractor(ShippingModesRepository shippingModesRepository) {

        this.mShippingModesRepository = shippingModesRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        // The small mode goes first and the big mode second, the reverse of the field order; a
        // mode never set is passed as null.
        return mShippingModesRepository.selectShippingMode(smallShippingMode, bigShippingMode);
    }

    public void setBigShippingMode(String bigShippingMode) {

        this.bigShippingMode = bigShippingMode;

    }

    public void setSmallShippingMode(String smallShippingMode) {

        this.smallShippingMode = smallShippingMode;

    }
}

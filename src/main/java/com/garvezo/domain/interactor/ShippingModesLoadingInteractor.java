/*
 * Use case with no parameters that fetches the available shipping modes as a Shipping object from
 * the injected ShippingModesRepository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.Shipping;
import com.garvezo.domain.repository.ShippingModesRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use Case to load shipping methods.
 *
 */
public class ShippingModesLoadingInteractor extends UseCase {

    private ShippingModesRepository mShippingModesRepository;

    @Inject
    public ShippingModesLoadingInteractor(ShippingModesRepository shippingModesRepository) {

        this.mShippingModesRepository = shippingModesRepository;

    }

    @Override
    protected Observable<Shipping> buildUseCaseObservable() {

        // Delegates on every build; no result is cached in this class.
        return mShippingModesRepository.getShippingModes();
    }
}

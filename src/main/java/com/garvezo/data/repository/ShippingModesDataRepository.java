/*
 * Repository that forwards the shipping-mode query, and the choice of a mode for a given address,
 * straight to the injected data source and returns its Observables unchanged; that data source is
 * the only state it holds.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ShippingModesDataSource;
import com.garvezo.domain.Shipping;
import com.garvezo.domain.repository.ShippingModesRepository;

import javax.inject.Inject;

import rx.Observable;

public class ShippingModesDataRepository implements ShippingModesRepository {

    private ShippingModesDataSource mShippingModesDataSource;

    @Inject
    ShippingModesDataRepository(ShippingModesDataSource shippingModesDataSource) {
        mShippingModesDataSource = shippingModesDataSource;
    }

    @Override
    public Observable<Shipping> getShippingModes() {
        return mShippingModesDataSource.getShippingModes();
    }

    @Override
    public Observable<Void> selectShippingMode(String shippingModeId, String shippingAddressId) {
        return mShippingModesDataSource.selectShippingMode(shippingModeId, shippingAddressId);
    }
}

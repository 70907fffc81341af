/*
 * Use case that submits a shipping address to the repository and emits the created address.
 * setAddress has to be called first, because buildUseCaseObservable reads the stored field when it
 * builds the observable; the value is kept for later runs.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import javax.inject.Inject;

import rx.Observable;

public class CreateAddressInteractor extends UseCase {

    private ShippingAddressListRepository_ mShippingAddressListRepository;

    private ShippingAddress shippingAddress;

    @Inject
    public CreateAddressInteractor(ShippingAddressListRepository_ shippingAddressListRepository) {
        mShippingAddressListRepository = shippingAddressListRepository;
    }

    @Override
    protected Observable<ShippingAddress> buildUseCaseObservable() {
        return mShippingAddressListRepository.createShippingAddress(shippingAddress);
    }

    public void setAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}

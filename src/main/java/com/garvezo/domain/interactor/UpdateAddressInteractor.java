/*
 * setAddress stores a whole ShippingAddress, and building the observable hands that object to the
 * injected ShippingAddressListRepository_, which emits a ShippingAddress in reply.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import javax.inject.Inject;

import rx.Observable;

/**
 * Update an existing shipping address
 *
 */
public class UpdateAddressInteractor extends UseCase {


    private ShippingAddress shippingAddress;
    private ShippingAddressListRepository_ mShippingAddressListRepository;

    @Inject
    public UpdateAddressInteractor(ShippingAddressListRepository_ shippingAddressListRepository) {
        this.mShippingAddressListRepository = shippingAddressListRepository;
    }




    @Override
    protected Observable<ShippingAddress> buildUseCaseObservable() {



        // The object is passed as the same reference setAddress stored, so changes made to it
        // before this call are included; a null address is passed on unchecked.
        return mShippingAddressListRepository.updateShippingAddress(shippingAddress);

    }


    public void setAddress(ShippingAddress address)
    {

        this.shippingAddress = address;
    }
}

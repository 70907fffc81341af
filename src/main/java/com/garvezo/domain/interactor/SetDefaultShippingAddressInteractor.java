/*
 * Use case that updates the selected state of one shipping address: setSelectedAddress stores a
 * ShippingAddress, and building the observable sends its id and isSelected value to the injected
 * repository, which answers with a ShippingAddress.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import javax.inject.Inject;

import rx.Observable;

public class SetDefaultShippingAddressInteractor extends UseCase {


    private ShippingAddress selectedAddress;
    private ShippingAddressListRepository_ mShippingAddressListRepository;


    @Inject
    public SetDefaultShippingAddressInteractor(ShippingAddressListRepository_ shippingAddressListRepository) {

        this.mShippingAddressListRepository = shippingAddressListRepository;
    }

    @Override
    protected Observable<ShippingAddress> buildUseCaseObservable() {

        // selectedAddress must be set first; if it is null, the getId() call throws a
        // NullPointerException.
        return mShippingAddressListRepository.setShippingAddress(selectedAddress.getId(), selectedAddress.isSelected());


    }


    public void setSelectedAddress(ShippingAddress selectedAddress) {


        this.selectedAddress = selectedAddress;
    }
}

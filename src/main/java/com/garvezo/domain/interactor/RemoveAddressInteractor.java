/*
 * setAddressId stores the id of the address to delete, and building the observable asks the
 * injected ShippingAddressListRepository_ to remove that address, typed as Observable<Void>.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.ShippingAddressListRepository_;

import javax.inject.Inject;

import rx.Observable;

/**
 * Remove a shipping address
 *
 */
public class RemoveAddressInteractor extends UseCase {


    private ShippingAddressListRepository_ mShippingAddressListRepository;
    /**
     * A primitive int, so if setAddressId is never called the repository receives 0.
     */
    private int addressesId;



    @Inject
    public RemoveAddressInteractor(ShippingAddressListRepository_ shippingAddressListRepository) {

        this.mShippingAddressListRepository = shippingAddressListRepository;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {

        return mShippingAddressListRepository.removeShippingAddress(addressesId);


    }


    public  void  setAddressId(int id){

        this.addressesId = id;
    }


}

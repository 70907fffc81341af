/*
 * Use case with no parameters that loads the shipping address list as a List<ShippingAddress> by
 * delegating to getShippingAddresses on the injected ShippingAddressListRepository_.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ShippingAddressListInteractor_ extends UseCase {


    private ShippingAddressListRepository_ mShippingAddressListRepository;


    @Inject
    public ShippingAddressListInteractor_(ShippingAddressListRepository_ shippingAddressListRepository) {
        this.mShippingAddressListRepository = shippingAddressListRepository;
    }


    @Override
    protected Observable<List<ShippingAddress>> buildUseCaseObservable() {


        // Nothing is kept between builds, so each build simply asks the repository again.
        return mShippingAddressListRepository.getShippingAddresses();

    }
}

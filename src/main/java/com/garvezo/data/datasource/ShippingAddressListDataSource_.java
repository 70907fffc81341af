/*
 * Bridges shipping address calls on ApiImpl_ to the domain ShippingAddress type. Reads and writes
 * that return an address add a map step that runs ShippingMapper over each emitted
 * ShippingAddressApiV2, or list of them. Create and update first wrap the domain object in a
 * ShippingAddressPost request body. Removal returns the API's Void Observable unchanged. An
 * exception thrown inside a mapper reaches subscribers through onError, as RxJava's map reports it
 * there.
 */
package com.garvezo.data.datasource;

import com.garvezo.data.net.ApiImpl_;
import com.garvezo.data.requestEntity.ShippingAddressPost;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.mapper.ShippingMapper;
import com.garvezo.domain.model.apiv2.ShippingAddressApiV2;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ShippingAddressListDataSource_ {
    private ApiImpl_ mApi;
    /**
     * Shared by every mapping step below, so all results pass through the same conversion rules.
     */
    private ShippingMapper shippingMapper;

    @Inject
    ShippingAddressListDataSource_(ApiImpl_ api, ShippingMapper shippingMapper) {
        mApi = api;
        this.shippingMapper = shippingMapper;
    }


    public Observable<List<ShippingAddress>> getShippingAddresses() {
        // The whole list goes to transformV2 in one call, not item by item; an empty list from the
        // API is handed to the mapper as is.
        return mApi.getShippingAddresses().map(new Func1<List<ShippingAddressApiV2>, List<ShippingAddress>>() {
            @Override
            public List<ShippingAddress> call(List<ShippingAddressApiV2> shippingAddressApiV2s) {
                return shippingMapper.transformV2(shippingAddressApiV2s);
            }
        });
    }

    /**
     * Only the id is sent and nothing is mapped; callers learn the outcome from completion or
     * error.
     */
    public Observable<Void> removeShippingAddress(int addressId) {
        return mApi.removeShippingAddress(addressId);
    }

    public Observable<ShippingAddress> createShippingAddress(ShippingAddress shippingAddress) {
        // The reply is the server's version of the created address, converted back with transform,
        // so fields the server fills in come from that reply.
        return mApi.createShippingAddress(new ShippingAddressPost(shippingAddress)).map(new Func1<ShippingAddressApiV2, ShippingAddress>() {
            @Override
            public ShippingAddress call(ShippingAddressApiV2 shippingAddressApiV2) {
                return shippingMapper.transform(shippingAddressApiV2);
            }
        });
    }

    public Observable<ShippingAddress> updateShippingAddress(ShippingAddress shippingAddress) {
        // The id comes from shippingAddress.getId() and is sent alongside the full body built from
        // the same object, so the object must already carry the id of an existing address.
        return mApi.updateShippingAddress(shippingAddress.getId(), new ShippingAddressPost(shippingAddress)).map(new Func1<ShippingAddressApiV2, ShippingAddress>() {
            @Override
            public ShippingAddress call(ShippingAddressApiV2 shippingAddressApiV2) {
                return shippingMapper.transform(shippingAddressApiV2);
            }
        });
    }

    public Observable<ShippingAddress> setShippingAddress(int id, boolean isDeliveryOnlyMode) {
        // The id and the mode flag go to the API unchanged; the returned address is converted with
        // transform like the other single-address calls.
        return mApi.setShippingAddress(id, isDeliveryOnlyMode).map(new Func1<ShippingAddressApiV2, ShippingAddress>() {
            @Override
            public ShippingAddress call(ShippingAddressApiV2 shippingAddressApiV2) {
                return shippingMapper.transform(shippingAddressApiV2);
            }
        });
    }

    public Observable<ShippingAddress> setPhoneNumber(int id, String phoneNumber, int countryId, String firstName, String lastName, String city, String zipCode) {
        // All seven values are forwarded in their declared order to ApiImpl_.setPhoneNumber, and
        // the returned address is mapped to the domain type.
        return mApi.setPhoneNumber(id, phoneNumber, countryId, firstName, lastName, city, zipCode).map(new Func1<ShippingAddressApiV2, ShippingAddress>() {
            @Override
            public ShippingAddress call(ShippingAddressApiV2 shippingAddressApiV2) {
                return shippingMapper.transform(shippingAddressApiV2);
            }
        });
    }
}

package com.garvezo.domain.repository;

import com.garvezo.domain.ShippingAddress;

import java.util.List;

import rx.Observable;

/**
 * Repository dedicated to the shipping address API services
 */
public interface ShippingAddressListRepository_ {

    /**
     * Create a new shipping address
     *
     * @param address address to create
     * @return observable of the shipping address created
     */
    Observable<ShippingAddress> createShippingAddress(final ShippingAddress address);

    Observable<List<ShippingAddress>> getShippingAddresses();

    /**
     * Existing addresses are referenced by int id, while create and update take whole
     * ShippingAddress objects.
     */
    Observable<ShippingAddress> setShippingAddress(final int addressSelected, final boolean isSelected);

    /**
     * Emits Void, so callers only see completion or an error.
     */
    Observable<Void> removeShippingAddress(final int addressId);

    Observable<ShippingAddress> updateShippingAddress(final ShippingAddress address);

    Observable<ShippingAddress> setPhoneNumber(final int addressId, final String phoneNumberType, final int countryId, final String countryPrefix, final String phonePrefix, final String phoneNumber, final String extension);
}

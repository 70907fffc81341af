/*
 * Converts API v2 shipping-address objects into domain ShippingAddress objects. transformV2 walks
 * the input list and hands each element to transform, which builds a new ShippingAddress and
 * copies every field across, renaming several on the way: title becomes addressName,
 * additionalAddress becomes additionalInformation, zipCode becomes postalCode and phone becomes
 * phoneNumber. Nothing is kept between calls.
 */
package com.garvezo.domain.mapper;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.model.apiv2.ShippingAddressApiV2;

import java.util.ArrayList;
import java.util.List;

public class ShippingMapper {

    /**
     * The output has the same size and order as the input, and an empty input gives an empty list.
     * The list and each of its elements must be non-null, because the loop and transform
     * dereference them.
     */
    public List<ShippingAddress> transformV2(final List<ShippingAddressApiV2> dataList) {
        List<ShippingAddress> shippingAddresses = new ArrayList<>();
        for (ShippingAddressApiV2 shippingAddressApiV2 : dataList) {
            shippingAddresses.add(transform(shippingAddressApiV2));
        }

        return shippingAddresses;
    }

    public ShippingAddress transform(final ShippingAddressApiV2 shippingAddressApiV2) {
        ShippingAddress shippingAddress = new ShippingAddress();

        shippingAddress.setId(shippingAddressApiV2.getId());
        shippingAddress.setAddressName(shippingAddressApiV2.getTitle());
        shippingAddress.setCivility(shippingAddressApiV2.getCivility());
        shippingAddress.setLastname(shippingAddressApiV2.getLastname());
        shippingAddress.setFirstname(shippingAddressApiV2.getFirstname());
        shippingAddress.setAddress(shippingAddressApiV2.getAddress());
        shippingAddress.setAdditionalInformation(shippingAddressApiV2.getAdditionalAddress());
        shippingAddress.setPostalCode(shippingAddressApiV2.getZipCode());
        shippingAddress.setCity(shippingAddressApiV2.getCity());
        shippingAddress.setCountry(shippingAddressApiV2.getCountry());
        shippingAddress.setPhoneNumber(shippingAddressApiV2.getPhone());
        shippingAddress.setLatitude(shippingAddressApiV2.getLatitude());
        shippingAddress.setLongitude(shippingAddressApiV2.getLongitude());
        shippingAddress.setSelected(shippingAddressApiV2.isSelected());
        shippingAddress.setLocalMessageList(shippingAddressApiV2.getLocalMessageList());

        return shippingAddress;
    }

}

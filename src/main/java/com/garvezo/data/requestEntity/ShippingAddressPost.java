/*
 * Flat copy of a ShippingAddress with fields renamed for a request body. Its fields are private
 * and it has no getters, so its values can only be read reflectively, as a JSON serializer would
 * read them.
 */
package com.garvezo.data.requestEntity;

import com.garvezo.domain.ShippingAddress;

public class ShippingAddressPost {
    private String title;
    private String civility;
    private String lastname;
    private String firstname;
    private String address;
    private String additionalAddress;
    private String postCode;
    private String city;
    private String countryIso;
    private String phone;
    private boolean isSelected;

    public ShippingAddressPost(ShippingAddress shippingAddress) {
        // The address name becomes title, and additional information becomes additionalAddress.
        title = shippingAddress.getAddressName();
        civility = shippingAddress.getCivility();
        lastname = shippingAddress.getLastname();
        firstname = shippingAddress.getFirstname();
        address = shippingAddress.getAddress();
        additionalAddress = shippingAddress.getAdditionalInformation();
        postCode = shippingAddress.getPostalCode();
        city = shippingAddress.getCity();
        // getIso() is turned into its string form; a null country makes this line throw
        // NullPointerException.
        countryIso = String.valueOf(shippingAddress.getCountry().getIso());
        phone = shippingAddress.getPhoneNumber();
        isSelected = shippingAddress.isSelected();
    }
}

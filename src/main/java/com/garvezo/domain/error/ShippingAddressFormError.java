/*
 * Groups the per-field validation errors for a shipping address form, one FieldError per input,
 * each mapped by Gson from the JSON key named in its annotation. A field that the response does
 * not mention stays null, so a getter's result must be null-checked before hasErrors is called on
 * it. toString joins every field into one line for logging.
 */
package com.garvezo.domain.error;

import com.google.gson.annotations.SerializedName;

public class ShippingAddressFormError extends FormError{

    /**
     * The JSON key is title, not addressName; the annotation value, not the field name, has to
     * match the response.
     */
    @SerializedName("title")
    private FieldError addressName;

    @SerializedName("civility")
    private FieldError civility;

    @SerializedName("lastname")
    private FieldError lastname;

    @SerializedName("firstname")
    private FieldError firstname;

    @SerializedName("address")
    private FieldError address;

    /**
     * The JSON key additionalAddress becomes additionalInformation here; postCode, countryIso and
     * phone are renamed the same way below.
     */
    @SerializedName("additionalAddress")
    private FieldError additionalInformation;

    @SerializedName("postCode")
    private FieldError postalCode;

    @SerializedName("city")
    private FieldError city;

    @SerializedName("countryIso")
    private FieldError country;

    @SerializedName("phone")
    private FieldError phoneNumber;

    /**
     * Errors reported against the isSelected flag of the address.
     */
    @SerializedName("isSelected")
    private FieldError selected;

    public ShippingAddressFormError() {
    }

    public FieldError getAddressName() {
        return addressName;
    }

    public FieldError getCivility() {
        return civility;
    }

    public FieldError getLastname() {
        return lastname;
    }

    public FieldError getFirstname() {
        return firstname;
    }

    public FieldError getAddress() {
        return address;
    }

    public FieldError getAdditionalInformation() {
        return additionalInformation;
    }

    public FieldError getPostalCode() {
        return postalCode;
    }

    public FieldError getCity() {
        return city;
    }

    public FieldError getCountry() {
        return country;
    }

    public FieldError getPhoneNumber() {
        return phoneNumber;
    }

    public FieldError getSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "ShippingAddressFormError{" +
                "addressName=" + addressName +
                ", civility=" + civility +
                ", lastname=" + lastname +
                ", firstname=" + firstname +
                ", address=" + address +
                ", additionalInformation=" + additionalInformation +
                ", postalCode=" + postalCode +
                ", city=" + city +
                ", country=" + country +
                ", phoneNumber=" + phoneNumber +
                ", selected=" + selected +
                '}';
    }
}

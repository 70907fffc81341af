/*
 * Read-only Gson model of one shipping address: only localMessageList names its JSON key,
 * "localMessage", while the others take theirs from their field names. It has getters and no
 * setters, and several names differ from ShippingAddress's, such as title, additionalAddress,
 * zipCode and phone.
 */
package com.garvezo.domain.model.apiv2;

import com.garvezo.domain.Country;
import com.garvezo.domain.LocalMessage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shipping address as the API v2 (/customers/l) returns it. ShippingMapper turns it into the domain
 * ShippingAddress.
 */
public class ShippingAddressApiV2 {

    private int id;
    private String title;
    private String civility;
    private String lastname;
    private String firstname;
    private String address;
    private String additionalAddress;
    private String zipCode;
    private String city;
    private Country country;
    private String phone;
    /**
     * A missing latitude or longitude leaves 0.0, the same as a real zero; a missing id likewise
     * leaves 0.
     */
    private double latitude;
    private double longitude;
    /**
     * The key this reads is isSelected, not selected, and a missing key leaves false.
     */
    private boolean isSelected;
    /**
     * An absent "localMessage" key leaves the list null.
     */
    @SerializedName("localMessage")
    private List<LocalMessage> localMessageList;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCivility() {
        return civility;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getAddress() {
        return address;
    }

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public List<LocalMessage> getLocalMessageList() {
        return localMessageList;
    }
}

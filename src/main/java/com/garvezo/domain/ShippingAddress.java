/*
 * Mutable delivery address that can be passed between screens as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same sixteen fields in the same order, and CREATOR
 * rebuilds an address through that constructor or allocates arrays of them. Every field has a
 * plain getter and setter with no checks, so whatever a caller sets, null included, is what gets
 * parcelled.
 */
package com.garvezo.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Delivery address of the member, as the screens use it (ShippingMapper builds it from the API v2
 * address; ShippingAddressPost sends it back).
 */
public class ShippingAddress implements Parcelable {

    /**
     * The system looks this static field up by name when unparcelling; newArray gives an array of
     * nulls of the requested size.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

    private int id;
    private String addressName;
    private String civility;
    private String lastname;
    private String firstname;
    private String address;
    private String additionalInformation;
    private String postalCode;
    private String city;
    private Country country;
    private String phoneNumber;
    private double latitude;
    private double longitude;
    private boolean selected;
    private List<LocalMessage> localMessageList;
    /**
     * Set on the member's first address, so its creation leads on to the delivery funnel.
     */
    private boolean firstShippingAddress;

    /**
     * Leaves the numbers at 0, the booleans false and the object fields null until the setters
     * fill them.
     */
    public ShippingAddress() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected ShippingAddress(Parcel in) {
        id = in.readInt();
        addressName = in.readString();
        civility = in.readString();
        lastname = in.readString();
        firstname = in.readString();
        address = in.readString();
        additionalInformation = in.readString();
        postalCode = in.readString();
        city = in.readString();
        // The class loader lets the Country class be found when the parcel is unpacked; a null
        // country, which writeParcelable writes as a marker, reads back as null.
        country = in.readParcelable(Country.class.getClassLoader());
        phoneNumber = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        selected = in.readByte() != 0;
        // Builds a new ArrayList through LocalMessage.CREATOR because writeTypedList stores no
        // class names; a null list reads back as null, not as an empty list.
        localMessageList = in.createTypedArrayList(LocalMessage.CREATOR);
        firstShippingAddress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(addressName);
        dest.writeString(civility);
        dest.writeString(lastname);
        dest.writeString(firstname);
        dest.writeString(address);
        dest.writeString(additionalInformation);
        dest.writeString(postalCode);
        dest.writeString(city);
        // The flags of this write are passed on to the country's own writeToParcel.
        dest.writeParcelable(country, flags);
        dest.writeString(phoneNumber);
        // Latitude and longitude are written as full doubles, so they come back exact.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(localMessageList);
        // A new field goes after this one in both methods at once; a value added on one side only
        // shifts every read that follows it.
        dest.writeByte((byte) (firstShippingAddress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCivility() {
        return civility;
    }

    public void setCivility(String civility) {
        this.civility = civility;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<LocalMessage> getLocalMessageList() {
        return localMessageList;
    }

    public void setLocalMessageList(List<LocalMessage> localMessageList) {
        this.localMessageList = localMessageList;
    }

    public boolean isFirstShippingAddress() {
        return firstShippingAddress;
    }

    public void setFirstShippingAddress(boolean firstShippingAddress) {
        this.firstShippingAddress = firstShippingAddress;
    }
}

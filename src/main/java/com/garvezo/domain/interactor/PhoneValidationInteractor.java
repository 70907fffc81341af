/*
 * Use case that sends a phone number and delivery details for one shipping address to the
 * repository and emits the updated address. Callers set each value through its setter, then run
 * the use case; buildUseCaseObservable reads all seven fields when it builds the observable, and
 * the values persist between runs.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import javax.inject.Inject;

import rx.Observable;

public class PhoneValidationInteractor extends UseCase {

    private ShippingAddressListRepository_ mShippingAddressListRepository;

    private int addressId;

    private String phoneNumber;

    private String floor;

    private String comment;

    /**
     * An int, unlike the text fields; when never set it stays 0, as does addressId, and unset
     * strings stay null.
     */
    private int countryIso;

    private String doorCode;

    private String doorCode2;

    @Inject
    public PhoneValidationInteractor(ShippingAddressListRepository_ shippingAddressListRepository) {
        mShippingAddressListRepository = shippingAddressListRepository;
    }

    @Override
    protected Observable<ShippingAddress> buildUseCaseObservable() {
        // The argument order differs from the field order: countryIso comes third, then floor,
        // doorCode and doorCode2, with comment last, matching the repository method's parameters.
        return mShippingAddressListRepository.setPhoneNumber(addressId, phoneNumber, countryIso, floor, doorCode, doorCode2, comment);
    }

    public void setAddressId(int address) {
        this.addressId = address;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCountryIso(int iso) {
        this.countryIso = iso;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public void setDoorCode2(String doorCode2) {
        this.doorCode2 = doorCode2;
    }
}

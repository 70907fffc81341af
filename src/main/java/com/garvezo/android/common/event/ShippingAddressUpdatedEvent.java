/*
 * Wraps one ShippingAddress that is set once at construction and read back unchanged through the
 * getter, since there is no setter.
 */
package com.garvezo.android.common.event;

import com.garvezo.domain.ShippingAddress;

public class ShippingAddressUpdatedEvent {

    private ShippingAddress shippingAddress;

    public ShippingAddressUpdatedEvent(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }
}

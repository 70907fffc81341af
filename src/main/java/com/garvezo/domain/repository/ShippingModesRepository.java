/*
 * Contract for reading shipping modes and for choosing one for an order; the choice returns an
 * Observable of Void.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.Shipping;

import rx.Observable;

public interface ShippingModesRepository {

    Observable<Shipping> getShippingModes();

    Observable<Void> selectShippingMode(String orderId, String shippingModeId);
}

/*
 * Declares a lookup emitting the SmartdealSale for a given product id.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.SmartdealSale;

import rx.Observable;

/**
 * Smart deal repository
 */
public interface SmartdealSaleRepository {

    Observable<SmartdealSale> getSmartdealSale(String productId);

}

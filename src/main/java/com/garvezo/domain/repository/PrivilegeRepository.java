/*
 * Declares a single no-argument operation emitting a BasketProduct.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.BasketProduct;

import rx.Observable;

public interface PrivilegeRepository {

    Observable<BasketProduct> addPrivileges();

}

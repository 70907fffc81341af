/*
 * Contract for loading the whole sale list response, with no arguments, as an Observable.
 */
package com.garvezo.domain.repository;

import com.garvezo.domain.response.SaleListResponse;

import rx.Observable;

public interface SaleListRepository {
    Observable<SaleListResponse> getSaleList();
}

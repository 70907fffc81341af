/*
 * Use case with no parameters that fetches the sale list as a SaleListResponse; each build
 * delegates straight to getSaleList on the injected SaleListRepository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.SaleListRepository;
import com.garvezo.domain.response.SaleListResponse;

import javax.inject.Inject;

import rx.Observable;

public class SaleListInteractor extends UseCase {

    private SaleListRepository mSaleListRepository;

    @Inject
    public SaleListInteractor(SaleListRepository repository) {

        this.mSaleListRepository = repository;
    }

    @Override
    protected Observable<SaleListResponse> buildUseCaseObservable() {

        return mSaleListRepository.getSaleList();
    }
}

/*
 * Use case that fetches the smartdeal sale for a category; the caller sets the category id, which
 * is read when the observable is built and passed to the repository.
 */
package com.garvezo.domain.interactor;

import com.garvezo.domain.SmartdealSale;
import com.garvezo.domain.repository.SmartdealSaleRepository;

import javax.inject.Inject;

import rx.Observable;

public class SmartdealSaleInteractor extends UseCase {

    private SmartdealSaleRepository smartdealSaleRepository;

    /**
     * Null until setCategoryId is called.
     */
    private String categoryId;

    @Inject
    public SmartdealSaleInteractor(SmartdealSaleRepository smartdealSaleRepository) {
        this.smartdealSaleRepository = smartdealSaleRepository;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected Observable<SmartdealSale> buildUseCaseObservable() {
        return smartdealSaleRepository.getSmartdealSale(categoryId);
    }
}

/*
 * Fetches a SmartdealSale for a given locationUnit by passing that string unchanged to the
 * injected SmartdealSaleDataSource and returning its Observable. This class does not check
 * locationUnit, even for null or empty values.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.SmartdealSaleDataSource;
import com.garvezo.domain.SmartdealSale;
import com.garvezo.domain.repository.SmartdealSaleRepository;

import javax.inject.Inject;

import rx.Observable;

public class SmartdealSaleDataRepository implements SmartdealSaleRepository {

    private SmartdealSaleDataSource smartdealSaleDataSource;

    @Inject
    public SmartdealSaleDataRepository(SmartdealSaleDataSource smartdealSaleDataSource) {
        this.smartdealSaleDataSource = smartdealSaleDataSource;
    }

    @Override
    public Observable<SmartdealSale> getSmartdealSale(String locationUnit) {
        return this.smartdealSaleDataSource.getSmartdealSale(locationUnit);
    }
}

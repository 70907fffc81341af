package com.garvezo.data.repository;

import com.garvezo.data.datasource.SaleDataSource;
import com.garvezo.domain.repository.SaleListRepository;
import com.garvezo.domain.response.SaleListResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * Returns the sale list from the injected sale data source without caching, so each call goes back
 * to that source.
 */
public class SaleListDataRepository implements SaleListRepository {

	private SaleDataSource mSaleDataSource;

	@Inject
	protected SaleListDataRepository(SaleDataSource saleDataSource) {
		mSaleDataSource = saleDataSource;
	}

    @Override public Observable<SaleListResponse> getSaleList() {
        return mSaleDataSource.getSaleList();
    }
}

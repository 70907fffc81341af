/*
 * Fetches one product by id and version through the injected data source, returning its observable
 * without changes.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ProductDataSource;
import com.garvezo.domain.repository.ProductRepository;
import com.garvezo.domain.response.ProductResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProductDataRepository implements ProductRepository {

	private ProductDataSource mProductDataSource;

	@Inject
	public ProductDataRepository(ProductDataSource productDataSource) {
		mProductDataSource = productDataSource;
	}

	@Override
	public Observable<ProductResponse> getProduct(String productId, String version) {
		// Both arguments pass through as Strings; any parsing of the version happens further down.
		return mProductDataSource.getProduct(productId, version);
	}
}

/*
 * Looks up products for a query string by delegating to the injected list data source, with no
 * filtering or caching in this class.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ProductListDataSource;
import com.garvezo.domain.repository.ProductListRepository;
import com.garvezo.domain.response.ProductListResponse;

import javax.inject.Inject;

import rx.Observable;

public class ProductListDataRepository implements ProductListRepository {

	private ProductListDataSource productListDataSource;

	@Inject
	public ProductListDataRepository(ProductListDataSource productListDataSource) {
		this.productListDataSource = productListDataSource;
	}

	@Override
	public Observable<ProductListResponse> getProducts(String query) {
		// The query is forwarded exactly as given; nothing here trims or checks it, even when it
		// is null or empty.
		return productListDataSource.getProducts(query);
	}
}

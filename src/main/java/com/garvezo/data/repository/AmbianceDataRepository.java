/*
 * Exposes the ambiance of an order. It hands the order id straight to the injected data source and
 * returns that observable unchanged, adding no caching or mapping.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.AmbianceDataSource;
import com.garvezo.domain.Ambiance;
import com.garvezo.domain.repository.AmbianceRepository;

import javax.inject.Inject;

import rx.Observable;

public class AmbianceDataRepository implements AmbianceRepository {

	private AmbianceDataSource ambianceDataSource;

	@Inject
	public AmbianceDataRepository(AmbianceDataSource ambianceDataSource) {
		this.ambianceDataSource = ambianceDataSource;
	}

	@Override
	public Observable<Ambiance> getAmbiance(String orderId) {
		return ambianceDataSource.getAmbiance(orderId);
	}
}

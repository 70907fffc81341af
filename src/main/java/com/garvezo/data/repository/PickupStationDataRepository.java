/*
 * Forwards pickup station queries and selection to the injected data source. Stations can be
 * listed in three ways: all of them, those for an order, or those near a coordinate pair.
 * Selecting a station returns an observable of Void, so its result is only success or error.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.PickupStationDataSource;
import com.garvezo.domain.PickupStation;
import com.garvezo.domain.repository.PickupStationRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PickupStationDataRepository implements PickupStationRepository {

	private PickupStationDataSource mPickupStationDataSource;

	@Inject
	PickupStationDataRepository(PickupStationDataSource pickupStationDataSource) {
		mPickupStationDataSource = pickupStationDataSource;
	}

	@Override
	public Observable<List<PickupStation>> getPickupStations() {
		return mPickupStationDataSource.getPickupStations();
	}

	@Override
	public Observable<Void> selectPickupStation(String orderId, String pickupStationId) {
		// The order id is a String here but an int in getPickupStations(int), so callers hold it
		// in different forms for the two calls.
		return mPickupStationDataSource.selectPickupStation(orderId, pickupStationId);
	}

	@Override
	public Observable<List<PickupStation>> getPickupStations(int orderId) {
		return mPickupStationDataSource.getPickupStations(orderId);
	}

	@Override
	public Observable<List<PickupStation>> getPickupStations(double latitude, double longitude) {
		// Latitude comes before longitude; since both are doubles, a swapped pair would still
		// compile.
		return mPickupStationDataSource.getPickupStations(latitude, longitude);
	}
}

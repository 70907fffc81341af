/*
 * Implements the shipping address repository by forwarding every operation to the injected data
 * source. The operations are listing, creating, updating, removing and selecting addresses, plus
 * setting phone numbers on an order. Each method returns the data source's observable unchanged,
 * so this class adds no mapping, caching or error handling of its own. Removal yields an
 * observable of Void, so it only reports success or failure.
 */
package com.garvezo.data.repository;

import com.garvezo.data.datasource.ShippingAddressListDataSource_;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.repository.ShippingAddressListRepository_;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ShippingAddressListDataRepository_ implements ShippingAddressListRepository_ {

	private ShippingAddressListDataSource_ mShippingAddressListDataSource;

	@Inject
	ShippingAddressListDataRepository_(ShippingAddressListDataSource_ shippingAddressListDataSource) {
		mShippingAddressListDataSource = shippingAddressListDataSource;
	}

	@Override public Observable<List<ShippingAddress>> getShippingAddresses() {
		return mShippingAddressListDataSource.getShippingAddresses();
	}

	@Override public Observable<ShippingAddress> createShippingAddress(ShippingAddress shippingAddress) {
		return mShippingAddressListDataSource.createShippingAddress(shippingAddress);
	}

	@Override public Observable<ShippingAddress> updateShippingAddress(ShippingAddress shippingAddress) {
		return mShippingAddressListDataSource.updateShippingAddress(shippingAddress);
	}

	@Override public Observable<Void> removeShippingAddress(int shippingAddressId) {
		return mShippingAddressListDataSource.removeShippingAddress(shippingAddressId);
	}

	@Override public Observable<ShippingAddress> setShippingAddress(int shippingAddressId, boolean clearBasket) {
		// clearBasket is passed through untouched; what it changes is decided by the data source.
		return mShippingAddressListDataSource.setShippingAddress(shippingAddressId, clearBasket);
	}

	@Override public Observable<ShippingAddress> setPhoneNumber(int orderId, String phone, int addressId,
			String whatsAppIsoCode, String mobile, String whatsAppNumber, String homePhone) {
		// All seven arguments keep their order. Most are Strings, so swapping mobile and
		// whatsAppNumber, say, would compile but store the wrong numbers.
		return mShippingAddressListDataSource.setPhoneNumber(orderId, phone,
				addressId, whatsAppIsoCode, mobile, whatsAppNumber,
				homePhone);
	}
}

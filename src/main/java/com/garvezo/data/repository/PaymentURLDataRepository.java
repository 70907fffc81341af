package com.garvezo.data.repository;

import com.garvezo.data.datasource.PaymentURLDataSource;
import com.garvezo.domain.repository.PaymentURLRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Provides the payment URL as an observable string taken straight from the injected data source.
 */
public class PaymentURLDataRepository implements PaymentURLRepository {

	private PaymentURLDataSource paymentURLDataSource;

	@Inject
	PaymentURLDataRepository(PaymentURLDataSource paymentURLDataSource) {
		this.paymentURLDataSource = paymentURLDataSource;
	}

	@Override
	public Observable<String> getPaymentUrl() {
		// The repository method is spelled getPaymentUrl while the data source method is
		// getPaymentURL; both names refer to the same value.
		return paymentURLDataSource.getPaymentURL();
	}
}

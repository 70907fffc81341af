/*
 * Contract for getting a payment URL as a String Observable, with no arguments.
 */
package com.garvezo.domain.repository;

import rx.Observable;

public interface PaymentURLRepository {
    Observable<String> getPaymentUrl();
}

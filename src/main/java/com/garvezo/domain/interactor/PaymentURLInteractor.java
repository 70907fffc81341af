package com.garvezo.domain.interactor;

import com.garvezo.domain.repository.PaymentURLRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that fetches the payment URL as a String. It needs no parameters before building.
 */
public class PaymentURLInteractor extends UseCase {

    /**
     * Repository for the payment URL
     */
    private PaymentURLRepository paymentURLRepository;

    /**
     *  Inject dependencies
     *
     * @param paymentURLRepository repository used to get the payment URL
     */
    @Inject
    public PaymentURLInteractor(PaymentURLRepository paymentURLRepository) {
        this.paymentURLRepository = paymentURLRepository;
    }

    /**
     * Build an {@link Observable} which will return the payment URL
     */
    @Override
    protected Observable<String> buildUseCaseObservable() {
        return paymentURLRepository.getPaymentUrl();
    }

}

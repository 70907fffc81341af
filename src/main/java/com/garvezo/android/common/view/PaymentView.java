package com.garvezo.android.common.view;

/**
 * Gets the payment page URL once it has been fetched.
 */
public interface PaymentView {
    void onPaymentUrlFetched(String redirectionUrl);
}

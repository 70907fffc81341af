package com.garvezo.android.common.view;

/**
 * Gets the payment page URL once it has been fetched, or a message when it can't be.
 */
public interface PaymentView {
    void onPaymentUrlFetched(String redirectionUrl);

    void displaySnackBar(int resId);
}

/*
 * Fetches a payment URL through PaymentURLInteractor and hands it to a PaymentView after the
 * payment manager from BZCUrlManager rewrites it. loadPaymentURL registers the subscriber with
 * addSubscription; onNext forwards each URL, while onError logs and shows a snackbar.
 */
package com.garvezo.android.ui.presenter;

import com.garvezo.android.R;
import com.garvezo.android.common.view.PaymentView;
import com.garvezo.android.devmode.BZCUrlManager;
import com.garvezo.android.utils.Logger;
import com.garvezo.data.exception.NetworkConnectionException;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.PaymentURLInteractor;

import javax.inject.Inject;

public class PaymentURLPresenter extends BasePresenter<PaymentView> {

    private final PaymentURLInteractor paymentURLInteractor;

    @Inject
    PaymentURLPresenter(PaymentURLInteractor paymentURLInteractor) {
        this.paymentURLInteractor = paymentURLInteractor;
    }

    /**
     * Load the payment URL.
     */
    public void loadPaymentURL() {
        addSubscription(paymentURLInteractor.execute(new DefaultSubscriber<String>() {
            @Override
            public void onCompleted() {
                // Do nothing
            }

            // Errors are logged and shown on the view, which receives no URL.
            @Override
            public void onError(Throwable e) {
                Logger.Companion.error(
                        PaymentURLPresenter.class.getName(),
                        "An error occurred while getting the payment URL" +
                                " with the following message '" + e.getMessage() +
                                "'",
                        e);
                if (view != null) {
                    // A NetworkConnectionException gets the network connection message; any other
                    // error gets the general error message.
                    view.displaySnackBar(e instanceof NetworkConnectionException ? R.string.network_connection_error : R.string.general_error);
                }
            }

            @Override
            public void onNext(String url) {
                // With no view set the URL is dropped, and nothing else keeps it, so a later view
                // needs another loadPaymentURL call.
                if(view != null) {
                    view.onPaymentUrlFetched(getPaymentURL(url));
                }
            }

        }));
    }

    /**
     * The received URL is not used as is: the payment manager's getPaymentUrl decides the string
     * the view gets.
     */
    private String getPaymentURL(String url) {
        return BZCUrlManager.INSTANCE.getPaymentManager().getPaymentUrl(url);
    }
}

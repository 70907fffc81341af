/*
 * Contract an address form screen implements so its presenter can read and validate the form, show
 * or clear field errors, fill the country spinner, display an address and report save or delete
 * outcomes, on top of the base view operations.
 */
package com.garvezo.android.common.view;

import com.garvezo.domain.Country;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.error.ShippingAddressFormError;

import java.util.List;

/**
 * A {@link IBaseView} view for the Address Management page.
 */
public interface IAddressView extends IBaseView {
    ShippingAddress readFormValues(ShippingAddress address);

    boolean isFormValid();

    void clearFormErrors();

    void showFormErrors(ShippingAddressFormError formError);

    void updateCountrySpinner(List<Country> countries);

    void showAddress(ShippingAddress shippingAddress);

    void fireCheckoutStep2Event();

    void showSuccessMessage(boolean shouldExit);

    void showErrorMessage();

    void onAddressDeletedError(Throwable error);
}

/*
 * Declares the cart screen callbacks: progress and connection-error indicators, basket rendering,
 * shipping and timer refresh, payment button state, empty-cart display and navigation checks.
 */
package com.garvezo.android.common.view;

import com.garvezo.domain.Basket;

public interface ICartView_ extends IBaseView {

    void showProgressFooter(boolean show);

    void setUI(Basket basket);

    void closeCartView();

    void loadCart();

    void showErrorConnection(boolean show);

    void updateShippingModes();

    void updateCartComponentTimer();

    void setPaymentButtonEnabled(boolean enabled);

    void showCartIsEmpty(boolean b);

    void updateEmptyBasketUI(boolean b);

    void loadCartProperties();

    boolean isGoingForward();
}

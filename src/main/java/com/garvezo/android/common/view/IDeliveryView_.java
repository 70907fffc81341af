/*
 * Contract for the delivery step of checkout. A presenter drives the screen through it by toggling
 * the home, pickup, standard, premium, big-item and multi-product shipping layouts, writing their
 * cost strings and attaching their click listeners. It also fills the address fields, edits or
 * changes the address, and moves to the previous tab or the payment tab. Most setters take only an
 * int visibility or a display string, so the view holds the layout logic while the presenter
 * decides what appears.
 */
package com.garvezo.android.common.view;

import android.app.FragmentManager;
import android.widget.Button;

import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.ShippingType;

/**
 * A {@link IBaseView} view for Delivery fragment.
 */
public interface IDeliveryView_ extends IBaseView {
    void close();

    void selectPreviousTab();

    void setSubmitShippingModeButtonVisibility(int visibility);

    void editAddress(ShippingAddress shippingAddress);

    boolean isGoingForward();

    void setAddress(String address);

    void setAddressName(String addressName);

    void setName(String name);

    void setLocation(String location);

    void setAddressLayoutVisibility(boolean shouldDisplay);

    void setDeliveryModeVisibility(int visibility);

    void setSubmitShippingModeClickListener(boolean shouldProceed);

    void setEmptyAddressLayout();

    void setOnClickPickupShippingCostLayoutListener();

    void setBigHomeShippingLayoutVisibility(int visibility);

    /**
     * Unlike most setters here, the multi-item big-item cost setters take a show flag together
     * with the cost text rather than using a separate visibility call.
     */
    void setMultiBigPremiumShippingCost(String cost, boolean show);

    void setMultiBigPremiumShippingListener();

    void setMultiBigStandardShippingCost(String cost, boolean show);

    void setMultiBigStandardShippingLayoutVisibility(int visibility);

    void setMultiBigStandardShippingListener();

    void setMultiPremiumShippingLayoutVisibility(int visibility);

    void setMultiProductsShippingLayoutVisibility(int visibility);

    void setPickupShippingCostLayoutVisibility(int visibility);

    void setPickupMinCost(String cost);

    void setPremiumShippingLayoutVisibility(int visibility);

    void setBigStandardShippingLayoutVisibility(int visibility);

    void setBigStandardShippingCost(String cost);

    void setBigStandardShippingListener();

    void setBigPremiumShippingCost(String cost);

    void setBigPremiumShippingListener();

    void setMinSmallStandardDeliveryCost(String cost);

    void updateBigHomeShippingUI();

    void showDeliveryDetails();

    void setStartingFromVisibility(int visibility);

    void setSmallStandardDeliveryCost(String cost);

    void setOnSmallStandardDeliveryListener();

    void setPickupLocationInfo(ShippingAddress shippingAddress, ShippingType type);

    /**
     * Exposes the submit Button itself, so callers can act on it beyond the visibility and
     * click-listener setters.
     */
    Button getSubmitButton();

    void setHomeShippingLayoutVisibility(int visibility);

    void setHomeShippingContainerVisibility(int visibility);

    void setHomeShippingExpansionListener();

    /**
     * Returns the framework android.app FragmentManager, as the import shows, not an AndroidX one.
     */
    FragmentManager getActivityFragmentManager();

    boolean isSelectedTab();

    void loadPaymentTab();

    void setShippingModesLoaderVisibility(int visibility);

    void setChangeAddressListener();

    void setUpdateAddressListener(ShippingAddress shippingAddress);

    /**
     * Takes ready-made message text rather than a resource id.
     */
    void setImpossibleShippingMessage(String message);
}

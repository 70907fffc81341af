package com.garvezo.android.ui.presenter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvezo.android.R;
import com.garvezo.android.common.dialogs.PhoneValidationDialog_;
import com.garvezo.android.common.event.MessagePromptingEvent;
import com.garvezo.android.common.view.IDeliveryView_;
import com.garvezo.android.utils.CartUtils_;
import com.garvezo.android.utils.Consts;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.android.utils.Logger;
import com.garvezo.data.net.rx.CompletableObserver;
import com.garvezo.domain.LocalMessage;
import com.garvezo.domain.Shipping;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.RemoveAddressInteractor;
import com.garvezo.domain.interactor.SetDefaultShippingAddressInteractor;
import com.garvezo.domain.interactor.ShippingAddressListInteractor_;
import com.garvezo.domain.interactor.ShippingModesLoadingInteractor;
import com.garvezo.domain.interactor.ShippingModesSelectionInteractor;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;

/**
 * Presenter for the delivery tab. It keeps the user's shipping addresses and the selected one, and
 * turns the loaded Shipping prices into view visibility. A price of -1 means that mode is
 * unavailable.
 */
public class DeliveryPresenter_ extends BasePresenter<IDeliveryView_> {
    private List<ShippingAddress> mShippingAddresses = new ArrayList<>();
    private ShippingAddress currentShippingAddress;
    private final RemoveAddressInteractor mRemoveAddressInteractor;
    /**
     * Counts completed removals in a batch. The list is pruned only after the last completion of
     * that batch.
     */
    private int removedAddresses;
    /**
     * Prices are formatted for France in euros, so a price of 12.5 shows as "12,50 €".
     */
    private final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE);
    private final ShippingAddressListInteractor_ mShippingAddressListInteractor;
    private final ShippingModesSelectionInteractor mShippingModesSelectionInteractor;
    private final ShippingModesLoadingInteractor mShippingModesLoadingInteractor;
    private final SetDefaultShippingAddressInteractor mSetDefaultShippingAddressInteractor;
    /**
     * Disabled while a shipping-mode selection is in flight and passed on to the phone validation
     * dialog. It must be set before selectShippingMode runs.
     */
    public ConstraintLayout layout;
    private Shipping mShipping;
    @Inject
    CartPresenter presenter;

    @Inject
    DeliveryPresenter_(ShippingAddressListInteractor_ shippingAddressListInteractor,
                       RemoveAddressInteractor removeAddressInteractor,
                       SetDefaultShippingAddressInteractor setDefaultShippingAddressInteractor,
                       ShippingModesLoadingInteractor shippingModesLoadingInteractor,
                       ShippingModesSelectionInteractor shippingModesSelectionInteractor) {
        mRemoveAddressInteractor = removeAddressInteractor;
        mShippingAddressListInteractor = shippingAddressListInteractor;
        currencyFormat.setCurrency(Currency.getInstance(Locale.FRANCE));
        mShippingModesLoadingInteractor = shippingModesLoadingInteractor;
        mShippingModesSelectionInteractor = shippingModesSelectionInteractor;
        mSetDefaultShippingAddressInteractor = setDefaultShippingAddressInteractor;
    }

    public void setLayout(ConstraintLayout layout) {
        this.layout = layout;
    }

    /**
     * Load all the addresses for the current user.
     */
    public void loadAddresses() {
        // On failure the view is closed, so the tab is not left without addresses.
        addSubscription(mShippingAddressListInteractor.execute(new CompletableObserver<List<ShippingAddress>>() {
            @Override
            public void onError(final Throwable e) {
                Logger.Companion.error(
                        DeliveryPresenter_.class.getName(),
                        "Cannot retrieve the user shipping addresses with the following message '" +
                                e.getMessage() +
                                "'",
                        e);

                view.close();
            }

            @Override
            public void onComplete(List<ShippingAddress> shippingAddresses) {

                // A null result keeps the current list. If the list held afterwards is empty,
                // modes are not requested, because there is no address to price.
                if(shippingAddresses != null) {
                    // Update the displayed shipping addresses
                    updateShippingAddresses(shippingAddresses);
                }
                // If the list of shipping addresses is empty, no need to fetch for shipping modes.
                if(getShippingAddresses().size() == 0) {
                    return;
                }

                // Once the shipping addresses fetched, fetch for current shipping modes
                loadShippingModes();
            }
        }));
    }

    /**
     * Load current shipping modes of the selected address
     * and update UI according to it.
     */
    private void loadShippingModes() {
        // Show loader
        view.setShippingModesLoaderVisibility(View.VISIBLE);
        // Home and pickup cost blocks stay hidden until onNext decides which layout applies, so
        // prices from an earlier load are not shown.
        view.setHomeShippingContainerVisibility(View.GONE);
        view.setPickupShippingCostLayoutVisibility(View.GONE);

        // onCompleted shows the home container again. onError only hides the loader, so after an
        // error the home container stays hidden.
        addSubscription(mShippingModesLoadingInteractor.execute(new DefaultSubscriber<Shipping>() {
            @Override
            public void onCompleted() {
                // Hide the loader
                view.setShippingModesLoaderVisibility(View.GONE);
                view.setHomeShippingContainerVisibility(View.VISIBLE);
            }

            @Override
            public void onError(final Throwable e) {
                e.printStackTrace();
                Log.e("DeliveryPresenter", "Something was wrong", e);
                // Show error message
                view.displaySnackBar(R.string.error_message_shipping_mode_loading);

                // Hide the loader

                view.setShippingModesLoaderVisibility(View.GONE);

                // A 404 response means the cart no longer exists. The user is told, the screen
                // closes and the persisted basket is cleared. Other errors only show the snackbar
                // above.
                if (e instanceof RetrofitError) {
                    handleRetrofitErrorMessage((RetrofitError) e);
                }
            }

            @Override
            public void onNext(Shipping shipping) {

                // Results are ignored once unsubscribed, with no view, or when this tab is not
                // selected. In that case mShipping is not updated either.
                if (!isUnsubscribed() && view != null && view.isSelectedTab()) {
                     mShipping = shipping;
                    // The order matters. An undefined minimum wins first. Then only small items,
                    // then only big items. Otherwise the cart has both and gets the multi-products
                    // layout.
                    if (isUndefined(shipping.getAtHomeMin())) {
                        showNoShippingCost(shipping);
                    } else if (!shipping.getHasBig()) {
                        // show small shipping cost layout
                        showSmallShippingLayout(shipping);
                    } else if (shipping.getHasBig() && !shipping.getHasSmall()) {
                        // show big shipping cost layout
                        showBigShippingLayout(shipping);
                    } else {
                        //show multi-products shipping
                        view.setHomeShippingLayoutVisibility(View.GONE);
                        view.setBigHomeShippingLayoutVisibility(View.GONE);
                        view.setMultiProductsShippingLayoutVisibility(View.VISIBLE);

                        view.setSmallStandardDeliveryCost(currencyFormat.format(shipping.getAtHomeStandard()));

                        // show premium group
                        if (isUndefined(shipping.getAtHomePremium())) {
                            // This premium block and the standard block below both set the submit
                            // click listener. If both prices are -1, the later call (true) is the
                            // one that remains.
                            view.setSubmitShippingModeClickListener(false);
                            view.setMultiPremiumShippingLayoutVisibility(View.GONE);
                            view.setSubmitShippingModeButtonVisibility(View.VISIBLE);
                        } else {
                            view.setMultiBigPremiumShippingListener();
                            view.setMultiPremiumShippingLayoutVisibility(View.VISIBLE);
                            view.setMultiBigPremiumShippingCost(currencyFormat.format(shipping.getAtHomePremium()), false);
                        }

                        // show standard group
                        if (isUndefined(shipping.getAtHomeBigStandard())) {
                            view.setSubmitShippingModeClickListener(true);
                            view.setSubmitShippingModeButtonVisibility(View.VISIBLE);
                            view.setMultiBigStandardShippingLayoutVisibility(View.GONE);
                        } else {
                            view.setMultiBigStandardShippingListener();
                            view.setMultiBigStandardShippingLayoutVisibility(View.VISIBLE);
                            view.setMultiBigStandardShippingCost(currencyFormat.format(shipping.getAtHomeBigStandard()), false);
                        }
                    }


                }
            }
        }));
    }

    /**
     * Update current shipping address
     *
     * @param newCurrentAddress the current address
     */
    public void updateCurrentAddress(ShippingAddress newCurrentAddress) {
        // Precondition: currentShippingAddress must be in the list, matched by equals. Otherwise
        // indexOf gives -1 and set throws.
        mShippingAddresses.set(mShippingAddresses.indexOf(currentShippingAddress), newCurrentAddress);
        this.currentShippingAddress = newCurrentAddress;
    }

    /**
     * Load addresses list and set current selected address.
     *
     * @param selectedAddress the new selected address
     */
    public void updateAddressList(final ShippingAddress selectedAddress) {
        // The interactor reads the address set here when execute runs, so this call must come
        // first.
        mSetDefaultShippingAddressInteractor.setSelectedAddress(selectedAddress);

        addSubscription(mSetDefaultShippingAddressInteractor.execute(new CompletableObserver<ShippingAddress>() {
            @Override
            public void onError(Throwable e) {
                Crashlytics.Companion.recordException(e);
            }

            @Override
            public void onComplete(ShippingAddress shippingAddress) {
                // Deselect the old address while currentShippingAddress still refers to it.
                // Reassigning first would make indexOf look up the new address.
                mShippingAddresses.get(mShippingAddresses.indexOf(currentShippingAddress)).setSelected(false);

                currentShippingAddress = shippingAddress;

                // The server's copy replaces the picked entry. selectedAddress must still be in
                // the list, or indexOf gives -1 and set throws.
                mShippingAddresses.set(mShippingAddresses.indexOf(selectedAddress), shippingAddress);

                // The current address is found again from isSelected flags. The returned address
                // must be flagged as selected, or another entry or none becomes current.
                updateShippingAddresses(mShippingAddresses);

                // Shipping prices depend on the address, so they are reloaded for the new one.
                loadShippingModes();
            }
        }));
    }

    /**
     * Remove the selected addresses.
     *
     * @param addresses addresses to remove
     */
    public void removeAddresses(List<ShippingAddress> addresses) {
        // Sends one removal request per address. The local list changes only after the last
        // request completes.
        List<Integer> ids = getAddressIds(addresses);

        // Each batch counts its own completions.
        removedAddresses = 0;

        // remove addresses
        for (Integer addressId : ids) {
            removeAddress(addressId, addresses);
        }
    }

    /**
     * Manage current view according to the shipping addresses given.
     *
     * @param shippingAddresses the current addresses
     */
    private void updateShippingAddresses(List<ShippingAddress> shippingAddresses) {
        // The given list is kept as is, not copied. Later edits through mShippingAddresses change
        // the caller's list.
        mShippingAddresses = shippingAddresses;

        // Null when no address is selected. Then the address fields are left as they were, but the
        // change-address listener is still set.
        currentShippingAddress = getCurrentShippingAddress(shippingAddresses);

        if(currentShippingAddress != null) {
            // A selected address with a null or empty street shows the empty layout instead of
            // partial details.
            if (currentShippingAddress.getAddress() != null &&
                    !currentShippingAddress.getAddress().isEmpty()) {
                view.setAddressLayoutVisibility(true);
                view.setAddressName(currentShippingAddress.getAddressName());
                view.setName(String.format(
                        view.getContext().getString(R.string.label_name),
                        currentShippingAddress.getFirstname(),
                        currentShippingAddress.getLastname()));

                view.setAddress(currentShippingAddress.getAddress());
                view.setLocation(String.format(
                        view.getContext().getString(R.string.label_location),
                        currentShippingAddress.getPostalCode(),
                        currentShippingAddress.getCity(),
                        currentShippingAddress.getCountry().getName()));


                view.setUpdateAddressListener(currentShippingAddress);
            } else {
                view.setEmptyAddressLayout();
            }
        }
        view.setChangeAddressListener();
    }

    /**
     * Select the given shipping modes
     *
     * @param smallShippingMode the small shipping id
     * @param bigShippingMode the big shipping id
     */
    public void selectShippingMode(String smallShippingMode, String bigShippingMode) {
        // Blocks repeated taps while the request runs. Both onError and onCompleted enable it
        // again.
        layout.setEnabled(false);
        view.showProgress(true);

        // Both modes must be set on the interactor before execute reads them.
        mShippingModesSelectionInteractor.setBigShippingMode(bigShippingMode);
        mShippingModesSelectionInteractor.setSmallShippingMode(smallShippingMode);

        addSubscription(mShippingModesSelectionInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onError(final Throwable e) {
                e.printStackTrace();
                view.showProgress(false);
                view.displaySnackBar(R.string.error_message_shipping_mode_selection);

                if(e instanceof RetrofitError) {
                    handleRetrofitErrorMessage((RetrofitError) e);

                }
                layout.setEnabled(true);
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);

                view.loadPaymentTab();
                layout.setEnabled(true);


            }

        }));

    }

    /**
     * Remove the selected address
     *
     * @param addressId id of the selected address
     */
    private void removeAddress(int addressId, final List<ShippingAddress> addressesToRemove) {
        // The interactor reads the id when execute runs, so each request takes the id set just
        // before it.
        mRemoveAddressInteractor.setAddressId(addressId);
        addSubscription(mRemoveAddressInteractor.execute(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();

                // Example: with removedAddresses at 0 and three addresses, the first two
                // completions raise it to 2 and the third removes all three. A failed request
                // never completes, so the list is not pruned.
                if (removedAddresses < addressesToRemove.size() - 1) {
                    removedAddresses++;
                } else {
                    mShippingAddresses.removeAll(addressesToRemove);
                }
            }
        }));
    }

    /**
     * Handle retrofit error message to display when a delivery failure appeared.
     *
     * @param e the retrofit exception
     */
    private void handleRetrofitErrorMessage(RetrofitError e) {
        // The cart no longer exists
        if (e.getResponse() != null && e.getResponse().getStatus() == Consts.NOT_FOUND) {
            // Notify that the cart no longer exists
            EventBus.getDefault().post(new MessagePromptingEvent(R.string.cart_empty));
            // Close the fragment activity
            view.close();
            // Clean persisted basket
            CartUtils_.removePersistedBasket();
        }
    }

    /**
     * Display the Phone Validation dialog
     *
     * @param smallShippingMode the selected small shipping mode
     * @param bigShippingMode the selected big shipping mode
     */
    public void showPhoneValidation(String smallShippingMode, String bigShippingMode) {
        // Delivery details are sent as empty strings when the user gave none.
        showPhoneValidation(smallShippingMode, bigShippingMode, "", "", "", "");
    }

    /**
     * Display the Phone Validation dialog
     *
     * @param smallShippingMode the selected small shipping mode
     * @param bigShippingMode the selected big shipping mode
     * @param floor       the floor
     * @param doorCode1   the door code 1
     * @param doorCode2   the door code 2
     * @param comment     the comment
     */
    public void showPhoneValidation(final String smallShippingMode, final String bigShippingMode, String floor, String doorCode1, String doorCode2, String comment) {
        // Needs a selected address. A null currentShippingAddress throws when the extras are read.
        Bundle extras = new Bundle();

        // Big shipping mode
        extras.putString("com.garvezo.android.extra.BIG_SHIPPING_MODE", bigShippingMode);
        // Customer id
        extras.putInt("idCustomer", currentShippingAddress.getId());
        // Small shipping mode
        extras.putString("com.garvezo.android.extra.SMALL_SHIPPING_MODE", smallShippingMode);
        // Phone number
        extras.putString("PhoneNumber", currentShippingAddress.getPhoneNumber());
        // Floor
        extras.putString("com.garvezo.android.extra.FLOOR", floor);
        // Comment
        extras.putString("com.garvezo.android.extra.COMMENT", comment);
        // Door code 1
        extras.putString("com.garvezo.android.extra.DOOR_CODE", doorCode1);
        // Door code 2
        extras.putString("com.garvezo.android.extra.DOOR_CODE_2", doorCode2);
        // Country id
        extras.putInt("iCountryId", currentShippingAddress.getCountry().getIso());

        PhoneValidationDialog_ phoneValidationDialog = new PhoneValidationDialog_();
        phoneValidationDialog.layout = layout;
        phoneValidationDialog.setArguments(extras);

        // If show throws a NullPointerException, such as with no fragment manager, the dialog is
        // just not shown.
        try {
            phoneValidationDialog.show(view.getActivityFragmentManager(), "PhoneValidationFragment");
        } catch (NullPointerException e) {
            // Ignored
        }
    }

    /**
     * Show the shipping cost going from pickup point.
     */
    private void showPickupShippingLayout(){
        // Reads mShipping, so it must run only after onNext has stored a result. All callers run
        // inside onNext.
        if(!isUndefined(mShipping.getAtPickupMin())){
            view.setOnClickPickupShippingCostLayoutListener();
            view.setPickupShippingCostLayoutVisibility(View.VISIBLE);
            view.setPickupMinCost(currencyFormat.format(mShipping.getAtPickupMin()));
        }else{
            view.setPickupShippingCostLayoutVisibility(View.GONE);
        }
    }

    /**
     * Show the UI format corresponding to 1 small shipping mode only
     *
     * @param shipping shipping data.
     */
    private void showSmallShippingLayout(final Shipping shipping) {
        view.setOnSmallStandardDeliveryListener();
        view.setStartingFromVisibility(View.GONE);
        view.setHomeShippingLayoutVisibility(View.VISIBLE);
       view.setSubmitShippingModeButtonVisibility(View.GONE);
        view.setMultiProductsShippingLayoutVisibility(View.GONE);
        // Here the standard price is shown as the minimum, because only small items are in the
        // cart.
        view.setMinSmallStandardDeliveryCost(currencyFormat.format(shipping.getAtHomeStandard()));
        showPickupShippingLayout();

    }

    /**
     * Show the UI format corresponding to 1 big shipping mode only
     *
     * @param shipping shipping data.
     */
    private void showBigShippingLayout(final Shipping shipping){
        //Here we enter only if the product has a big shipping mode.
        view.setStartingFromVisibility(View.VISIBLE);
        // Big items only. Each of premium and big standard is shown only when its price is not -1.
        // The "starting from" label then uses atHomeMin.
        view.setHomeShippingLayoutVisibility(View.VISIBLE);
        view.setBigHomeShippingLayoutVisibility(View.GONE);
        view.setSubmitShippingModeButtonVisibility(View.GONE);
        view.setMultiProductsShippingLayoutVisibility(View.GONE);
        view.showDeliveryDetails();
        //We have a really simple case. Products in the basket only has a big shipping mode
        //Compare with -1 to know if this shipping mode is available or not
        if (shipping.getAtHomePremium().compareTo(new BigDecimal("-1")) == 0) {
            view.setPremiumShippingLayoutVisibility(View.GONE);
        } else {
            view.setBigPremiumShippingListener();
            view.setPremiumShippingLayoutVisibility(View.VISIBLE);
            view.setBigPremiumShippingCost(currencyFormat.format(shipping.getAtHomePremium()));
        }

        if (shipping.getAtHomeBigStandard().compareTo(new BigDecimal("-1")) == 0) {
            view.setBigStandardShippingLayoutVisibility(View.GONE);
        } else {
            view.setBigStandardShippingListener();
            view.setBigStandardShippingLayoutVisibility(View.VISIBLE);
            view.setBigStandardShippingCost(currencyFormat.format(shipping.getAtHomeBigStandard()));
        }
        view.setMinSmallStandardDeliveryCost(currencyFormat.format(shipping.getAtHomeMin()));
        showPickupShippingLayout();
        view.updateBigHomeShippingUI();
    }

    /**
     * Show the UI format corresponding if no shipping methods are available.
     * @param shipping shipping data.
     */
    private void showNoShippingCost(Shipping shipping) {
        // From minimum price - it can be mean that products can't be delivered
        final String noShiipingCost;
        // Only the first message is shown. It is cast to LocalMessage, so any other type there
        // throws.
        if (shipping.getMessages() != null && shipping.getMessages().size() > 0) {
            noShiipingCost = ((LocalMessage) shipping.getMessages().get(0)).getText();
        } else {
            noShiipingCost = "";
        }
        // An empty message leaves the previous impossible-shipping text in place.
        if (!noShiipingCost.isEmpty()) {
            view.setImpossibleShippingMessage(noShiipingCost);
        }
        view.setStartingFromVisibility(View.GONE);
        view.setHomeShippingLayoutVisibility(View.GONE);
        view.setBigHomeShippingLayoutVisibility(View.GONE);
        view.setSubmitShippingModeButtonVisibility(View.GONE);
        view.setMultiProductsShippingLayoutVisibility(View.GONE);
        showPickupShippingLayout();
    }

    public ArrayList<ShippingAddress> getShippingAddresses() {
        // The cast requires the held list to be an ArrayList. The loaded list is stored as is, so
        // a list of another type fails here.
        return (ArrayList<ShippingAddress>) mShippingAddresses;
    }

    /**
     * The first selected address wins. Returns null for an empty list or when none is selected.
     */
    private ShippingAddress getCurrentShippingAddress(List<ShippingAddress> addresses) {
        for (ShippingAddress address : addresses) {
            if (address.isSelected()) {
                return address;
            }
        }
        return null;
    }

    private List<Integer> getAddressIds(List<ShippingAddress> addresses) {
        List<Integer> addressIds = new ArrayList<>();

        for (ShippingAddress address : addresses) {
            addressIds.add(address.getId());
        }

        return addressIds;
    }

    /**
     * Check if a shipping mode is available or not.
     * Each shipping mode as a price which is defined to -1 is unavailable
     *
     * @param shippingModePrice the shipping mode price
     * @return true if the shipping mode is unavailable
     */
    private boolean isUndefined(final BigDecimal shippingModePrice) {
        // compareTo ignores scale. For example, "-1.00" counts as undefined, although equals would
        // say it differs from "-1". A null price throws.
        return shippingModePrice.compareTo(new BigDecimal("-1")) == 0;
    }
}

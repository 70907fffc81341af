/*
 * Sends a phone number and delivery details to a validation interactor and, on success, broadcasts
 * the updated shipping address and then a pickup or shipping-mode choice on the default EventBus.
 * validatePhone stores the chosen modes and pickup fields, loads every input into the interactor
 * and subscribes an inner observer, which reads those stored fields back once the asynchronous
 * call finishes. create registers the presenter on the bus. destroy unregisters it before the base
 * teardown and is called after either outcome, so each validation ends the presenter's work.
 */
package com.garvezo.android.ui.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.garvezo.android.common.event.PickupSelectionEvent;
import com.garvezo.android.common.event.ShippingAddressUpdatedEvent;
import com.garvezo.android.common.event.ShippingModeSelectionEvent;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.data.exception.ApiException;
import com.garvezo.data.net.rx.CompletableObserver;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.interactor.PhoneValidationInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PhoneValidationPresenter extends BasePresenter<Activity> {

    private PhoneValidationInteractor mPhoneValidationInteractor;
    private EventBus eventBus;
    /**
     * Hold the values from the latest validatePhone call so the observer can post them after the
     * request completes.
     */
    private String smallShippingMode, bigShippingMode, pickupId, pickupType;

    @Inject
    PhoneValidationPresenter(PhoneValidationInteractor phoneValidationInteractor) {
        eventBus = EventBus.getDefault();
        this.mPhoneValidationInteractor = phoneValidationInteractor;
    }

    @Override
    public void create() {
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    @Override
    public void destroy() {
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
        super.destroy();
    }

    public void postShippingModeSelectionEvent(String smallShippingMode, String bigShippingMode, String pickupId, String pickupType) {
        // Both modes null means a pickup point was chosen; if only one mode is null, a
        // shipping-mode event is still posted, carrying that null.
        if (smallShippingMode == null && bigShippingMode == null)
            eventBus.post(new PickupSelectionEvent(pickupId, pickupType));
        else
            eventBus.post(new ShippingModeSelectionEvent(smallShippingMode, bigShippingMode));
        // Posting is the last step of a successful validation, so the presenter tears itself down
        // right after.
        destroy();
    }

    public void validatePhone(int addressId, String phoneNumber, int isoCountry, String smallShippingMode, String bigShippingMode,
                              String floor, String gate, String intercom, String comment, String pickupId, String pickupType) {
        // Stored before execute so that onComplete posts this call's selection rather than an
        // earlier one.
        this.pickupId = pickupId;
        this.pickupType = pickupType;
        this.bigShippingMode = bigShippingMode;
        this.smallShippingMode = smallShippingMode;
        mPhoneValidationInteractor.setAddressId(addressId);
        mPhoneValidationInteractor.setPhoneNumber(phoneNumber);
        mPhoneValidationInteractor.setFloor(floor);
        mPhoneValidationInteractor.setComment(comment);
        mPhoneValidationInteractor.setDoorCode(gate);
        mPhoneValidationInteractor.setDoorCode2(intercom);
        mPhoneValidationInteractor.setCountryIso(isoCountry);
        addSubscription(mPhoneValidationInteractor.execute(new PhoneValidationSubscriber()));
    }

    private class PhoneValidationSubscriber extends CompletableObserver<ShippingAddress> {

        @Override
        public void onComplete(ShippingAddress shippingAddress) {
            // The address event goes out before the selection event, so subscribers see the
            // updated address first.
            eventBus.post(new ShippingAddressUpdatedEvent(shippingAddress));
            postShippingModeSelectionEvent(smallShippingMode, bigShippingMode, pickupId, pickupType);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // For an ApiException, the first phone-number form error is shown as a long toast,
            // using the view as its Context; any other error is only printed and recorded to
            // Crashlytics.
            if (e instanceof ApiException) {
                String message = ((ApiException) e).getSymfonyError().getShippingAddressFormError()
                        .getPhoneNumber().first();
                Toast.makeText(view, message, Toast.LENGTH_LONG).show();
            } else {
                Crashlytics.Companion.recordException(e);
            }
            // Teardown also runs on failure, so a new validation needs a presenter that has been
            // created again.
            destroy();
        }
    }
}

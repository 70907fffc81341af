/*
 * Runs the shipping address form screen against an IAddressView. create shows progress, builds a
 * new address when none is saved, then loads the countries. Whether the load succeeds or fails, it
 * fills the country spinner, shows the address and hides the progress. onSubmit validates the
 * form, copies it into the held address, then creates or updates that address based on whether it
 * has a positive id. AddressSubscriber handles the result: it copies the returned id, navigates
 * and posts a reload event. Every request is registered with the base presenter, so destroy
 * cancels any still running.
 */
package com.garvezo.android.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import com.garvezo.android.common.event.AddressesLoadingEvent;
import com.garvezo.android.common.helpers.MemberHelper;
import com.garvezo.android.common.view.IAddressView;
import com.garvezo.android.ui.activities.AddressActivity;
import com.garvezo.android.ui.presentation.common.Navigator;
import com.garvezo.android.utils.Crashlytics;
import com.garvezo.data.exception.ApiException;
import com.garvezo.data.net.rx.CompletableObserver;
import com.garvezo.domain.Country;
import com.garvezo.domain.Member;
import com.garvezo.domain.ShippingAddress;
import com.garvezo.domain.interactor.CreateAddressInteractor;
import com.garvezo.domain.interactor.DefaultSubscriber;
import com.garvezo.domain.interactor.GetCountriesInteractor;
import com.garvezo.domain.interactor.RemoveAddressInteractor;
import com.garvezo.domain.interactor.UpdateAddressInteractor;
import com.garvezo.domain.model.apiv1.Pays;

import java.util.List;

import javax.inject.Inject;

public class AddressPresenter extends BasePresenter<IAddressView> {

    RemoveAddressInteractor removeAddressInteractor;
    CreateAddressInteractor createAddressInteractor;
    UpdateAddressInteractor updateAddressInteractor;
    GetCountriesInteractor getCountriesInteractor;
    /**
     * Starts as the default list and is kept if the country fetch fails, so the spinner always has
     * entries.
     */
    List<Country> mCountries = Country.getDefaultCountries();
    /**
     * Set with setAddress before create to edit an existing address; a null address or an id of 0
     * or less is treated as new.
     */
    ShippingAddress address;

    @Inject
    public AddressPresenter(RemoveAddressInteractor removeAddressInteractor, CreateAddressInteractor createAddressInteractor, UpdateAddressInteractor updateAddressInteractor, GetCountriesInteractor getCountriesInteractor) {
        this.removeAddressInteractor = removeAddressInteractor;
        this.createAddressInteractor = createAddressInteractor;
        this.updateAddressInteractor = updateAddressInteractor;
        this.getCountriesInteractor = getCountriesInteractor;
    }


    @Override
    public void create() {
        view.showProgress(true);

        // For example, an address set with id 42 is kept for editing, while a null address or id 0
        // is replaced by one prefilled from the current member.
        if(isNew()) {
            address = createShippingAddress(MemberHelper.get());
        }

        fetchCountries();
    }

    private void fetchCountries() {

        // Registering the subscription lets destroy cancel the fetch if the screen goes away
        // first.
        addSubscription(getCountriesInteractor.execute(new CompletableObserver<List<Country>>() {

            @Override
            public void onComplete(List<Country> countries) {
                mCountries = countries;
                initView(mCountries);
            }

            @Override
            public void onError(Throwable e) {
                // The error is recorded but the form is still shown, using the countries held from
                // before.
                Crashlytics.Companion.recordException(e);
                initView(mCountries);
            }

            private void initView(List<Country> countries) {
                view.updateCountrySpinner(countries);
                view.showAddress(address);
                view.showProgress(false);
            }
        }));

    }

    public void remove(int addressId) {
        // The id is stored on the interactor before execute, which takes no arguments.
        removeAddressInteractor.setAddressId(addressId);
        addSubscription(removeAddressInteractor.execute(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
            @Override
            public void onError(Throwable e) {
                view.onAddressDeletedError(e);
            }

        }));
    }

    public void onSubmit() {
        // An invalid form stops here, so no request is sent and no progress is shown.
        if (!view.isFormValid()) {
            return;
        }

        // The returned object replaces the held address, which may be the member-prefilled one
        // from create.
        address = view.readFormValues(address);
        if(isNew()) {
            // New addresses are marked selected before creation; updates keep whatever selection
            // the form returned.
            address.setSelected(true);
            createAddressInteractor.setAddress(address);
            addSubscription(createAddressInteractor.execute(new AddressSubscriber(false)));
        } else {
            updateAddressInteractor.setAddress(address);
            addSubscription(updateAddressInteractor.execute(new AddressSubscriber(true)));
        }

        // These calls run right after the request is queued, before any result arrives.
        view.clearFormErrors();
        view.hideKeyboard();
        view.showProgress(true);
        view.fireCheckoutStep2Event();
    }

    /**
     * A null member yields an empty address; otherwise the names and civility are copied, and a
     * Country is built from the member's country id and Pays.getPaysName.
     */
    private ShippingAddress createShippingAddress(Member m) {
        ShippingAddress shippingAddress = new ShippingAddress();

        if(m != null) {
            shippingAddress.setFirstname(m.getFirstname());
            shippingAddress.setLastname(m.getLastname());
            shippingAddress.setCivility(m.getCivility());
            int idCountry = m.getIdCountry();
            shippingAddress.setCountry(new Country(idCountry, Pays.getPaysName(idCountry)));
        }
        return shippingAddress;
    }

    public void setAddress(ShippingAddress address) {
        this.address = address;
    }

    private boolean isNew() {
        // For example, an id of 0 or -1 means create and an id of 7 means update.
        return this.address == null || this.address.getId() <= 0 ;
    }

    public List<Country> getCountries() {
        return mCountries;
    }

    /**
     * isUpdate is passed only to showSuccessMessage, to pick the create or update message.
     */
    private class AddressSubscriber extends CompletableObserver<ShippingAddress> {
        private boolean isUpdate  = false;
        public AddressSubscriber(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        @Override
        public void onComplete(ShippingAddress address) {
            view.showProgress(false);
            view.showSuccessMessage(isUpdate);

            // Copying the returned id makes the held address count as saved, so a later submit
            // takes the update branch.
            AddressPresenter.this.address.setId(address.getId());

            // For a first shipping address, the activity returns RESULT_OK, finishes and opens the
            // delivery funnel; otherwise the screen goes back as if Back were pressed.
            if (AddressPresenter.this.address.isFirstShippingAddress()) {
                Intent intent = new Intent();
                ((Activity)view.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity)view.getContext()).finish();
                Navigator.navigateToDeliveryFunnel(view.getContext());
            } else {
                ((AddressActivity)view).onBackPressed();
            }
            // The event is posted after navigation so other listeners reload the address list.
            view.getEventBus().post(new AddressesLoadingEvent());
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            view.showProgress(false);
            // API errors are mapped to per-field form errors; any other failure shows one generic
            // message.
            if (e instanceof ApiException)
                view.showFormErrors(((ApiException) e).getSymfonyError().getShippingAddressFormError());
            else
                view.showErrorMessage();
        }
    }
}

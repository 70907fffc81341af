/*
 * Shows an AccountView its shipping addresses and creates new ones. loadShippingAddresses runs the
 * list interactor and hands each emitted list to the view, or shows a snackbar message on failure.
 * createShippingAddress copies the given address into a fresh, unselected instance, passes it to
 * the create interactor and tells the view when the interactor completes. Both methods register
 * their subscriptions through addSubscription from BasePresenter.
 */
package com.garvezo.android.ui.presenter

import com.garvezo.android.R
import com.garvezo.android.view.AccountView
import com.garvezo.data.exception.NetworkConnectionException
import com.garvezo.data.net.rx.CompletableObserver
import com.garvezo.domain.ShippingAddress
import com.garvezo.domain.interactor.CreateAddressInteractor
import com.garvezo.domain.interactor.ShippingAddressListInteractor_

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import rx.Subscriber

class AccountPresenter @Inject
constructor(private val mInteractor_ : ShippingAddressListInteractor_, var mCreateAddressInteractor : CreateAddressInteractor) : BasePresenter<AccountView>()
{
    val compositeDisposable = CompositeDisposable()


    fun loadShippingAddresses()
    {

        addSubscription( mInteractor_.execute(object : Subscriber<List<ShippingAddress>>()
        {
            override fun onNext(shippingAddresses: List<ShippingAddress>?)
            {
                view!!.initAddresses(shippingAddresses)
            }

            override fun onCompleted()
            {

            }

            override fun onError(e: Throwable)
            {
                // The progress indicator is hidden only here; onNext leaves it as it is.
                view?.showProgress(false)
                // A NetworkConnectionException gets its own message, and any other throwable falls
                // back to the general error string.
                view?.displaySnackBar(if (e is NetworkConnectionException) R.string.network_connection_error else R.string.general_error)
            }
        }))
    }

    fun createShippingAddress(shippingAddress: ShippingAddress)
    {
        // The copy is built field by field, so the interactor always receives isSelected false and
        // the caller's object stays unchanged.
        val address = ShippingAddress()
        address.addressName = shippingAddress.addressName
        address.civility = shippingAddress.civility
        address.lastname = shippingAddress.lastname
        address.firstname = shippingAddress.firstname
        address.address = shippingAddress.address
        address.postalCode = shippingAddress.postalCode
        address.city = shippingAddress.city
        address.country = shippingAddress.country
        address.phoneNumber = shippingAddress.phoneNumber
        address.isSelected = false

        // The address is set before execute, because execute takes only the observer.
        mCreateAddressInteractor.setAddress(address)

        addSubscription(mCreateAddressInteractor.execute( object : CompletableObserver<ShippingAddress>()
        {
            override fun onComplete(addressDeleted: ShippingAddress?)
            {
                // The view gets the caller's original address, not the copy sent to the
                // interactor.
                view!!.onCancelAddressDeletion(shippingAddress)
            }
        }))
    }
}

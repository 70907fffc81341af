/*
 * Sends an availability-alert request through a use case on an IO thread and reports the outcome
 * on the main thread to the actions object that was bound last.
 */
package com.garvezo.android.ui.product.list.fragments.alert_availability

import com.garvezo.android.di.alertProductAvailabilityUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AlertProductAvailabilityPresenter : AlertProductAvailabilityProtocol() {

    /**
     * Must be set by bind before a request completes, or the callbacks throw
     * UninitializedPropertyAccessException.
     */
    lateinit var action: AlertProductAvailabilityActions

    override fun bind(action: AlertProductAvailabilityActions) {
        this.action = action
    }

    override fun mutationAlertProductAvailabilityActions(
        productId: String,
        saleId: String,
        productGroupId: String
    ) {

        val disposable = alertProductAvailabilityUseCase.execute(
            saleId, productId, productGroupId
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // A successful response takes priority, and a response that is neither
                        // successful nor carrying an error runs neither callback.
                        onSuccess()
                    } else if (response.hasError()) {
                        onError(response.error!!.let { it.localizedMessage ?: it.toString() })
                    }

                },
                { throwable ->
                    onError(throwable.localizedMessage ?: throwable.toString())
                }
            )

        // Kept in the inherited compositeDisposable rather than dropped.
        compositeDisposable.add(disposable)
    }

    private fun onSuccess() = action.showSuccess()
    fun onError(msg: String) = action.showError(msg)
}

/*
 * Sends a new quantity for one product through setProductQuantityBasketUseCase on an io thread and
 * relays each response to the bound UpdateProductQuantityActions on the main thread. bind must be
 * called first, because action is lateinit. A loading response turns the basket action loader on.
 * A value response delivers the basket tagged SetProductQuantity and then turns the loader off. An
 * error, either in the response or from the stream, turns the loader off and reports failure with
 * the caller's position. The subscription is kept in compositeDisposable.
 */
package com.garvezo.android.ui.presentation.basket.update_product_quantity

import com.garvezo.android.di.setProductQuantityBasketUseCase
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.domain.model.GetBasketResponse
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UpdateProductQuantityPresenter : UpdateProductQuantityActionsProtocol<GetBasketResponse>() {

    lateinit var action: UpdateProductQuantityActions

    override fun updateProductQuantity(productId: Int, quantity: Int, position: Int) {
        // productId is sent as a string; position never reaches the use case and is only echoed
        // back to the failure callback.
        val disposable: Disposable = setProductQuantityBasketUseCase
            .execute(productId = productId.toString(), quantity = quantity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    if (response.loading) {
                        action.shouldDisplayLoadingOnBasketAction(true)
                    } else if (response.hasValue()) {
                        onSuccess(response)
                    } else if (response.hasError()) {
                        onError(
                            position = position,
                            error = Exception(response.error?.message, response.error)
                        )
                    }
                },
                { error -> onError(position = position, error = Exception(error)) }
            )
        compositeDisposable.add(disposable)
    }

    override fun bind(action: UpdateProductQuantityActions) {
        this.action = action
    }

    private fun onSuccess(setProductQuantity: ValueResponse<BasketResponseFragment.Data.Basket>) {
        setProductQuantity.value?.let { basket ->
            action.onGetBasketSuccess(basket, GetBasketFrom.SetProductQuantity)
        }

        // Runs even when value is null, so the loader is still cleared when no basket is
        // delivered.
        action.shouldDisplayLoadingOnBasketAction(false)
    }

    fun onError(position: Int, error: Throwable) {
        // The loader is cleared before the failure is reported.
        action.shouldDisplayLoadingOnBasketAction(false)
        action.onUpdateProductQuantityFailed(position, error)
    }
}

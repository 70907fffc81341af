/*
 * Loads the user's basket through getBasketUseCase on an io thread and hands each emitted response
 * to the bound GetBasketActions on the main thread. bind must run before getUserBasket, because
 * action is lateinit and the subscriber reads it. A loading response calls onBasketLoading, and a
 * response with a value calls onGetBasketSuccess tagged GetBasketFrom.GetBasket. Errors, whether
 * inside a response or thrown by the stream, are only logged. The subscription is added to
 * compositeDisposable.
 */
package com.garvezo.android.ui.presentation.basket.getbasket

import android.util.Log
import com.garvezo.android.di.getBasketUseCase
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GetBasketPresenter : GetBasketActionsProtocol<BasketResponseFragment.Data.Basket>() {

    companion object {
        private const val TAG = "GetBasketPresenter"
    }

    private lateinit var action: GetBasketActions

    override fun getUserBasket() {
        val disposable: Disposable = getBasketUseCase
            .execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    if (response.loading) {
                        action.onBasketLoading()
                    } else if (response.hasValue()) {
                        // Checked after loading, so a response flagged loading is treated as
                        // loading even if it also has a value.
                        onSuccess(response)
                    } else if (response.hasError()) {
                        onError(Exception(response.error?.message, response.error))
                    }
                },
                { error -> onError(Exception(error)) }
            )
        compositeDisposable.add(disposable)
    }

    override fun bind(action: GetBasketActions) {
        this.action = action
    }

    private fun onSuccess(getBasket: ValueResponse<BasketResponseFragment.Data.Basket>) {
        // A value response whose value is null produces no callback.
        getBasket.value?.let { basket ->
            action.onGetBasketSuccess(basket, GetBasketFrom.GetBasket)
        }
    }

    fun onError(throwable: Throwable) {
        Log.w(TAG, "An error occurred during the retrieving of the basket with the following error", throwable)
    }
}

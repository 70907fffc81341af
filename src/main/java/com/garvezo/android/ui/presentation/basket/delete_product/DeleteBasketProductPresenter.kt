/*
 * Deletes one basket product through a use case and reports each emitted response to the bound
 * DeleteBasketProductActions. The product id is sent as a string, so deleteBasketProduct(42) calls
 * the use case with "42". The subscription runs on the IO scheduler, delivers on the main thread
 * and is held in the compositeDisposable from Protocol. bind must come first, because action is
 * lateinit.
 */
package com.garvezo.android.ui.presentation.basket.delete_product

import com.garvezo.android.di.deleteProductFromBasketUseCase
import com.garvezo.android.ui.presentation.basket.common.GetBasketFrom
import com.garvezo.domain.model.basket.comon.BasketResponseFragment
import com.garvezo.domain.usecase.utils.ValueResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeleteBasketProductPresenter : DeleteBasketActionsProtocol<BasketResponseFragment.Data.Basket>() {

    lateinit var action: DeleteBasketProductActions

    override fun deleteBasketProduct(basketProductId: Int, fromWhere: GetBasketFrom) {
        compositeDisposable.add(
            deleteProductFromBasketUseCase.execute(
                basketProductId.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        // This branch is checked first, so a loading response only shows the
                        // loader.
                        response.loading -> {
                            action.shouldDisplayLoadingOnBasketAction(true)
                        }
                        response.hasValue() -> {
                            onSuccess(response, fromWhere)
                        }
                        response.hasError() -> {
                            onError(Exception(response.error?.message, response.error), fromWhere)
                        }
                    }
                }) { onError(Exception(it), fromWhere) })
    }

    override fun bind(action: DeleteBasketProductActions) {
        this.action = action
    }

    fun onSuccess(
        deleteBasketProduct: ValueResponse<BasketResponseFragment.Data.Basket>,
        fromWhere: GetBasketFrom
    ) {
        // The basket is always tagged DeleteProduct here. The caller's fromWhere reaches only
        // onDeleteBasketProductSuccess.
        deleteBasketProduct.value?.let { basket ->
            action.onGetBasketSuccess(basket, GetBasketFrom.DeleteProduct)
        }
        action.shouldDisplayLoadingOnBasketAction(false)
        action.onDeleteBasketProductSuccess(fromWhere)
    }

    /**
     * Unlike onSuccess, this reports the failure before hiding the loader.
     */
    fun onError(error: Throwable, fromWhere: GetBasketFrom) {
        action.onDeleteBasketProductFailed(error, fromWhere)
        action.shouldDisplayLoadingOnBasketAction(false)
    }

}

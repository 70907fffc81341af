/*
 * Loads a product with its sale through the product use case and forwards loading, data or error
 * to the bound ProductDetailsActions. It also sends page-view tracking through a second use case.
 * Both subscriptions go into the inherited compositeDisposable. They do their work on the io
 * scheduler and deliver results on the main thread.
 */
package com.garvezo.android.ui.product.details.fragment.first_bloc

import com.garvezo.android.di.getProductByIdUseCase
import com.garvezo.android.di.trackViewInformationUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.product.product_detail.ProductAndSaleById

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductDetailsPresenter: ProductsListProtocol<ProductAndSaleById>() {
    /**
     * Must be set through bind before any response arrives. Every handler reads it, and an unset
     * lateinit throws.
     */
    lateinit var action: ProductDetailsActions
    override fun bind(action: ProductDetailsActions) {
        this.action = action
    }

    override fun getProduct(productId: String, saleId:String,filter:Map<String, List<String>>) {
        compositeDisposable.add(
            getProductByIdUseCase.execute(productId, saleId,filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        when {
                            // Order matters: a response marked loading goes only to onLoading,
                            // even if it also holds a value. A response with none of the three
                            // states is ignored.
                            response.loading -> onLoading()
                            response.hasValue() -> onSuccess(response.value!!)
                            response.hasError() -> onError(
                                Exception(
                                    response.error
                                )
                            )

                        }
                    },
                    { throwable -> onError(Exception(throwable)) },
                )
        )
    }

    fun sendEvent(list: List<InfoPage>) {

        compositeDisposable.add(
            trackViewInformationUseCase.execute(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        when {
                            // Success is only logged. A failure goes through onError, so the bound
                            // view hides progress and shows the same error path as a failed
                            // product load.
                            response.isSuccessful -> Logger.d("Successful sending tracking info")
                            response.hasError() -> onError(Exception(response.error))
                        }
                    },
                    { throwable -> onError(Exception(throwable))}
                )
        )

    }


    private fun onLoading() {
        this.action.showProgression(true)
    }

    private fun onSuccess(product: ProductAndSaleById) {
        this.action.showProgression(false)
        this.action.showData(product)
    }

    fun onError(e: Throwable) {
        this.action.showProgression(false)
        // The view receives a new Exception wrapping e, so callers that already wrapped the
        // throwable pass it through two layers.
        this.action.showError(Exception(e))
    }

}

/*
 * Adds a product to the basket through addProductToBasketUseCase on the io scheduler, handles
 * results on the main thread, and relays the outcome to the bound AddToCartActions. Loading
 * emissions are skipped. An emitted error or a stream error becomes an Exception passed to
 * onError. On a value, the listener is told first. Then an add-to-cart analytics event is logged,
 * treating the context as a BaseActivity and using a breadcrumb name built from its component plus
 * the product name, and a funnel step chosen by activity type.
 */
package com.garvezo.android.ui.presentation.add_to_cart

import android.content.Context

import com.garvezo.android.di.addProductToBasketUseCase
import com.garvezo.android.services.AnalyticsSender
import com.garvezo.android.ui.activities.BaseActivity
import com.garvezo.android.ui.activities.ProductListAct
import com.garvezo.android.ui.funnel.FunnelActivity2
import com.garvezo.android.ui.product.list.ProductListActivity
import com.garvezo.android.utils.BreadCrumb
import com.garvezo.android.utils.TunnelEventBody
import com.garvezo.domain.ProductT
import com.garvezo.domain.model.basket.AddToBasketResponse
import com.garvezo.domain.usecase.utils.ValueResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddToCartPresenter : AddToCartActionsProtocol<AddToBasketResponse>() {

    lateinit var action: AddToCartActions

    override fun bind(action: AddToCartActions) {
        this.action = action
    }

    override fun addProductToBasket(saleId: String, productId: String, quantity: Int, context: Context?, product: ProductT) {
        compositeDisposable.add(addProductToBasketUseCase.execute(saleId, productId, quantity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.loading) {

                } else if (response.hasValue()) {
                    // Passes productId and quantity along so the analytics body matches what was
                    // requested.
                    onSuccess(response, context, productId, quantity, product)
                } else if (response.hasError()) {
                    onError(Exception(response.error?.message, response.error))
                }
            }, { error ->
                this.onError(Exception(error))
            })
        )
    }

    private fun onSuccess(addProductResponse: ValueResponse<AddToBasketResponse>, context: Context?, productId: String, quantity: Int, product: ProductT?) {
        // A null value skips both the callback and the analytics event.
        addProductResponse.value?.let {
            action.onAddProductInBasketCompleted(it)
            val activity = context as BaseActivity
            val productName = BreadCrumb.getName(activity.componentName) + product!!.name
            // The event body rebuilds a ProductT from the requested productId and the given
            // product's price, name and categoryId.
            AnalyticsSender.getInstance(activity.context)
                    .logAddToCartEvent(productName,
                            TunnelEventBody.bodyForAddToCart(ProductT(productId, product.price, product.name, product.categoryId), "", quantity)!!,
                            addToCartStep(activity))
        }
    }

    /**
     * Product list screens and FunnelActivity2 give step 1; any other activity gives 0.
     */
    private fun addToCartStep(activity: BaseActivity): Int {
        return if (activity is ProductListAct || activity is ProductListActivity) {
            1
        } else if (activity is FunnelActivity2) {
            1
        } else 0
    }

    fun onError(error: Throwable) {
        this.action.onAddProductInBasketFailed(error)
    }

    companion object {
        val TAG: String = this.javaClass.canonicalName
    }
}

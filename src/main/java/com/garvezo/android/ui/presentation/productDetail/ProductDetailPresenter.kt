/*
 * Loads a product, or a smartdeal sale, through an interactor configured by setters before
 * execute, and registers each RxJava subscription with addSubscription. A successful result first
 * fires the tracking events and then goes to the view. A failure shows a network message for
 * NetworkConnectionException and a general message for anything else.
 */
package com.garvezo.android.ui.presentation.productDetail

import com.garvezo.android.R
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.data.exception.NetworkConnectionException
import com.garvezo.domain.ProductType
import com.garvezo.domain.SmartdealSale
import com.garvezo.domain.interactor.DefaultSubscriber
import com.garvezo.domain.interactor.ProductInteractor
import com.garvezo.domain.interactor.SmartdealSaleInteractor
import com.garvezo.domain.response.ProductResponse
import javax.inject.Inject
import rx.Subscriber

class ProductDetailPresenter
@Inject constructor(val productInteractor: ProductInteractor, val smartdealSaleInteractor: SmartdealSaleInteractor) : BasePresenter<ProductDetailView>() {


    fun loadProduct(categoryId: String, productGroupId: String?) {
        // The ids must be set on the interactor before execute so the request uses them.
        productInteractor.setProductGroupId(productGroupId)
        productInteractor.setCategoryId(categoryId)
        addSubscription(productInteractor.execute(object : Subscriber<ProductResponse>() {
            override fun onCompleted() {

            }

            // Failures are printed and shown on the view.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                view?.displaySnackBar(if (e is NetworkConnectionException) R.string.network_connection_error else R.string.general_error)
            }

            override fun onNext(productResponse: ProductResponse?) {

                // Results that arrive after unsubscribing are dropped.
                if (isUnsubscribed) return
                // A null response is ignored without telling the view.
                productResponse ?: return

                // Tracking runs before the view is updated.
                productEvent(productResponse = productResponse)

                view!!.initProduct(productResponse.product as ProductType)
            }
        }))
    }

    // Both events receive the product and the memberId from the same response.
    private fun productEvent(productResponse: ProductResponse) {
        // ---------------- Adjust Productdetails event  ------------------------
        AdjustCriteoEvent.productDetail(productResponse.product as ProductType, productResponse.memberId)

        // ---------------- Adjust && Criteo productview event  ------------------------
        AdjustCriteoEvent.productView(productResponse.product as ProductType, productResponse.memberId)
    }

    // Only the category id goes to the interactor; productId is used for tracking and passed on to
    // the view.
    fun loadSmartdealSale(catId: String, productId:String) {
        smartdealSaleInteractor.setCategoryId(catId)
        addSubscription(smartdealSaleInteractor.execute(object : DefaultSubscriber<SmartdealSale>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                val error = e is NetworkConnectionException
                view?.displaySnackBar(if (error) R.string.network_connection_error else R.string.general_error)
            }

            override fun onNext(data: SmartdealSale) {

                if (isUnsubscribed) return

                // This calls the String overload, which tracks by id alone, without a member id.
                productEvent(productId)

                view!!.initSmartdealProduct(data,productId)
            }

            override fun onCompleted() {
            }

        }))
    }

    // ---------- Tracking Adjust (productview & productDetails)----------
    private fun productEvent(productId: String) {
        AdjustCriteoEvent.productDetail(productId)

        AdjustCriteoEvent.productView(productId)
    }
}

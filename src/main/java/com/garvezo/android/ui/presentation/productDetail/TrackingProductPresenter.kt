/*
 * Records a click on a recommended product through the tracking interactor, then opens that
 * product's page. The product group and widget IDs are set on the interactor before execute. The
 * subscription is handed to addSubscription from BasePresenter. Navigation happens both when
 * tracking succeeds (onNext) and when it fails (onError).
 */
package com.garvezo.android.ui.presentation.productDetail

import android.content.Context

import com.garvezo.android.ui.presentation.common.Navigator.navigateToSimpleProduct
import com.garvezo.android.ui.presenter.BasePresenter
import com.garvezo.domain.interactor.TrackingInteractor
import com.garvezo.domain.response.EarlyBirdTrackingResponse

import javax.inject.Inject

import rx.Subscriber

class TrackingProductPresenter @Inject constructor(
        val trackingInteractor: TrackingInteractor) : BasePresenter<BaseProductView>() {

    fun trackClickOnRecommendation(context: Context, widgetId: String, productGroupId: String, categoryId: String, productType: String) {
        trackingInteractor.setProductGroupId(productGroupId)
        trackingInteractor.setWidgetId(widgetId)
        addSubscription(trackingInteractor.execute(object : Subscriber<EarlyBirdTrackingResponse>() {
            override fun onError(e: Throwable) {
                e.printStackTrace()
                navigateToSimpleProduct(context, categoryId, productGroupId, "", false)
            }

            override fun onCompleted() {

            }

            override fun onNext(response: EarlyBirdTrackingResponse?) {
                // If the subscriber is already unsubscribed, the response is dropped and no screen
                // opens.
                if (isUnsubscribed) return
                navigateToSimpleProduct(context, categoryId, productGroupId, "", false)
            }

        }))
    }

}

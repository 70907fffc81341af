/*
 * Loads last-seen and recommended products on an io thread and hands each response to the bound
 * view on the main thread. Each response is in a loading, value or error state. These turn into
 * progress on, the list shown, or progress off plus an error. Once last-seen products arrive, it
 * also sends the view's tracking info. All subscriptions go into the inherited
 * compositeDisposable.
 */
package com.garvezo.android.ui.product.details.fragment.last_bloc

import com.garvezo.android.di.getLastSeenProductByIdUseCase
import com.garvezo.android.di.getRecommendedProductByIdUseCase
import com.garvezo.android.di.trackViewInformationUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.SuggestionProduct

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductSuggestionPresenter : RecommendedProductProtocol<List<SuggestionProduct>>() {

	lateinit var action: ProductSuggestionActions

	override fun bind(action: ProductSuggestionActions) {
		this.action = action
	}

	override fun getRecommendedProduct(idProduct: String) {
		compositeDisposable.add(
			getRecommendedProductByIdUseCase
				.execute(idProduct)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					{ response ->
						when {
							// loading is checked first, so a response flagged as loading shows
							// progress even if it also holds a value.
							response.loading -> onLoading()
							response.hasValue() -> onSuccessLoadingRecommendedProduct(response.value!!)
							response.hasError() -> onError(Exception(response.error))
						}
					},
					{ e ->
						onError(Exception(e))
					}
				)
		)
	}

	override fun getLastSeenProduct() {
		compositeDisposable.add(
			getLastSeenProductByIdUseCase
				.execute()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					{ response ->
						when {
							response.loading -> onLoading()
							response.hasValue() -> {
								onSuccessLoadingLastSeenProduct(response.value!!)
								// Tracking is sent only after a successful last-seen load, once
								// for each such response.
								sendEvent(action.trackingProductInfo)
							}
							response.hasError() -> onError(Exception(response.error))
						}
					},
					{ e ->
						onError(Exception(e))
					}
				)
		)
	}

	private fun sendEvent(infoPage: List<InfoPage>) {
		compositeDisposable.add(
			trackViewInformationUseCase
				.execute(infoPage)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
					{ response ->
						when {
							// A result that is neither successful nor in error is ignored.
							response.isSuccessful -> Logger.d("Successful sending tracking info")
							response.hasError() -> onError(Exception(response.error))
						}

					},
					{ e ->
						onError(Exception(e))
					}
				)
		)
	}

	private fun onSuccessLoadingRecommendedProduct(products: List<SuggestionProduct>) {
		action.showProgression(false)
		action.showRecommendedProduct(products)
	}

	private fun onSuccessLoadingLastSeenProduct(products: List<SuggestionProduct>) {
		action.showProgression(false)
		action.showLastSeenProduct(products)
	}

	/**
	 * Also serves as the handler for stream errors; it hides progress before reporting.
	 */
	fun onError(e: Throwable) {
		action.showProgression(false)
		action.showError(Exception(e))
	}

	private fun onLoading() {
		action.showProgression(true)
	}
}

/*
 * Loads a sale with one page of its products and reports loading, data or errors to the bound
 * ProductsListActions view, and also sends view-tracking info. Each call subscribes a use case on
 * the io scheduler, handles its results on the Android main thread and adds the subscription to
 * compositeDisposable from the base Protocol. bind must run before any result arrives, because
 * every handler goes through the lateinit action.
 */
package com.garvezo.android.ui.product.list.fragments

import com.garvezo.android.GetSaleAndProductByIdQuery
import com.garvezo.android.di.getSaleAndProductBySaleIdUseCase
import com.garvezo.android.di.trackViewInformationUseCase
import com.garvezo.android.ui.product.commun.asProduct
import com.garvezo.android.utils.AdjustCriteoEvent
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.InfoPage
import com.garvezo.domain.model.Sale
import com.garvezo.domain.model.SaleItems
import com.garvezo.domain.usecase.utils.SuccessResponse
import com.garvezo.domain.usecase.utils.ValueResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductsListPresenter : ProductsListProtocol<GetSaleAndProductByIdQuery.Data>() {

	lateinit var action: ProductsListActions

	override fun bind(action: ProductsListActions) {
		this.action = action
	}

	/**
	 * The when branches are tried in order, so a response that is still loading is shown as
	 * progress even if it carries a value. A response that matches no branch is ignored.
	 */
	override fun getSaleAndProducts(idSale: String, pagination: String, sort: String, filter: Map<String, List<String>>) {
		compositeDisposable.add(
				getSaleAndProductBySaleIdUseCase.execute(idSale, pagination, sort, filter)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.subscribe(
								{ response: ValueResponse<Sale> ->
									when {
										response.loading ->
											this.onLoading()
										response.hasValue() ->
											if (response.value != null)
												// pagination is passed through unchanged, so
												// showData receives the same page token that was
												// requested.
												this.onSuccess(response.value!!, pagination)
											else
												this.onError(Exception("The retrieved sale is null so cannot retrieve the list of product"))
										response.hasError() ->
											this.onError(Exception(response.error))
									}
								},
								{ error: Throwable ->
									onError(Exception(error))
								}
						)
		)
	}

	private fun onLoading() {
		action.showProgression(true)
	}

	private fun onSuccess(sale: Sale, pagination: String) {
		action.showProgression(false)
		action.showData(sale, pagination)
		criteoTrackProducts(sale.products)
	}

	private fun criteoTrackProducts(products: List<SaleItems>) {
		AdjustCriteoEvent.ctProductListeningEvent(products.map { it.asProduct() }.toMutableList())
	}

	/**
	 * Hides the progress indicator before showing the error, and wraps the throwable in one more
	 * Exception.
	 */
	fun onError(e: Throwable) {
		action.showProgression(false)
		action.showError(Exception(e))
	}


	/**
	 * Tracking failures also go through onError, so a failed send hides the progress indicator and
	 * is shown to the user like a load failure.
	 */
	fun sendEvent(list: List<InfoPage>) {
		compositeDisposable.add(
				trackViewInformationUseCase.execute(list)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.subscribe(
								{ response: SuccessResponse ->
									when {
										response.isSuccessful -> Logger.d("Successful sending tracking info")
										response.hasError() -> onError(Exception(response.error))
									}
								},
								{ error: Throwable ->
									onError(Exception(error))
								}
						)
		)
	}
}

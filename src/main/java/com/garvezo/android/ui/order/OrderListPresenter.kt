/*
 * Fetches the order list for a chosen year through orderListUseCase, running the work on the io
 * scheduler and delivering results on the main thread. The subscription is added to
 * compositeDisposable, and both success and failure are only logged.
 */
package com.garvezo.android.ui.order

import com.garvezo.android.di.orderListUseCase
import com.garvezo.android.utils.Logger
import com.garvezo.domain.model.OrderList

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderListPresenter : OrderListProtocol() {
    override fun orderList(orderYearSelected: String) {
        compositeDisposable.add(orderListUseCase.execute(orderYearSelected)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                when {
                    // A response carries either a value, which is cast to OrderList, or an error;
                    // if it carries neither, nothing happens.
                    response.hasValue() -> onSuccess(response.value!! as OrderList)
                    response.hasError() -> onError(Exception(response.error))
                }
            },
                {
                    // Errors raised by the stream are wrapped in the same way as errors inside a
                    // response.
                    onError(Exception(it))
                })
        )
    }


    private fun onError(exception: Exception) {
        Logger.d(exception)
    }

    private fun onSuccess(json: OrderList) {
        Logger.d(json)
    }
}

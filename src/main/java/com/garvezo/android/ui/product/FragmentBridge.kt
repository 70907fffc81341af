/*
 * Contract that product fragments use to reach their host. It covers the title and breadcrumb,
 * screen-name tracking and a display-type stream (RxJava 1 Observable). It also covers express
 * checkout, availability alerts, the loading state and finishing the activity.
 */
package com.garvezo.android.ui.product

import com.garvezo.android.ui.product.list.DisplayType
import com.garvezo.domain.model.Sale
import com.garvezo.domain.model.SaleItems

import rx.Observable

interface FragmentBridge {

    fun title(sale : Sale)

    fun breadcrumb(): String

    fun exposeScreenNameEvent(title: String)

    fun exposeMonoGridEvent(): Observable<DisplayType>

    fun expressCheckout(saleProducts: SaleItems)

    fun displayAlertAvailability(saleProducts: SaleItems)

    fun finishActivity()

    fun showLoading(isLoading : Boolean)

    fun logScreenName()

}

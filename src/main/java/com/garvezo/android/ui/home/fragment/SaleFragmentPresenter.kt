/*
 * Connects the sale and slider use cases to a bound SaleUniverseActions view. Each request
 * subscribes on the io scheduler, delivers on the main thread, and adds its subscription to the
 * inherited compositeDisposable. Each emitted sale result is checked in a fixed order: loading
 * turns progress on, a value is cast and shown with progress off, and an error goes to onError.
 * Stream failures take the same error path. bind must run before any result arrives, because every
 * callback reads the lateinit action.
 */
package com.garvezo.android.ui.home.fragment

import com.garvezo.android.di.getSaleUniverseUseCase
import com.garvezo.android.di.getSliderUniverseUseCase
import com.garvezo.domain.model.SaleUniverse
import com.garvezo.domain.model.SliderUniverse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaleFragmentPresenter : SaleUniverseProtocol<SaleUniverse>() {
    /**
     * Set only by bind. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var action: SaleUniverseActions

    override fun bind(action: SaleUniverseActions) {
        this.action = action
    }

    override fun getSaleByUniverse(universe: String, date: String, newSalesOnly: Boolean, pagination: String, numberOfElement: Int) {
        compositeDisposable.add(getSaleUniverseUseCase.execute(universe, date, newSalesOnly, pagination, numberOfElement)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    // Loading is tested first, so an item flagged as loading never reaches
                    // showSale even if it also carries a value.
                    if (it.loading) {
                        onLoading()
                    } else if (it.hasValue()) {
                        onSalesSuccess(it.value as SaleUniverse, universe)
                    } else if (it.hasError()) {
                        onError(Exception(it.error))
                    }
                }, {
                    // This handles failures of the stream itself, which end the subscription, as
                    // opposed to error states that arrive as items.
                    onError(Exception(it))
                }))
    }

    override fun getSliderByUniverse(universe: String) {
        compositeDisposable.add(getSliderUniverseUseCase.execute(universe)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    // There is no loading branch here, so slider requests never touch the progress
                    // indicator. A loading item matches neither branch and is ignored.
                    if (it.hasValue()) {
                        onSlidersSuccess(it.value as SliderUniverse)
                    } else if (it.hasError()) {
                        onError(Exception(it.error))
                    }
                }, {
                    onError(Exception(it))
                }))
    }

    private fun onSlidersSuccess(universe: SliderUniverse) {
        action.showSlider(universe)
    }

    private fun onSalesSuccess(universe: SaleUniverse, upcomingSaleUniverse: String) {
        action.showProgression(false)
        action.showSale(universe)
    }

    /**
     * Progress is hidden before the error is reported, so the indicator does not stay on after a
     * failure. The view receives e wrapped in a new Exception.
     */
    fun onError(e: Throwable) {
        action.showProgression(false)
        action.showError(Exception(e))
    }

    private fun onLoading() {
        action.showProgression(true)
    }

    /**
     * This uses the same pipeline and branching as getSaleByUniverse and ends in the same
     * showSale, so the view receives both kinds of result through one callback.
     */
    override fun getUpcomingSale(universe: String, date: String, newSalesOnly: Boolean, pagination: String, numberOfElement: Int) {
        compositeDisposable.add(getSaleUniverseUseCase.execute(universe, date, newSalesOnly, pagination, numberOfElement)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.loading) {
                        onLoading()
                    } else if (it.hasValue()) {
                        onSalesSuccess(it.value as SaleUniverse, universe)
                    } else if (it.hasError()) {
                        onError(Exception(it.error))
                    }
                }, {
                    onError(Exception(it))
                }))
    }
}

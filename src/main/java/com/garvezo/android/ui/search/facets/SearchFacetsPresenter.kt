/*
 * Fetches facets for a search text and the chosen options through searchFacetsUseCase, doing the
 * work on the io scheduler and delivering results on the Android main thread. Call bind before
 * getFacets, because every callback writes to the lateinit action and would throw if it was never
 * set. Each response updates the progress indicator and then shows either data or an error, and
 * the subscription is kept in compositeDisposable.
 */
package com.garvezo.android.ui.search.facets

import com.garvezo.android.di.searchFacetsUseCase
import com.garvezo.android.ui.product.facet.FacetsActions
import com.garvezo.android.ui.product.facet.FacetsProtocol
import com.garvezo.domain.model.Facets
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchFacetsPresenter : FacetsProtocol<Facets>() {

    lateinit var action: FacetsActions

    override fun bind(action: FacetsActions) {
        this.action = action
    }

    override fun getFacets(search: String, options: Map<String, List<String>>) {

        compositeDisposable.add(
            searchFacetsUseCase.execute(search, options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        // Loading is checked first, so a response that is loading and also has a
                        // value only shows progress, and a response in none of the three states
                        // changes nothing.
                        response.loading -> onLoading()
                        response.hasValue() -> onSuccess(response.value!!)
                        response.hasError() -> onError(Exception(response.error))
                    }
                }, { error -> onError(Exception(error)) })
        )
    }

    private fun onLoading() {
        action.showProgression(true)
    }

    private fun onSuccess(facets: Facets) {
        action.showProgression(false)
        action.showData(facets)
    }

    fun onError(e: Throwable) {
        action.showProgression(false)
        action.showError(Exception(e))
    }

}
